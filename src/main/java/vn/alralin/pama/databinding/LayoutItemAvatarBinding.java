/*
 * Declares a binding for layout_item_avatar that exposes a single CircleImageView and has no
 * bindable variable. The static inflate methods create the layout, optionally inside a parent, and
 * the bind methods wrap an already inflated view. Overloads without a component fall back to
 * DataBindingUtil's default component. Callers load the image into the view themselves.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.alralin.pama.R;

public abstract class LayoutItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  protected LayoutItemAvatarBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CircleImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Adds the new view to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAvatarBinding>inflateInternal(inflater, R.layout.layout_item_avatar, root, attachToRoot, component);
  }

  /**
   * Creates the avatar with no parent, so the caller must add it to a container.
   */
  @NonNull
  public static LayoutItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAvatarBinding>inflateInternal(inflater, R.layout.layout_item_avatar, null, false, component);
  }

  /**
   * The view must come from layout_item_avatar, because the result is cast to this type.
   */
  public static LayoutItemAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemAvatarBinding)bind(component, view, R.layout.layout_item_avatar);
  }
}
