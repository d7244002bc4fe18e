/*
 * Declares the binding type for layout_item_divider_vertical, which exposes no views or variables.
 * It only offers the standard ways to get a binding. The inflate overloads without a component
 * fetch DataBindingUtil.getDefaultComponent and pass it to the deprecated overloads, which call
 * inflateInternal with this layout's id. bind(view) follows the same route for a view that has
 * already been inflated.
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

public abstract class LayoutItemDividerVerticalBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout declares no id-mapped views for callers.
   */
  protected LayoutItemDividerVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemDividerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDividerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated divider to root; false uses root only for its layout
    // parameters.
    return ViewDataBinding.<LayoutItemDividerVerticalBinding>inflateInternal(inflater, R.layout.layout_item_divider_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDividerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDividerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<LayoutItemDividerVerticalBinding>inflateInternal(inflater, R.layout.layout_item_divider_vertical, null, false, component);
  }

  public static LayoutItemDividerVerticalBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDividerVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding registered for this layout id, so the cast holds.
    return (LayoutItemDividerVerticalBinding)bind(component, view, R.layout.layout_item_divider_vertical);
  }
}
