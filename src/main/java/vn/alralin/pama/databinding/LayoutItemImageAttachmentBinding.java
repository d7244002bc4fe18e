/*
 * Declares the binding type for the image-attachment item layout: it exposes the image view and a
 * bindable url string and leaves storing the url to the subclass. Factories inflate
 * layout_item_image_attachment or wrap an existing view from it. The shorter overloads add
 * DataBindingUtil's default component and defer to the longer ones, which call inflateInternal or
 * ViewDataBinding.bind with this layout's id. Callers set the url through setImageUrl, or through
 * setVariable in the subclass, and read it back with getImageUrl.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

/**
 * One attached photo of a work detail, loaded from imageUrl.
 */
public abstract class LayoutItemImageAttachmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass takes it from slot 1 of its bindings array.
   */
  @NonNull
  public final AppCompatImageView image;

  @Bindable
  protected String mImageUrl;

  protected LayoutItemImageAttachmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image) {
    // Records the root and the subclass's observed-field count in the parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * The implementation stores the url, marks it dirty and schedules a rebind that pushes it to the
   * image.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    // Returns the last stored url, or null if none has been set yet.
    return mImageUrl;
  }

  @NonNull
  public static LayoutItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding inflateInternal builds for the new tree.
    return ViewDataBinding.<LayoutItemImageAttachmentBinding>inflateInternal(inflater, R.layout.layout_item_image_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the detached, parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root the caller must place in a hierarchy.
    return ViewDataBinding.<LayoutItemImageAttachmentBinding>inflateInternal(inflater, R.layout.layout_item_image_attachment, null, false, component);
  }

  public static LayoutItemImageAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImageAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic binding built for this view and layout id is cast to this type.
    return (LayoutItemImageAttachmentBinding)bind(component, view, R.layout.layout_item_image_attachment);
  }
}
