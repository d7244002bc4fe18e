/*
 * Binds one DepartmentManagementModel to a row layout: it sets the department name text and shows
 * the check icon only when the model is selected. setDepartmentManagement stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the object lock, reads the model once and pushes the values to the two views. invalidateAll sets
 * bit 0x2 so that the first pass runs even before any model is set. A null model gives null text
 * and a GONE icon.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.DepartmentManagementModel;

public class ItemDepartmentManagementBindingImpl extends ItemDepartmentManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDepartmentManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: the root ConstraintLayout at 0, the icon at 1 and the
        // name text at 2. Both static tables are null, so views are found only through their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDepartmentManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            );
        // The binding tags have already been used by mapBindings to find each view, so they are
        // cleared here.
        this.icChecked.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDepartmentName.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views start in a known state: text null and icon
        // GONE until a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 still lies inside the 0x3 mask that
                // executeBindings tests, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time a setter or invalidateAll runs until executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the same id sent to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setDepartmentManagement((DepartmentManagementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDepartmentManagement(@Nullable DepartmentManagementModel DepartmentManagement) {
        this.mDepartmentManagement = DepartmentManagement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The bits are copied and reset together under the lock. A setter that runs during
            // this pass then sets a fresh bit for the next pass instead of losing its change.
            mDirtyFlags = 0;
        }
        DepartmentManagementModel departmentManagement = mDepartmentManagement;
        java.lang.String departmentManagementDepartmentName = null;
        int icCheckedAndroidVisibilityBooleanRootDepartmentManagementIsSelectedIcCheckedAndroidVisibilityVisibleIcCheckedAndroidVisibilityGoneI = 0;
        boolean departmentManagementIsSelected1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (departmentManagement != null) {
                    // read departmentManagement.departmentName
                    departmentManagementDepartmentName = departmentManagement.getDepartmentName();
                    // read departmentManagement.isSelected
                    departmentManagementIsSelected1 = departmentManagement.isSelected();
                }
            // Bit 0x8 records that the selected branch was taken and 0x4 the unselected branch;
            // for example, isSelected false ORs in 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(departmentManagementIsSelected1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read departmentManagement.isSelected ? View.VISIBLE : View.GONE
                icCheckedAndroidVisibilityBooleanRootDepartmentManagementIsSelectedIcCheckedAndroidVisibilityVisibleIcCheckedAndroidVisibilityGoneI = ((departmentManagementIsSelected1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a model named Sales with isSelected true shows the icon VISIBLE and the
        // text Sales. After a null model the icon is GONE and the text is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icChecked.setVisibility(icCheckedAndroidVisibilityBooleanRootDepartmentManagementIsSelectedIcCheckedAndroidVisibilityVisibleIcCheckedAndroidVisibilityGoneI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDepartmentName, departmentManagementDepartmentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): departmentManagement
        flag 1 (0x2L): null
        flag 2 (0x4L): departmentManagement.isSelected ? View.VISIBLE : View.GONE
        flag 3 (0x8L): departmentManagement.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
