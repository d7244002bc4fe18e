/*
 * Provides a typed binding for the vertical spacing item layout, whose one bound element is a
 * plain View. The static factories either inflate that layout or bind to a view created from it.
 * Calls that omit a component supply DataBindingUtil's default and delegate to the deprecated
 * overloads. Those overloads pass R.layout.layout_item_spacing_vertical to the ViewDataBinding
 * inflate or bind helpers.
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

public abstract class LayoutItemSpacingVerticalBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  /**
   * The single View argument becomes the public view field, fixed for the lifetime of the binding.
   */
  protected LayoutItemSpacingVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  @NonNull
  public static LayoutItemSpacingVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument inflate using the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSpacingVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_spacing_vertical through ViewDataBinding, optionally attaching the
    // result to root.
    return ViewDataBinding.<LayoutItemSpacingVerticalBinding>inflateInternal(inflater, R.layout.layout_item_spacing_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSpacingVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSpacingVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attach flag are fixed here, null and false, so the result is never attached.
    return ViewDataBinding.<LayoutItemSpacingVerticalBinding>inflateInternal(inflater, R.layout.layout_item_spacing_vertical, null, false, component);
  }

  public static LayoutItemSpacingVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSpacingVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from layout_item_spacing_vertical, because the found binding is
    // cast to this type.
    return (LayoutItemSpacingVerticalBinding)bind(component, view, R.layout.layout_item_spacing_vertical);
  }
}
