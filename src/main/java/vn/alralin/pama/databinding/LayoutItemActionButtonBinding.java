/*
 * Declares a binding for layout_item_action_button that exposes two text views, textLeft and
 * textRight, and has no bindable variable. The static inflate methods create the layout, and the
 * bind methods wrap a view that already exists. Overloads without a component use
 * DataBindingUtil's default component. With no variable, callers set the text views directly.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textLeft;

  @NonNull
  public final AppCompatTextView textRight;

  /**
   * The left and right views are stored by position, so a subclass must pass them in this order.
   */
  protected LayoutItemActionButtonBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatTextView textLeft, AppCompatTextView textRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  /**
   * Adds the new view to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static LayoutItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemActionButtonBinding>inflateInternal(inflater, R.layout.layout_item_action_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemActionButtonBinding>inflateInternal(inflater, R.layout.layout_item_action_button, null, false, component);
  }

  /**
   * The view must come from layout_item_action_button, because the result is cast to this type.
   */
  public static LayoutItemActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemActionButtonBinding)bind(component, view, R.layout.layout_item_action_button);
  }
}
