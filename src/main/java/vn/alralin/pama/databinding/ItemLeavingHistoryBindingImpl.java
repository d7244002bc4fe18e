/*
 * Fills a leave-history row from an EmployeesLeaveModel. It shows the approver name, a date range
 * built from fromDate and toDate, the status text and colour, the number of days off, and the
 * created date as the sending time. It uses the same cycle as the other row bindings: the setter
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings clears both under the lock and
 * rewrites the five data views. The title views and the line are only located; they are never
 * written.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.EmployeesLeaveModel;

import vn.alralin.pama.R;

public class ItemLeavingHistoryBindingImpl extends ItemLeavingHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views that have no binding expression carry no binding tag, so their ids are mapped
        // here to slots 6 to 10 for mapBindings to find them. The bound views take slots 1 to 5
        // from their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_leaving_time, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.txt_title_sending_time, 8);
        sViewsWithIds.put(R.id.txt_title_approver_name, 9);
        sViewsWithIds.put(R.id.txt_title_leaving_status, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeavingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are needed: the root at 0, five bound views at 1 to 5, and five id-mapped views
        // at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLeavingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is alphabetical by field and differs from the slots. For example,
        // line comes from slot 7, txtLeavingTime from slot 1 and txtTitleSendingTime from slot 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtApproverName.setTag(null);
        this.txtLeavingDate.setTag(null);
        this.txtLeavingStatus.setTag(null);
        this.txtLeavingTime.setTag(null);
        this.txtSendingTime.setTag(null);
        // Only the root and the five bound views have their tags cleared. The id-mapped views were
        // found by id, not by tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 4 selects employeesLeave, and any other id is refused with false.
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
            dirtyFlags = mDirtyFlags;
            // The bits are reset inside the lock so that a setter call during this pass marks a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String employeesLeaveStatusName = null;
        java.lang.Long employeesLeaveToDate = null;
        EmployeesLeaveModel employeesLeave = mEmployeesLeave;
        java.lang.Long employeesLeaveCreatedDate = null;
        java.lang.Integer employeesLeaveNumberOfDaysOff = null;
        java.lang.Integer employeesLeaveStatusId = null;
        java.lang.String employeesLeaveApproverName = null;
        java.lang.Long employeesLeaveFromDate = null;

        // Each of the seven values stays null when the model is null, and the adapters below
        // receive those nulls.
        if ((dirtyFlags & 0x3L) != 0) {



                if (employeesLeave != null) {
                    // read employeesLeave.statusName
                    employeesLeaveStatusName = employeesLeave.getStatusName();
                    // read employeesLeave.toDate
                    employeesLeaveToDate = employeesLeave.getToDate();
                    // read employeesLeave.createdDate
                    employeesLeaveCreatedDate = employeesLeave.getCreatedDate();
                    // read employeesLeave.numberOfDaysOff
                    employeesLeaveNumberOfDaysOff = employeesLeave.getNumberOfDaysOff();
                    // read employeesLeave.statusId
                    employeesLeaveStatusId = employeesLeave.getStatusId();
                    // read employeesLeave.approverName
                    employeesLeaveApproverName = employeesLeave.getApproverName();
                    // read employeesLeave.fromDate
                    employeesLeaveFromDate = employeesLeave.getFromDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApproverName, employeesLeaveApproverName);
            // The two dates are passed together so the adapter can build one range text from both;
            // either may be null.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatLeavingDate(this.txtLeavingDate, employeesLeaveFromDate, employeesLeaveToDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeavingStatus, employeesLeaveStatusName);
            // The colour is applied to the same view right after its text, chosen from statusId
            // rather than statusName.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatTextColorLeavingStatus(this.txtLeavingStatus, employeesLeaveStatusId);
            // numberOfDaysOff is a nullable Integer, so this adapter also receives null when the
            // model or the value is missing.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatLeavingDay(this.txtLeavingTime, employeesLeaveNumberOfDaysOff);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatLeavingSendingTime(this.txtSendingTime, employeesLeaveCreatedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeesLeave
        flag 1 (0x2L): null
    flag mapping end*/
}
