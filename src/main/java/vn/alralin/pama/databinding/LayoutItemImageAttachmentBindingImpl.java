/*
 * Concrete binding that pushes a url string into the image view of the attachment item layout.
 * setImageUrl, or setVariable with id 5, stores the url under bit 0x1, notifies listeners and
 * requests a rebind. invalidateAll sets bit 0x2. On the next rebind executeBindings takes and
 * clears the flags in one locked step. If either bit was set, it reads the stored url and passes
 * it to the shared setImageResource binding adapter with false as the last argument.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.alralin.pama.R;

public class LayoutItemImageAttachmentBindingImpl extends LayoutItemImageAttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, slot 1 is filled from the image view's tag rather than an id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutItemImageAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root in slot 0 and the image in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemImageAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The FrameLayout root is held here because the parent stores only the image.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image was located through its tag, so that tag is reset here as well as the root's.
        this.image.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to the invalidate bit 0x2, so the first rebind
        // applies whatever url is stored, null if none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending url bit, which is safe because 0x2 alone still passes
                // the 0x3 test in executeBindings.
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
        // Only id 5 maps to the url; a non-String value makes the cast throw ClassCastException,
        // and other ids return false.
        if (5 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // OR keeps a pending invalidate bit; after this call the flags are 0x1, or 0x3 if a
            // full invalidate is still waiting.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 5 hear of the change before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so only the setter and invalidateAll mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear share one lock, so a setImageUrl racing with this rebind leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // The url is read after the lock is released, so a value stored concurrently may be
        // applied now and then again on the following rebind.
        java.lang.String imageUrl = mImageUrl;
        // 0x3 covers both bits: for example, after construction the flags are 0x2 and after a url
        // change 0x1; either way the adapter runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // The url goes through the setImageResource adapter with isAvatar false, so a null url leaves the image.
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.setImageResource(this.image, imageUrl, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
