/*
 * Implements the document detail binding: it resolves twenty views from the inflated tree, tracks
 * which inputs changed in a bit mask, and on each rebind copies fields of the current
 * DocumentDetail into the text views and sets view visibility. setData stores the object, marks
 * bit 0x1 and requests a rebind, while invalidateAll sets the mask to 0x2. executeBindings later
 * takes and clears the mask under the instance lock and updates views only when one of those two
 * bits is set. Only reads and writes of mDirtyFlags are synchronized; the view updates run outside
 * the lock.
 */
package vn.alralin.pama.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.DocumentDetail;

import vn.alralin.pama.R;

public class FragmentDialogDocumentDetailBindingImpl extends FragmentDialogDocumentDetailBinding {

    /**
     * The layout has no included layouts, so this stays null and mapBindings has nothing to
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15 through 19 of the bindings array; these views carry no binding
     * expression and are found by id alone, while slots 0 to 14 belong to the views whose tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.title_document_name, 17);
        sViewsWithIds.put(R.id.title_document_type, 18);
        sViewsWithIds.put(R.id.btn_close, 19);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDialogDocumentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of twenty views, which the
        // private constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDialogDocumentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields and the views by slot; for example, slot 19 is
        // btnClose from sViewsWithIds, and slot 1 is the tagged documentName.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (vn.alralin.pama.widgets.AppTextView) bindings[10]
            , (vn.alralin.pama.widgets.AppTextView) bindings[1]
            , (vn.alralin.pama.widgets.AppTextView) bindings[12]
            , (vn.alralin.pama.widgets.AppTextView) bindings[7]
            , (vn.alralin.pama.widgets.AppTextView) bindings[5]
            , (vn.alralin.pama.widgets.AppTextView) bindings[3]
            , (vn.alralin.pama.widgets.AppTextView) bindings[2]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (vn.alralin.pama.widgets.AppTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Each tagged view loses its tag once it has been resolved, leaving the tag free for other
        // uses.
        this.documentDescription.setTag(null);
        this.documentName.setTag(null);
        this.documentNote.setTag(null);
        this.documentPic.setTag(null);
        this.documentRelated.setTag(null);
        this.documentSource.setTag(null);
        this.documentType.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvAttachment.setTag(null);
        this.titleDocumentAttachment.setTag(null);
        this.titleDocumentDescription.setTag(null);
        this.titleDocumentNote.setTag(null);
        this.titleDocumentPic.setTag(null);
        this.titleDocumentRelated.setTag(null);
        this.titleDocumentSource.setTag(null);
        // setRootTag records this binding on the root, so a later bind call on the same root can
        // find it.
        setRootTag(root);
        // Starts with bit 0x2 set, replacing the all-ones initial mask, so the first
        // executeBindings fills every view even if setData is never called.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognized; it routes to setData, and any other id leaves state
        // untouched and returns false, so callers can tell the variable was not accepted.
        boolean variableSet = true;
        if (1 == variableId) {
            setData((DocumentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DocumentDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start at default values, so with a null data every string stays null and the
        // attachment count stays 0.
        long dirtyFlags = 0;
        int dataSizeAttachments = 0;
        java.lang.String dataNote = null;
        java.lang.String dataDocumentName = null;
        DocumentDetail data = null;
        boolean dataSizeAttachmentsInt0 = false;
        int dataSizeAttachmentsInt0ViewVISIBLEViewGONE = 0;
        java.lang.String dataSource = null;
        java.lang.String dataDocumentTypeName = null;
        java.lang.String titleDocumentAttachmentJavaLangStringFormatTitleDocumentAttachmentGetContextGetStringRStringWorkAttachmentsNumberDataSizeAttachments = null;
        java.lang.String dataCuratorName = null;
        java.lang.String dataDescription = null;
        java.lang.String dataBuildingName = null;
        android.content.res.Resources titleDocumentAttachmentGetResources = null;

        synchronized(this) {
            // Taking and zeroing the mask inside the lock means a setData arriving during this
            // pass sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        data = mData;
        // Bits 0x1 and 0x2 are the only triggers; the view updates below repeat the same test, so
        // nothing is written when neither bit is set.
        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.sizeAttachments()
                    dataSizeAttachments = data.sizeAttachments();
                    // read data.note
                    dataNote = data.getNote();
                    // read data.documentName
                    dataDocumentName = data.getDocumentName();
                    // read data.source
                    dataSource = data.getSource();
                    // read data.documentTypeName
                    dataDocumentTypeName = data.getDocumentTypeName();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.curatorName
                    dataCuratorName = data.getCuratorName();
                    // read data.buildingName
                    dataBuildingName = data.getBuildingName();
                }


                // read data.sizeAttachments() > 0
                dataSizeAttachmentsInt0 = (dataSizeAttachments) > (0);
            // Bits 0x8 and 0x4 record which branch of the visibility choice was taken; they are
            // set only on the local copy, not on mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a document with 3 attachments gives true here, so the list and its
                // label become VISIBLE and the label text is work_attachments_number formatted
                // with 3; with 0 attachments or a null document both become GONE, and the string
                // is still formatted, with 0.
                if(dataSizeAttachmentsInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read data.sizeAttachments() > 0 ? View.VISIBLE : View.GONE
                dataSizeAttachmentsInt0ViewVISIBLEViewGONE = dataSizeAttachmentsInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read titleDocumentAttachment.getResources()
                titleDocumentAttachmentGetResources = titleDocumentAttachment.getResources();
                // read titleDocumentAttachment.getResources().getString(R.string.work_attachments_number, data.sizeAttachments())
                titleDocumentAttachmentJavaLangStringFormatTitleDocumentAttachmentGetContextGetStringRStringWorkAttachmentsNumberDataSizeAttachments = titleDocumentAttachmentGetResources.getString(R.string.work_attachments_number, dataSizeAttachments);
        }
        // Each text view gets its value through TextViewBindingAdapter.setText, and most value and
        // label views also pass the same value to visibleIfNotNull, so a label and its value are
        // driven by one source.
        if ((dirtyFlags & 0x3L) != 0) {

            // documentDescription and titleDocumentDescription both receive the description,
            // keeping value and label in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDescription, dataDescription);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.documentDescription, dataDescription);
            // documentName and documentType only receive text; no visibility call is made for them
            // or for their labels, which were resolved by id only.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentName, dataDocumentName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.documentNote, dataNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentNote, dataNote);
            // documentPic shows the curator name and documentRelated shows the building name, each
            // paired with its label further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentPic, dataCuratorName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.documentPic, dataCuratorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentRelated, dataBuildingName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.documentRelated, dataBuildingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentSource, dataSource);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.documentSource, dataSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentType, dataDocumentTypeName);
            // The attachment list and its label share one visibility value, so they appear and
            // vanish together.
            this.rcvAttachment.setVisibility(dataSizeAttachmentsInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDocumentAttachment, titleDocumentAttachmentJavaLangStringFormatTitleDocumentAttachmentGetContextGetStringRStringWorkAttachmentsNumberDataSizeAttachments);
            this.titleDocumentAttachment.setVisibility(dataSizeAttachmentsInt0ViewVISIBLEViewGONE);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.titleDocumentDescription, dataDescription);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.titleDocumentNote, dataNote);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.titleDocumentPic, dataCuratorName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.titleDocumentRelated, dataBuildingName);
            vn.alralin.pama.mvvm.presentation.binding.BindingAdapter.visibleIfNotNull(this.titleDocumentSource, dataSource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.sizeAttachments() > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.sizeAttachments() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
