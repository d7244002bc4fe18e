/*
 * Declares the binding type for the image-picker item layout, which exposes no child views and no
 * variables. It offers only factories that inflate layout_item_image_picker or wrap a view already
 * inflated from it. The shorter inflate and bind overloads supply DataBindingUtil's default
 * component and defer to the longer ones, which call inflateInternal or ViewDataBinding.bind with
 * this layout's id and cast the result.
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

public abstract class LayoutItemImagePickerBinding extends ViewDataBinding {
  /**
   * Only the root and the observed-field count are passed on; no view fields are kept.
   */
  protected LayoutItemImagePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the picker layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutItemImagePickerBinding>inflateInternal(inflater, R.layout.layout_item_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<LayoutItemImagePickerBinding>inflateInternal(inflater, R.layout.layout_item_image_picker, null, false, component);
  }

  public static LayoutItemImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for this view; the result is cast to this type.
    return (LayoutItemImagePickerBinding)bind(component, view, R.layout.layout_item_image_picker);
  }
}
