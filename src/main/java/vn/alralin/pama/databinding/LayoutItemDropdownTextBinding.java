/*
 * Declares the binding type for the dropdown item layout, exposing its single spinner, with
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * path ends in inflateInternal with the same layout id. The shorter overloads fill in
 * DataBindingUtil's default component and hand off to a longer one. bind goes through
 * ViewDataBinding.bind and casts the result to this type.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemDropdownTextBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Subclasses pass the spinner they located in the inflated tree; _localFieldCount is the number
   * of observed fields they track.
   */
  protected LayoutItemDropdownTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  @NonNull
  public static LayoutItemDropdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDropdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root may still be used
    // for layout parameters.
    return ViewDataBinding.<LayoutItemDropdownTextBinding>inflateInternal(inflater, R.layout.layout_item_dropdown_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDropdownTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDropdownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<LayoutItemDropdownTextBinding>inflateInternal(inflater, R.layout.layout_item_dropdown_text, null, false, component);
  }

  public static LayoutItemDropdownTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDropdownTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view; the generic result
    // is cast to this type.
    return (LayoutItemDropdownTextBinding)bind(component, view, R.layout.layout_item_dropdown_text);
  }
}
