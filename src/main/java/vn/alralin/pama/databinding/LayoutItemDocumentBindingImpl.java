/*
 * Binds the document item layout, which has a LinearLayout root, one text view found by its id,
 * and one variable holding a File. Setting that variable, directly or through setVariable, stores
 * it, raises dirty bit 0x1 under this object's lock, notifies listeners and asks for a rebind.
 * invalidateAll raises bit 0x2 instead. executeBindings takes and clears all bits in one locked
 * step but writes nothing to the views, so pending state ends as soon as a rebind runs.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public class LayoutItemDocumentBindingImpl extends LayoutItemDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 1 of the bindings array, which the constructor passes
        // to the parent as the text view; slot 0 is always the root.
        sViewsWithIds.put(R.id.document_name, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutItemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 sizes the array for the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is kept here as a LinearLayout because the parent holds only the text view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate bit, so the first rebind
        // sees 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier data bit is dropped, since bit 0x2
                // already covers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, data or invalidate, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is known here; passing anything other than a File or null makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setData((com.vn.alralin.domain.model.File) variable);
        }
        else {
            // Other ids are reported as not handled, so callers can try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.vn.alralin.domain.model.File Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps an invalidate bit that is still pending, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 1 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together under the lock, so a setData racing with a
            // rebind leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
