/*
 * Binds one WorkDetailData item into a task info header layout. The constructor collects seven
 * views into a bindings array, clears their layout tags and calls invalidateAll so the first pass
 * runs. setItem stores the item, sets dirty flag 0x1 and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, reads the title and building name, and writes them
 * into the views. The building name also goes to visibleIfNotNull for three of the views.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.alralin.pama.R;

public class LayoutTaskInfoHeaderBindingImpl extends LayoutTaskInfoHeaderBinding  {

    /**
     * Null because the layout has no included layouts; it is passed to mapBindings with the id
     * table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go to slots 5 and 6 of the bindings array;
        // the other slots hold the views that carry expressions or are bound directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_task_info, 5);
        sViewsWithIds.put(R.id.title_task_name, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public LayoutTaskInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, so indices 0 to 6 are valid for the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTaskInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag left on each bound view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.taskName.setTag(null);
        this.titleBuildingName.setTag(null);
        this.txtBuildingName.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the 0x2 flag replaces any pending state; 0x2 falls
                // inside the 0x3 mask, so a full pass runs even when no item was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due, whether from setItem (0x1) or
            // invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id that setItem passes to notifyPropertyChanged; any other id is
        // rejected and returns false.
        if (6 == variableId) {
            setItem((com.vn.alralin.domain.model.WorkDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.vn.alralin.domain.model.WorkDetailData Item) {
        // The field is written before the flag, so the rebind requested below reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed for field changes, so no change callback ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step; a setItem arriving during the pass
        // sets 0x1 again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.vn.alralin.domain.model.WorkDetailData item = mItem;
        java.lang.String itemBuildingName = null;

        // The mask 0x3 covers both the item flag and the invalidate-all flag. For example, after
        // setItem alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both fields are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and the null values are still written
                // to the views below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.buildingName
                    itemBuildingName = item.getBuildingName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One building name value drives the visibility call for this view, for
            // titleBuildingName and for txtBuildingName.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.mboundView4, itemBuildingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, itemTitle);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.titleBuildingName, itemBuildingName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.txtBuildingName, itemBuildingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBuildingName, itemBuildingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
