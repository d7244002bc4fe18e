/*
 * Gives typed access to one department row: a check icon, a checkable name text view and a
 * bindable DepartmentManagementModel. Static factories inflate R.layout.item_department_management
 * or bind an existing row. A concrete subclass implements setDepartmentManagement and maps the
 * model onto the two views. getDepartmentManagement returns whatever was last stored.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.DepartmentManagementModel;

import vn.alralin.pama.R;

public abstract class ItemDepartmentManagementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icChecked;

  @NonNull
  public final AppCompatCheckedTextView txtDepartmentName;

  /**
   * The row's model, which stays null until it is set and may be set back to null.
   */
  @Bindable
  protected DepartmentManagementModel mDepartmentManagement;

  /**
   * Stores the two views in the given order after the base class has recorded the local field
   * count.
   */
  protected ItemDepartmentManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icChecked,
      AppCompatCheckedTextView txtDepartmentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icChecked = icChecked;
    this.txtDepartmentName = txtDepartmentName;
  }

  /**
   * Accepts null; the subclass decides how the views react.
   */
  public abstract void setDepartmentManagement(@Nullable DepartmentManagementModel departmentManagement);

  @Nullable
  public DepartmentManagementModel getDepartmentManagement() {
    return mDepartmentManagement;
  }

  @NonNull
  public static ItemDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, only when attachToRoot is true, becomes the row's parent.
    return ViewDataBinding.<ItemDepartmentManagementBinding>inflateInternal(inflater, R.layout.item_department_management, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root.
    return ViewDataBinding.<ItemDepartmentManagementBinding>inflateInternal(inflater, R.layout.item_department_management, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout.
   */
  public static ItemDepartmentManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDepartmentManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id to the concrete type.
    return (ItemDepartmentManagementBinding)bind(component, view, R.layout.item_department_management);
  }
}
