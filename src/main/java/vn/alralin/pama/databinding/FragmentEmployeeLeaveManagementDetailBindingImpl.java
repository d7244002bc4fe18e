/*
 * Fills the leave-detail views from an EmployeeLeavingDetailModel, using a bit field to record
 * what is out of date. The constructor maps the inflated tree into a 28-slot array, hands the
 * views to the superclass, clears their tags and marks everything stale. setEmployeeLeavingDetail
 * and invalidateAll set bits and request a rebind. executeBindings later reads the bits, then the
 * model with its requester and approver, and pushes the values through text setters and the app's
 * BindingAdapter helpers. mDirtyFlags is the state shared by these calls, and each later read or
 * write of it happens under the instance lock.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import info.androidhive.barcode.R;

/**
 * Bit 0x1 means the model changed and bit 0x2 means a full refresh was requested; executeBindings
 * treats either one as a reason to rewrite every bound view.
 */
public class FragmentEmployeeLeaveManagementDetailBindingImpl extends FragmentEmployeeLeaveManagementDetailBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no expression to slots 12 to 27; slots 0 to 11 hold the root and the
     * eleven views with expressions, and those are the only views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(vn.alralin.pama.R.id.img_avatar, 13);
        sViewsWithIds.put(vn.alralin.pama.R.id.horizontal_line, 14);
        sViewsWithIds.put(vn.alralin.pama.R.id.line, 15);
        sViewsWithIds.put(vn.alralin.pama.R.id.txt_title_phone_number, 16);
        sViewsWithIds.put(vn.alralin.pama.R.id.txt_title_leaving_time, 17);
        sViewsWithIds.put(vn.alralin.pama.R.id.line2, 18);
        sViewsWithIds.put(vn.alralin.pama.R.id.txt_title_leaving_content, 19);
        sViewsWithIds.put(vn.alralin.pama.R.id.line3, 20);
        sViewsWithIds.put(vn.alralin.pama.R.id.txt_title_approver_name, 21);
        sViewsWithIds.put(vn.alralin.pama.R.id.ic_arrow, 22);
        sViewsWithIds.put(vn.alralin.pama.R.id.btn_leave_history, 23);
        sViewsWithIds.put(vn.alralin.pama.R.id.guideline, 24);
        sViewsWithIds.put(vn.alralin.pama.R.id.btn_approve, 25);
        sViewsWithIds.put(vn.alralin.pama.R.id.btn_reject, 26);
        sViewsWithIds.put(vn.alralin.pama.R.id.progressBar, 27);
    }
    /**
     * Root LinearLayout from slot 0; in this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 28 is the slot count, one per index 0 to 27, so any index at or above 28 used below would
     * fall outside the array.
     */
    public FragmentEmployeeLeaveManagementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass parameter order, not slot order: slot 25 becomes btnApprove
     * and slot 8 becomes txtApproverName, so moving one argument would put a view into the wrong
     * field.
     */
    private FragmentEmployeeLeaveManagementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ProgressBar) bindings[27]
            , (vn.alralin.pama.mvvm.presentation.base.CoreToolbar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Only the root and the slot 1 to 11 views are touched here; views found through
        // sViewsWithIds keep their tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtApproverName.setTag(null);
        this.txtApproverPhone.setTag(null);
        this.txtEmployeeName.setTag(null);
        this.txtEmployeePositionName.setTag(null);
        this.txtLeaveStatus.setTag(null);
        this.txtLeavingContentDetail.setTag(null);
        this.txtLeavingDate.setTag(null);
        this.txtLeavingResponseContent.setTag(null);
        this.txtLeavingTime.setTag(null);
        this.txtPhoneNumber.setTag(null);
        this.txtTitleResponseContent.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can return
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, which drops a pending 0x1 bit; nothing is lost because
     * executeBindings handles 0x1 and 0x2 the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including the all-ones value the field starts
     * with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is the only variable this binding accepts; any other id returns false and changes
     * nothing. A non-null value of another type fails the cast with ClassCastException, while null
     * passes the cast and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setEmployeeLeavingDetail((com.vn.alralin.domain.model.EmployeeLeavingDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies listeners of property 3, then asks for a rebind. Several calls made
     * before the pass runs collapse into one pass, which reads only the latest model because the
     * field is read at bind time.
     */
    @Override
    public void setEmployeeLeavingDetail(@Nullable com.vn.alralin.domain.model.EmployeeLeavingDetailModel EmployeeLeavingDetail) {
        this.mEmployeeLeavingDetail = EmployeeLeavingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the superclass was given 0 local fields, so a field
     * change never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter call made while this pass
        // runs sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local and every value starts as null, so a null model, or
        // a null requester or approver, leaves the matching views with null text.
        com.vn.alralin.domain.model.EmployeeLeavingDetailModel employeeLeavingDetail = mEmployeeLeavingDetail;
        java.lang.String employeeStatus = null;
        java.lang.Integer employeeOffDay = null;
        java.lang.String employeePhone2 = null;
        java.lang.String employeeTitle = null;
        java.lang.String employeeName = null;
        java.lang.String employeeDepartment = null;
        com.vn.alralin.domain.model.Approver employeeApprover = null;
        java.lang.String employeePhone1 = null;
        java.lang.String employeeNamePhone2 = null;
        java.lang.String responseEmployee = null;
        com.vn.alralin.domain.model.Requester employeeRequester = null;
        java.lang.String employeeReason = null;
        java.lang.Integer employeeStatusId = null;
        java.lang.Long employeeFromDate = null;
        java.lang.Long employeeToDate = null;

        // 0x3 covers both bits, so a model change or a full refresh reads every value, and with no
        // bit set nothing below runs. For example, after invalidateAll the flags are 0x2, and 0x2
        // & 0x3 = 0x2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (employeeLeavingDetail != null) {
                    // read employeeLeavingDetail.statusName
                    employeeStatus = employeeLeavingDetail.getStatusName();
                    // read employeeLeavingDetail.numberOfDaysOff
                    employeeOffDay = employeeLeavingDetail.getNumberOfDaysOff();
                    // read employeeLeavingDetail.approver
                    employeeApprover = employeeLeavingDetail.getApprover();
                    // read employeeLeavingDetail.reason
                    employeeReason = employeeLeavingDetail.getReason();
                    // read employeeLeavingDetail.fromDate
                    employeeFromDate = employeeLeavingDetail.getFromDate();
                    // read employeeLeavingDetail.statusId
                    employeeStatusId = employeeLeavingDetail.getStatusId();
                    // read employeeLeavingDetail.requester
                    employeeRequester = employeeLeavingDetail.getRequester();
                    // read employeeLeavingDetail.toDate
                    employeeToDate = employeeLeavingDetail.getToDate();
                    // read employeeLeavingDetail.response
                    responseEmployee = employeeLeavingDetail.getResponse();
                }


                // The approver is read only when non-null; its name goes into employeeNamePhone2
                // and its phone into employeePhone1, which feed txtApproverName and
                // txtApproverPhone.
                if (employeeApprover != null) {
                    // read employeeLeavingDetail.approver.phone
                    employeePhone1 = employeeApprover.getPhone();
                    // read employeeLeavingDetail.approver.employeeName
                    employeeNamePhone2 = employeeApprover.getEmployeeName();
                }


                // The requester supplies the employee name, the phone in employeePhone2 that feeds
                // txtPhoneNumber, and the department and position that formatEmployeeTitle
                // combines.
                if (employeeRequester != null) {
                    // read employeeLeavingDetail.requester.phone
                    employeePhone2 = employeeRequester.getPhone();
                    // read employeeLeavingDetail.requester.positionName
                    employeeTitle = employeeRequester.getPositionName();
                    // read employeeLeavingDetail.requester.employeeName
                    employeeName = employeeRequester.getEmployeeName();
                    // read employeeLeavingDetail.requester.departmentName
                    employeeDepartment = employeeRequester.getDepartmentName();
                }
        }
        // Same mask as above, so values are written only in a pass where they were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApproverName, employeeNamePhone2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApproverPhone, employeePhone1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmployeeName, employeeName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatEmployeeTitle(this.txtEmployeePositionName, employeeDepartment, employeeTitle);
            // The status view gets its text from statusName and then goes through
            // formatTextColorLeavingStatus with statusId; the two model fields are applied
            // separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeaveStatus, employeeStatus);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatTextColorLeavingStatus(this.txtLeaveStatus, employeeStatusId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeavingContentDetail, employeeReason);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatLeavingDate(this.txtLeavingDate, employeeFromDate, employeeToDate);
            // The response value sets the response text and is also passed to visibleIfNotNull for
            // both the response body and its title, so the two views follow the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLeavingResponseContent, responseEmployee);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.txtLeavingResponseContent, responseEmployee);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.formatLeavingDay(this.txtLeavingTime, employeeOffDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhoneNumber, employeePhone2);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.txtTitleResponseContent, responseEmployee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeeLeavingDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
