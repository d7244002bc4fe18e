/*
 * Binding type for the task payment row layout, which exposes no view fields and no variables. The
 * payment layout can still be inflated or bound through the same static factories as the other
 * rows. Each factory forwards the payment layout's resource id to a ViewDataBinding helper. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemTaskPaymentBinding extends ViewDataBinding {
  /**
   * Only the base-class arguments are taken because the layout publishes no named views.
   */
  protected LayoutItemTaskPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemTaskPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<LayoutItemTaskPaymentBinding>inflateInternal(inflater, R.layout.layout_item_task_payment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTaskPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and its own
    // layout_ attributes are not applied until it is given a parent.
    return ViewDataBinding.<LayoutItemTaskPaymentBinding>inflateInternal(inflater, R.layout.layout_item_task_payment, null, false, component);
  }

  public static LayoutItemTaskPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTaskPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_item_task_payment for the cast to this type to hold.
    return (LayoutItemTaskPaymentBinding)bind(component, view, R.layout.layout_item_task_payment);
  }
}
