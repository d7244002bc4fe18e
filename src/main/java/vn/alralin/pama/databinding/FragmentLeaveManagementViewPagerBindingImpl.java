/*
 * Binds the leave-management layout that combines a toolbar, tabs, a search field and a view
 * pager, and it has no data variables. The constructor asks the data binding library to collect
 * the tagged views into an array and hands them to the superclass fields. It then marks the
 * binding dirty so that one rebind pass runs. The dirty-flag field is shared state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each time while holding the
 * binding's own lock.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import info.androidhive.barcode.R;

public class FragmentLeaveManagementViewPagerBindingImpl extends FragmentLeaveManagementViewPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This id is read from a different R class than the other entries, so the toolbar slot
        // depends on that library's id resource.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(vn.alralin.pama.R.id.tab_layout, 2);
        sViewsWithIds.put(vn.alralin.pama.R.id.layout_text_filter, 3);
        sViewsWithIds.put(vn.alralin.pama.R.id.btn_clear_text_filter, 4);
        sViewsWithIds.put(vn.alralin.pama.R.id.edt_search, 5);
        sViewsWithIds.put(vn.alralin.pama.R.id.viewpager, 6);
        sViewsWithIds.put(vn.alralin.pama.R.id.btn_filter_date, 7);
        sViewsWithIds.put(vn.alralin.pama.R.id.btn_filter, 8);
        sViewsWithIds.put(vn.alralin.pama.R.id.txt_btn_filter, 9);
    }
    /**
     * Root LinearLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLeaveManagementViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids in the map, so raising the
        // count of mapped views means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveManagementViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, which is why onFieldChange has nothing
        // to track. Slot numbers come from the id map; for example the view with id tab_layout
        // sits in slot 2 and fills the TabLayout argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (vn.alralin.pama.mvvm.presentation.base.CoreToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so it is not matched again when views are looked up by tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Starts one binding pass for the new instance, because the field initialiser has already
        // run by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is in use, since this layout has no variables or observable
                // fields.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has reset the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
