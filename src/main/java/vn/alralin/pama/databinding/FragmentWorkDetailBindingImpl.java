/*
 * Fills the work-detail screen from a WorkDetailData object. setData stores the object and raises
 * a dirty bit, and executeBindings later snapshots the flags and reads content, times, document id
 * and photos, turning each into a text or visibility update. The included task header is a nested
 * binding: invalidation, pending checks, the lifecycle owner and execution are forwarded to it,
 * and its changes come back through onFieldChange. Bits 0x1, 0x2 and 0x4 mark a header change, new
 * data and full invalidation, and higher bits record which way each null check went.
 */
package vn.alralin.pama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.alralin.pama.R;
import vn.alralin.pama.mvvm.presentation.binding.BindingAdapter;

public class FragmentWorkDetailBindingImpl extends FragmentWorkDetailBinding  {

    /**
     * Slot 1, the inner ConstraintLayout, hosts one include, the header layout, whose binding is
     * stored in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 matches the array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_task_info_header"},
            new int[] {12},
            new int[] {R.layout.layout_task_info_header});
        // Views in slots 13 to 15 have ids but no expressions, so they are only referenced, never
        // updated.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_start_time, 13);
        sViewsWithIds.put(R.id.title_end_time, 14);
        sViewsWithIds.put(R.id.divider_end_time, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * This is the parent of the included header.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Its visibility follows the description in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Its visibility follows the document id in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView9;

    public FragmentWorkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, fifteen mapped views and the included header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentWorkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the header binding at field id 0, which setContainedBinding
        // registers below.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[15]
            , (vn.alralin.pama.widgets.AppTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (vn.alralin.pama.databinding.LayoutTaskInfoHeaderBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (vn.alralin.pama.widgets.AppTextView) bindings[5]
            );
        // Tags on views that take expressions are cleared once they are mapped.
        this.endTime.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.rcvImageAttachment.setTag(null);
        this.startTime.setTag(null);
        // Registers the header as local field 0 so its changes reach onFieldChange.
        setContainedBinding(this.taskInfoHeader);
        this.textViewAttachment.setTag(null);
        this.titleDescription.setTag(null);
        this.titleDocumentAttachment.setTag(null);
        this.titleImageAttachment.setTag(null);
        this.txtDescription.setTag(null);
        setRootTag(root);
        // Forces the first full bind, including the header.
        invalidateAll();
    }

    /**
     * Resets the flags to the invalidate bit 0x4, which lies inside mask 0x6, so the next pass
     * rereads every value from mData.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too; otherwise it would keep its previous bindings.
        taskInfoHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings also runs the
        // header.
        if (taskInfoHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 1 is data and any other id returns false; a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "data" variable
        if (1 == variableId) {
            setData((com.vn.alralin.domain.model.WorkDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; executeBindings then treats every field as absent and hides the optional
     * sections.
     */
    @Override
    public void setData(@Nullable com.vn.alralin.domain.model.WorkDetailData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass recomputes all views.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 1, data, changed, then schedules the pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header follows the same lifecycle as this binding.
        taskInfoHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is tracked; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskInfoHeader((vn.alralin.pama.databinding.LayoutTaskInfoHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-header change (BR._all) sets bit 0x1 and returns true so a rebind is scheduled.
     * Because 0x1 lies outside mask 0x6, that pass updates no view here and only runs the header's
     * own bindings.
     */
    private boolean onChangeTaskInfoHeader(vn.alralin.pama.databinding.LayoutTaskInfoHeaderBinding TaskInfoHeader, int fieldId) {
        switch (fieldId) {
            case vn.alralin.pama.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads mData once into a local, computes each value only when its dirty bits require it, then
     * writes all views in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setData that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that hold when data is null: null text and times, zero size and false checks.
        java.lang.String dataContent = null;
        com.vn.alralin.domain.model.WorkDetailData data = mData;
        java.lang.Long dataFinishTime = null;
        java.lang.Object dataDocumentId = null;
        int dataPhotosSize = 0;
        java.util.List<java.lang.String> dataPhotos = null;
        java.lang.Long dataStartTime = null;
        boolean dataContentJavaLangObjectNull = false;
        boolean dataPhotosJavaLangObjectNull = false;
        boolean dataPhotosSizeInt0 = false;
        int dataDocumentIdJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int dataContentJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Runs for bits 0x2 or 0x4, that is, new data or full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data every getter is skipped, so all the null checks below come out
                // false.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.finishTime
                    dataFinishTime = data.getFinishTime();
                    // read data.documentId
                    dataDocumentId = data.getDocumentId();
                    // read data.photos
                    dataPhotos = data.getPhotos();
                    // read data.startTime
                    dataStartTime = data.getStartTime();
                }


                // read data.content != null
                dataContentJavaLangObjectNull = (dataContent) != (null);
                // read data.documentId != null
                boolean dataDocumentIdJavaLangObjectNull = (dataDocumentId) != (null);
                // read data.photos != null
                dataPhotosJavaLangObjectNull = (dataPhotos) != (null);
            // Records which way the content check went: 0x100 when present, 0x80 when absent.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataContentJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Records the document-id check: 0x40 when present, 0x20 when absent.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataDocumentIdJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x10 is set only when photos is non-null, and that bit gates the size read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataPhotosJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read data.content != null ? View.VISIBLE : View.GONE
            dataContentJavaLangObjectNullViewVISIBLEViewGONE = ((dataContentJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.documentId != null ? View.VISIBLE : View.GONE
            dataDocumentIdJavaLangObjectNullViewVISIBLEViewGONE = ((dataDocumentIdJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reads the size only when photos is non-null; for example, two entries give size 2 and
        // true, and an empty list gives 0 and false.
        if ((dirtyFlags & 0x10L) != 0) {



                if (dataPhotos != null) {
                    // read data.photos.size()
                    dataPhotosSize = dataPhotos.size();
                }
                // read data.photos.size() > 0
                dataPhotosSizeInt0 = (dataPhotosSize) > (0);
        }

        // Defaults to 0, but it is used only when mask 0x6 is set, where it is always assigned.
        int dataPhotosJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // Photos are shown only when the list is non-null and non-empty; for example, null or an
        // empty list gives GONE, and a one-entry list gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data.photos != null && data.photos.size() > 0
                boolean dataPhotosNotEmpty = ((dataPhotosJavaLangObjectNull) ? (dataPhotosSizeInt0) : (false));
            // Bit 0x400 means the list is non-empty, and 0x200 means it is not.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataPhotosNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read data.photos != null && data.photos.size() > 0 ? View.VISIBLE : View.GONE
            dataPhotosJavaLangObjectNullViewVISIBLEViewGONE = ((dataPhotosNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // View writes happen only for new data or full invalidation; a header-only change (0x1)
        // skips them.
        if ((dirtyFlags & 0x6L) != 0) {

            // formatDate receives the Long as it is, null included.
            BindingAdapter.formatDate(this.endTime, dataFinishTime);
            // The description, its title and mboundView6 share one visibility; the document text,
            // its title and mboundView9 share another; the image list and its title share a third.
            this.mboundView6.setVisibility(dataContentJavaLangObjectNullViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(dataDocumentIdJavaLangObjectNullViewVISIBLEViewGONE);
            this.rcvImageAttachment.setVisibility(dataPhotosJavaLangObjectNullViewVISIBLEViewGONE);
            BindingAdapter.formatDate(this.startTime, dataStartTime);
            // The header receives the same WorkDetailData object, null included.
            this.taskInfoHeader.setItem(data);
            this.textViewAttachment.setVisibility(dataDocumentIdJavaLangObjectNullViewVISIBLEViewGONE);
            this.titleDescription.setVisibility(dataContentJavaLangObjectNullViewVISIBLEViewGONE);
            this.titleDocumentAttachment.setVisibility(dataDocumentIdJavaLangObjectNullViewVISIBLEViewGONE);
            this.titleImageAttachment.setVisibility(dataPhotosJavaLangObjectNullViewVISIBLEViewGONE);
            this.txtDescription.setVisibility(dataContentJavaLangObjectNullViewVISIBLEViewGONE);
            // The text is set even when it is null and the view is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, dataContent);
        }
        // Runs the header's pending bindings on every pass, whatever the flags were.
        executeBindingsOn(taskInfoHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
