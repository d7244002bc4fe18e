/*
 * Concrete binding for the support-staff item. It holds one Employee variable and copies that
 * employee's avatar, name and phone presence onto the views whenever the variable changes or the
 * binding is invalidated. setStaff, or setVariable with id 7, stores the employee, raises bit 0x1
 * and schedules a rebind; invalidateAll raises bit 0x2 instead. executeBindings snapshots and
 * clears the flags under the object lock, then rewrites all three bound views if either bit was
 * set. The role text is located but never written here.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public class LayoutItemSupportStaffBindingImpl extends LayoutItemSupportStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the role text is looked up by id, into slot 4. Slots 0 to 3 hold the root and the
        // three views written in executeBindings.
        sViewsWithIds.put(R.id.text_role, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemSupportStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout plus avatar, name, phone and role.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemSupportStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (vn.alralin.pama.widgets.AppTextView) bindings[2]
            , (vn.alralin.pama.widgets.AppTextView) bindings[4]
            );
        // Tags are cleared on the root and on the three views that take part in binding; the role
        // text is left as it is.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones. invalidateAll narrows it to 0x2, so
        // the first pass rewrites every view even while staff is still null.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the property id that setStaff also passes to notifyPropertyChanged. Any other id
        // gets false and the value is ignored. A value that is not an Employee fails the cast.
        if (7 == variableId) {
            setStaff((com.vn.alralin.domain.model.Employee) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaff(@Nullable com.vn.alralin.domain.model.Employee Staff) {
        this.mStaff = Staff;
        synchronized(this) {
            // Bit 0x1 marks the staff variable as changed. This bit and the 0x2 invalidation bit
            // both trigger the same full rebind below.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 7 are notified here; the views are updated when the scheduled
        // rebind runs.
        notifyPropertyChanged(7);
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
            // Snapshot and clear under the lock. A setStaff arriving during this pass then sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vn.alralin.domain.model.Employee staff = mStaff;
        java.lang.String staffPhone = null;
        java.lang.String staffAvatar = null;
        int staffPhoneViewVISIBLEViewINVISIBLE = 0;
        boolean staffPhoneJavaLangStringNull = false;
        java.lang.String staffName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null staff leaves avatar, name and phone null. The name text is then cleared,
                // the avatar adapter receives null and the phone icon becomes invisible.
                if (staff != null) {
                    // read staff.phone
                    staffPhone = staff.getPhone();
                    // read staff.avatar
                    staffAvatar = staff.getAvatar();
                    // read staff.name
                    staffName = staff.getName();
                }


                // read staff.phone != null
                staffPhoneJavaLangStringNull = (staffPhone) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(staffPhoneJavaLangStringNull) {
                        // Bits 0x8 and 0x4 record which branch of the visibility choice was taken,
                        // only in the local copy.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read staff.phone != null ? View.VISIBLE : View.INVISIBLE
                staffPhoneViewVISIBLEViewINVISIBLE = ((staffPhoneJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string, possibly null, is passed unchanged to the project's image adapter
            // together with the flag true.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.setImageResource(this.avatar, staffAvatar, true);
            this.phone.setVisibility(staffPhoneViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, staffName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
        flag 2 (0x4L): staff.phone != null ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): staff.phone != null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
