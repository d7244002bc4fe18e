/*
 * Concrete binding for activity_tap_account_detail that finds its views and runs an empty binding
 * cycle. A static table maps each view id to a slot in a 23-entry array; the public constructor
 * fills that array through mapBindings, and the private constructor casts each slot into the base
 * class fields, with slot 0 as the root RelativeLayout. No variables are bound, so setVariable
 * changes nothing, onFieldChange never reports a change, and executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppTextView;

public class ActivityTapAccountDetailBindingImpl extends ActivityTapAccountDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the indexes that the private constructor reads; slot
        // 0 is the root, which has no entry here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.tvPhoneNumber, 3);
        sViewsWithIds.put(R.id.spnResidentType, 4);
        sViewsWithIds.put(R.id.tvRegistrationDate, 5);
        sViewsWithIds.put(R.id.ownerAvatar, 6);
        sViewsWithIds.put(R.id.tvOwnerName, 7);
        sViewsWithIds.put(R.id.tvOwnerPhone, 8);
        sViewsWithIds.put(R.id.tvBuilding, 9);
        sViewsWithIds.put(R.id.title_email, 10);
        sViewsWithIds.put(R.id.tvOwnerEmail, 11);
        sViewsWithIds.put(R.id.tvMembers, 12);
        sViewsWithIds.put(R.id.rvMemberList, 13);
        sViewsWithIds.put(R.id.two_way_decentralization, 14);
        sViewsWithIds.put(R.id.title_activation_info, 15);
        sViewsWithIds.put(R.id.rbt_using_register_info, 16);
        sViewsWithIds.put(R.id.spinner_using_register_info, 17);
        sViewsWithIds.put(R.id.rbt_using_system_info, 18);
        sViewsWithIds.put(R.id.spinner_using_system_info, 19);
        sViewsWithIds.put(R.id.layoutAction, 20);
        sViewsWithIds.put(R.id.btnCancel, 21);
        sViewsWithIds.put(R.id.btnActive, 22);
    }

    public ActivityTapAccountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one root slot plus the 22 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTapAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, and the array is read in the base
        // constructor's parameter order; for example, slot 22 is btnActive and slot 21 is
        // btnCancel.
        super(bindingComponent, root, 0
            , (AppButton) bindings[22]
            , (AppButton) bindings[21]
            , (LinearLayout) bindings[20]
            , (View) bindings[1]
            , (SimpleDraweeView) bindings[6]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[18]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[13]
            , (AppCompatSpinner) bindings[17]
            , (AppCompatSpinner) bindings[19]
            , (Spinner) bindings[4]
            , (AppCompatTextView) bindings[15]
            , (AppTextView) bindings[10]
            , (AppTextView) bindings[9]
            , (AppTextView) bindings[12]
            , (AppTextView) bindings[11]
            , (AppTextView) bindings[7]
            , (AppTextView) bindings[8]
            , (AppTextView) bindings[3]
            , (AppTextView) bindings[5]
            , (AppTextView) bindings[2]
            , (ConstraintLayout) bindings[14]
            );
        // Removes the plain tag the root view carries, and setRootTag then links the root to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; setting it makes hasPendingBindings return true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            // Returns true for every variable id, even though nothing is stored, because this
            // binding holds no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty state, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
