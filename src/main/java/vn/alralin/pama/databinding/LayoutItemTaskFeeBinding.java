/*
 * Types the single fee text view of the task fee row layout and provides the inflate and bind
 * entry points for that layout. Each entry point forwards to a ViewDataBinding helper with the fee
 * layout's resource id. The overloads without a component substitute DataBindingUtil's default
 * component. Subclasses supply the located text view through the protected constructor.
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
import vn.alralin.pama.widgets.AppTextView;

public abstract class LayoutItemTaskFeeBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView textFee;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks;
   * LayoutItemTaskFeeBindingImpl passes 0 because the layout observes nothing.
   */
  protected LayoutItemTaskFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView textFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFee = textFee;
  }

  @NonNull
  public static LayoutItemTaskFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Although deprecated, this overload is where the non-deprecated three-argument inflate ends
    // up, so removing it would break that factory.
    return ViewDataBinding.<LayoutItemTaskFeeBinding>inflateInternal(inflater, R.layout.layout_item_task_fee, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTaskFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTaskFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTaskFeeBinding>inflateInternal(inflater, R.layout.layout_item_task_fee, null, false, component);
  }

  public static LayoutItemTaskFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTaskFeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemTaskFeeBinding)bind(component, view, R.layout.layout_item_task_fee);
  }
}
