/*
 * Exposes the views of the person-contact row as final fields: a circular avatar, a phone image,
 * and the AppTextView fields textName and textRole. Static factories either inflate
 * R.layout.layout_item_person_contact or wrap a view that is already inflated. Each factory
 * without a component argument fills in DataBindingUtil's default component and calls its overload
 * that takes one. Those overloads pass the layout id to ViewDataBinding's inflateInternal or bind.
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
import de.hdodenhof.circleimageview.CircleImageView;
import vn.alralin.pama.widgets.AppTextView;

import vn.alralin.pama.R;

public abstract class LayoutItemPersonContactBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView phone;

  @NonNull
  public final AppTextView textName;

  @NonNull
  public final AppTextView textRole;

  /**
   * Subclasses pass in the views already cast from the inflated tree, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected LayoutItemPersonContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, AppCompatImageView phone, AppTextView textName, AppTextView textRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.phone = phone;
    this.textName = textName;
    this.textRole = textRole;
  }

  @NonNull
  public static LayoutItemPersonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPersonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemPersonContactBinding>inflateInternal(inflater, R.layout.layout_item_person_contact, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPersonContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPersonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<LayoutItemPersonContactBinding>inflateInternal(inflater, R.layout.layout_item_person_contact, null, false, component);
  }

  public static LayoutItemPersonContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPersonContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view, and the result is cast to this
    // type.
    return (LayoutItemPersonContactBinding)bind(component, view, R.layout.layout_item_person_contact);
  }
}
