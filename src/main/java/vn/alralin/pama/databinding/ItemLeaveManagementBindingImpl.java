/*
 * Fills a leave-request row from an EmployeesLeaveModel: the staff name, the department name, the
 * created date, and the status text with its colour. setEmployeesLeave stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads all five model values once and
 * writes them to the four text views. The created date and the status colour go through the
 * project's BindingAdapter methods rather than plain setText. A null model leaves every value null
 * before it reaches the views.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.EmployeesLeaveModel;

public class ItemLeaveManagementBindingImpl extends ItemLeaveManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeaveManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 5 slots: the root layout at 0, the staff name at 1, the position text at 2, the
        // status at 3 and the day at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLeaveManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order. Slot 4 becomes
        // txtLeaveDay and slot 3 becomes txtLeaveStatus.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEmployeeName.setTag(null);
        this.txtEmployeePositionName.setTag(null);
        this.txtLeaveDay.setTag(null);
        this.txtLeaveStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full rewrite of all four views follows even if
                // no model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the one this binding reports through notifyPropertyChanged. Any other
        // id returns false.
        if (4 == variableId) {
            setEmployeesLeave((EmployeesLeaveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployeesLeave(@Nullable EmployeesLeaveModel EmployeesLeave) {
        this.mEmployeesLeave = EmployeesLeave;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String employeesLeaveDepartmentName = null;
        EmployeesLeaveModel employeesLeave = mEmployeesLeave;
        java.lang.Long employeesLeaveCreatedDate = null;
        java.lang.String employeesLeaveStatusName = null;
        java.lang.Integer employeesLeaveStatusId = null;
        java.lang.String employeesLeaveStaffName = null;

        // Mask 0x3 is true after a setter call (0x1) or invalidateAll (0x2). The boxed Long and
        // Integer locals stay null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (employeesLeave != null) {
                    // read employeesLeave.departmentName
                    employeesLeaveDepartmentName = employeesLeave.getDepartmentName();
                    // read employeesLeave.createdDate
                    employeesLeaveCreatedDate = employeesLeave.getCreatedDate();
                    // read employeesLeave.statusName
                    employeesLeaveStatusName = employeesLeave.getStatusName();
                    // read employeesLeave.statusId
                    employeesLeaveStatusId = employeesLeave.getStatusId();
                    // read employeesLeave.staffName
                    employeesLeaveStaffName = employeesLeave.getStaffName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeName, employeesLeaveStaffName);
            // The position text shows departmentName, not a position field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeePositionName, employeesLeaveDepartmentName);
            // The created date is passed as a nullable Long, and its formatting, including the
            // null case, is decided by BindingAdapter.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatLeavingSendingTime(this.txtLeaveDay, employeesLeaveCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeaveStatus, employeesLeaveStatusName);
            // This runs after setText on the same view, so the status colour is applied from
            // statusId while the text shows statusName.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatTextColorLeavingStatus(this.txtLeaveStatus, employeesLeaveStatusId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeesLeave
        flag 1 (0x2L): null
    flag mapping end*/
}
