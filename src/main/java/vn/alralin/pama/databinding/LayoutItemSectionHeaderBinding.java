/*
 * Wraps the section-header item layout, whose only bound view is one text view, in a typed
 * binding. Instances come from inflating the layout or from binding a view already built from it.
 * Overloads lacking a component fill in DataBindingUtil's default component and call the
 * deprecated variant. That variant hands the layout id to the ViewDataBinding inflate or bind
 * helper.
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

public abstract class LayoutItemSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView text;

  /**
   * The text view passed in is stored as the single public handle; no variables are declared for
   * this layout.
   */
  protected LayoutItemSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the returned binding's root is the inflated view, which has been
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated entry point that lets a caller choose the binding component explicitly.
    return ViewDataBinding.<LayoutItemSectionHeaderBinding>inflateInternal(inflater, R.layout.layout_item_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view tree; adding getRoot() to a parent is left to the caller.
    return ViewDataBinding.<LayoutItemSectionHeaderBinding>inflateInternal(inflater, R.layout.layout_item_section_header, null, false, component);
  }

  public static LayoutItemSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from layout_item_section_header; other views do not match the
    // cast.
    return (LayoutItemSectionHeaderBinding)bind(component, view, R.layout.layout_item_section_header);
  }
}
