/*
 * Declares the binding type for layout_item_description_text, a layout whose single
 * AppCompatTextView is exposed as text. Four inflate overloads and two bind overloads all reach
 * the library through inflateInternal or bind with this layout's id. The overloads without a
 * component look up DataBindingUtil.getDefaultComponent first. The concrete subclass provides the
 * view and the dirty-flag handling.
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

public abstract class LayoutItemDescriptionTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * The subclass passes the view it found in the layout together with how many observable fields
   * it tracks.
   */
  protected LayoutItemDescriptionTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static LayoutItemDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only uses root for layout parameters.
    return ViewDataBinding.<LayoutItemDescriptionTextBinding>inflateInternal(inflater, R.layout.layout_item_description_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemDescriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, so the caller adds the returned root to a parent.
    return ViewDataBinding.<LayoutItemDescriptionTextBinding>inflateInternal(inflater, R.layout.layout_item_description_text, null, false, component);
  }

  public static LayoutItemDescriptionTextBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDescriptionTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding class registered for this layout id, so the cast holds.
    return (LayoutItemDescriptionTextBinding)bind(component, view, R.layout.layout_item_description_text);
  }
}
