/*
 * Concrete binding for the leave-day response dialog, whose root is a FrameLayout and which has no
 * variables. The constructor gathers the eight tagged views plus the root into a nine-slot array,
 * passes them to the superclass fields and schedules one rebind. A dirty-flag long, guarded by
 * synchronizing on this binding, tracks pending work: invalidateAll sets bit 0, hasPendingBindings
 * tests it and executeBindings resets it.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public class FragmentResponseLeaveDayDialogBindingImpl extends FragmentResponseLeaveDayDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 1 because slot 0 holds the root FrameLayout.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.txt_title_dialog, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.txt_title_content_dialog, 4);
        sViewsWithIds.put(R.id.txt_content_dialog, 5);
        sViewsWithIds.put(R.id.txt_content_error, 6);
        sViewsWithIds.put(R.id.txt_length_input_number, 7);
        sViewsWithIds.put(R.id.btnSend, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentResponseLeaveDayDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 equals the root slot plus the eight entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentResponseLeaveDayDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view type in the layout. For example, slot 8 (btnSend)
        // becomes the AppCompatButton argument, second after btnClose from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (vn.alralin.pama.widgets.AppEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root view once the root has been collected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and clears the all-ones starting value of the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are neither variables nor observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to write, so it sees the cleared
            // value after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass received a field count of zero, so no change needs a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a pass is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
