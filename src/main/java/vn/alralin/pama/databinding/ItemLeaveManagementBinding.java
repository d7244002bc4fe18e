/*
 * Declares the binding contract for the leave-request row layout item_leave_management: four
 * public text views and the EmployeesLeaveModel they display. A subclass supplies
 * setEmployeesLeave and the actual view updates. The static inflate methods create a new view tree
 * from that layout, and the bind methods attach to a view that already exists. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.EmployeesLeaveModel;

import vn.alralin.pama.R;

public abstract class ItemLeaveManagementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtEmployeeName;

  @NonNull
  public final AppCompatTextView txtEmployeePositionName;

  @NonNull
  public final AppCompatTextView txtLeaveDay;

  @NonNull
  public final AppCompatTextView txtLeaveStatus;

  @Bindable
  protected EmployeesLeaveModel mEmployeesLeave;

  /**
   * The views arrive in the order of the parameter list, and a subclass must pass them in exactly
   * that order. Each view is stored in the final field of the same name.
   */
  protected ItemLeaveManagementBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatTextView txtEmployeeName,
      AppCompatTextView txtEmployeePositionName, AppCompatTextView txtLeaveDay,
      AppCompatTextView txtLeaveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeePositionName = txtEmployeePositionName;
    this.txtLeaveDay = txtLeaveDay;
    this.txtLeaveStatus = txtLeaveStatus;
  }

  public abstract void setEmployeesLeave(@Nullable EmployeesLeaveModel employeesLeave);

  @Nullable
  public EmployeesLeaveModel getEmployeesLeave() {
    return mEmployeesLeave;
  }

  /**
   * root may be null. attachToRoot decides whether the new view is added to root or only uses
   * root's layout parameters.
   */
  @NonNull
  public static ItemLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaveManagementBinding>inflateInternal(inflater, R.layout.item_leave_management, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemLeaveManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaveManagementBinding>inflateInternal(inflater, R.layout.item_leave_management, null, false, component);
  }

  /**
   * The view must come from item_leave_management, because the overload below casts the result to
   * this type.
   */
  public static ItemLeaveManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaveManagementBinding)bind(component, view, R.layout.item_leave_management);
  }
}
