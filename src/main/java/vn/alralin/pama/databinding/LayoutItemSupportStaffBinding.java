/*
 * Declares the typed view handles and the Employee variable for the support-staff item layout: an
 * avatar, a phone icon, and name and role texts. The subclass supplies setStaff, which stores the
 * employee in mStaff and schedules the views to be refreshed from it. getStaff only reads that
 * field back. Instances come from the inflate overloads, which inflate the layout, or from bind,
 * which attaches to an already inflated view. Overloads without a component use the global
 * default.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.Employee;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public abstract class LayoutItemSupportStaffBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final AppTextView textName;

  @NonNull
  public final AppTextView textRole;

  /**
   * Marked bindable so property-change notifications can refer to it. It is written by the
   * subclass's setStaff.
   */
  @Bindable
  protected Employee mStaff;

  /**
   * Views arrive in the order avatar, phone, name, role and are stored as final fields.
   */
  protected LayoutItemSupportStaffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, ImageView phone, AppTextView textName,
      AppTextView textRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.phone = phone;
    this.textName = textName;
    this.textRole = textRole;
  }

  /**
   * The implementation must store the value and request a rebind for the views to reflect it.
   */
  public abstract void setStaff(@Nullable Employee staff);

  @Nullable
  public Employee getStaff() {
    // Returns null until a staff is set, and again after setStaff(null).
    return mStaff;
  }

  @NonNull
  public static LayoutItemSupportStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSupportStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned subclass instance has already invalidated itself, so its first rebind fills the
    // views even before a staff is set.
    return ViewDataBinding.<LayoutItemSupportStaffBinding>inflateInternal(inflater, R.layout.layout_item_support_staff, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSupportStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSupportStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached and without parent layout params.
    return ViewDataBinding.<LayoutItemSupportStaffBinding>inflateInternal(inflater, R.layout.layout_item_support_staff, null, false, component);
  }

  public static LayoutItemSupportStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSupportStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_item_support_staff for the cast to hold.
    return (LayoutItemSupportStaffBinding)bind(component, view, R.layout.layout_item_support_staff);
  }
}
