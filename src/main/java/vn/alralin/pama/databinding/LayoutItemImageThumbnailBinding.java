/*
 * Declares the binding type for the image-thumbnail item layout, exposing two image views: close
 * and image. Factory methods inflate layout_item_image_thumbnail or wrap a view already inflated
 * from it. The short overloads add DataBindingUtil's default component and defer to the longer
 * ones, which call inflateInternal or ViewDataBinding.bind with this layout's id and cast the
 * result.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public abstract class LayoutItemImageThumbnailBinding extends ViewDataBinding {
  /**
   * The view with id close; the subclass takes it from slot 1 of its bindings array.
   */
  @NonNull
  public final AppCompatImageView close;

  /**
   * The view with id image; the subclass takes it from slot 2.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * The argument order must match the subclass's slots: close comes from slot 1 and image from
   * slot 2.
   */
  protected LayoutItemImageThumbnailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
  }

  @NonNull
  public static LayoutItemImageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the thumbnail binding for the newly inflated tree; root is used only as attachToRoot
    // allows.
    return ViewDataBinding.<LayoutItemImageThumbnailBinding>inflateInternal(inflater, R.layout.layout_item_image_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<LayoutItemImageThumbnailBinding>inflateInternal(inflater, R.layout.layout_item_image_thumbnail, null, false, component);
  }

  public static LayoutItemImageThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImageThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id, and the result is cast to this
    // type.
    return (LayoutItemImageThumbnailBinding)bind(component, view, R.layout.layout_item_image_thumbnail);
  }
}
