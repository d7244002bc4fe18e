/*
 * Declares the binding type for the edit-input item layout, exposing one AppCompatEditText named
 * text, with factories that inflate the layout or wrap an existing view from it. The short inflate
 * overloads add DataBindingUtil's default component and defer to the longer ones, which call
 * inflateInternal with this layout's id. bind does the same through ViewDataBinding.bind and casts
 * the result.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemEditInputBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; in the implementation this same view is the layout's root.
   */
  @NonNull
  public final AppCompatEditText text;

  protected LayoutItemEditInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText text) {
    // The parent records the root view and how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal builds for the new tree.
    return ViewDataBinding.<LayoutItemEditInputBinding>inflateInternal(inflater, R.layout.layout_item_edit_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers with the default component to the detached, parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached; the caller must place it
    // in a hierarchy.
    return ViewDataBinding.<LayoutItemEditInputBinding>inflateInternal(inflater, R.layout.layout_item_edit_input, null, false, component);
  }

  public static LayoutItemEditInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemEditInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding for this view and layout id is cast to this type.
    return (LayoutItemEditInputBinding)bind(component, view, R.layout.layout_item_edit_input);
  }
}
