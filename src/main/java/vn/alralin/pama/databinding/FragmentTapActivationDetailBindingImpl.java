/*
 * Builds the binding for the tap-activation detail layout. A static table gives each view id a
 * slot in a 28-entry array, and the public constructor has mapBindings fill that array from the
 * inflated root. The private constructor then passes each slot, cast to its widget type, to the
 * parent class. One variable, data, is accepted through setVariable or setData, but
 * executeBindings only clears the dirty flags, so no view content is written from it.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.alralin.pama.R;

public class FragmentTapActivationDetailBindingImpl extends FragmentTapActivationDetailBinding  {

    /**
     * The layout has no include tags, so mapBindings gets no nested-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for views that have an id but no
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 27 must match the casts in the private constructor; for example, slot 3 is
        // read back as the AppButton passed first to the parent, and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAction, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnActive, 3);
        sViewsWithIds.put(R.id.title_member_info, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.title_full_name, 6);
        sViewsWithIds.put(R.id.tvUsername, 7);
        sViewsWithIds.put(R.id.title_phone, 8);
        sViewsWithIds.put(R.id.tvPhoneNumber, 9);
        sViewsWithIds.put(R.id.title_resident_type, 10);
        sViewsWithIds.put(R.id.spnResidentType, 11);
        sViewsWithIds.put(R.id.title_registration_date, 12);
        sViewsWithIds.put(R.id.tvRegistrationDate, 13);
        sViewsWithIds.put(R.id.title_host_info, 14);
        sViewsWithIds.put(R.id.card_host_info, 15);
        sViewsWithIds.put(R.id.ownerAvatar, 16);
        sViewsWithIds.put(R.id.tvOwnerName, 17);
        sViewsWithIds.put(R.id.tvOwnerPhone, 18);
        sViewsWithIds.put(R.id.tvBuilding, 19);
        sViewsWithIds.put(R.id.tvOwnerEmail, 20);
        sViewsWithIds.put(R.id.tvMembers, 21);
        sViewsWithIds.put(R.id.rvMemberList, 22);
        sViewsWithIds.put(R.id.title_activation_info, 23);
        sViewsWithIds.put(R.id.radiobutton_using_register_info, 24);
        sViewsWithIds.put(R.id.spinner_using_register_info, 25);
        sViewsWithIds.put(R.id.rbtn_using_system_info, 26);
        sViewsWithIds.put(R.id.spinner_using_system_info, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The size 28 covers root slot 0 plus the 27 id slots, so adding an id to the table also needs
     * this count raised.
     */
    public FragmentTapActivationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTapActivationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for field-change tracking.
        super(bindingComponent, root, 0
            , (vn.alralin.pama.widgets.AppButton) bindings[3]
            , (vn.alralin.pama.widgets.AppButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[16]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[25]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (vn.alralin.pama.widgets.AppTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (vn.alralin.pama.widgets.AppTextView) bindings[20]
            , (vn.alralin.pama.widgets.AppTextView) bindings[17]
            , (vn.alralin.pama.widgets.AppTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 holds the root ConstraintLayout; its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets flag 0x2, replacing any earlier value rather than OR-ing into it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings has cleared the flags.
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
     * Variable id 1 is data; any other id returns false so the caller knows it was not accepted,
     * and a value that is not TapAccountDetailData throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "data" variable
        if (1 == variableId) {
            setData((vn.alralin.pama.models.active_tap_account.TapAccountDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty flag and requests no rebind.
     */
    @Override
    public void setData(@Nullable vn.alralin.pama.models.active_tap_account.TapAccountDetailData Data) {
        this.mData = Data;
    }

    /**
     * Returns false for every change, so none triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the same lock that invalidateAll uses; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
