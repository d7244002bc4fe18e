/*
 * Declares the binding for the fragment_dialog_document_detail layout, a dialog that shows one
 * DocumentDetail. It holds value views for the document's name, type, source, building name,
 * curator name, description and note, a matching title label for each, an attachment RecyclerView,
 * a title, a separator view and a close button. The one data variable, mData, is set through the
 * abstract setData; the implementation stores it and schedules a rebind that copies its fields
 * into the views, and getData reads it back. Static inflate and bind factories build instances for
 * this layout, the component-free overloads passing DataBindingUtil's default component on to the
 * deprecated ones.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vn.alralin.domain.model.DocumentDetail;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public abstract class FragmentDialogDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppTextView documentDescription;

  @NonNull
  public final AppTextView documentName;

  @NonNull
  public final AppTextView documentNote;

  @NonNull
  public final AppTextView documentPic;

  @NonNull
  public final AppTextView documentRelated;

  @NonNull
  public final AppTextView documentSource;

  @NonNull
  public final AppTextView documentType;

  /**
   * line is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Holds the attachment list; the implementation hides it when the document has no attachments or
   * is null.
   */
  @NonNull
  public final RecyclerView rcvAttachment;

  @NonNull
  public final AppTextView title;

  /**
   * Unlike the other title labels, this one gets text at bind time: the attachment count formatted
   * into a string resource.
   */
  @NonNull
  public final AppCompatTextView titleDocumentAttachment;

  @NonNull
  public final AppCompatTextView titleDocumentDescription;

  @NonNull
  public final AppCompatTextView titleDocumentName;

  @NonNull
  public final AppCompatTextView titleDocumentNote;

  @NonNull
  public final AppCompatTextView titleDocumentPic;

  @NonNull
  public final AppCompatTextView titleDocumentRelated;

  @NonNull
  public final AppCompatTextView titleDocumentSource;

  @NonNull
  public final AppCompatTextView titleDocumentType;

  @Bindable
  protected DocumentDetail mData;

  /**
   * Receives every view already resolved from the inflated tree in a fixed parameter order; the
   * implementation passes them by position, so reordering parameters here would wire views to the
   * wrong fields.
   */
  protected FragmentDialogDocumentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnClose, AppTextView documentDescription,
      AppTextView documentName, AppTextView documentNote, AppTextView documentPic,
      AppTextView documentRelated, AppTextView documentSource, AppTextView documentType,
      View line, RecyclerView rcvAttachment, AppTextView title,
      AppCompatTextView titleDocumentAttachment, AppCompatTextView titleDocumentDescription,
      AppCompatTextView titleDocumentName, AppCompatTextView titleDocumentNote,
      AppCompatTextView titleDocumentPic, AppCompatTextView titleDocumentRelated,
      AppCompatTextView titleDocumentSource, AppCompatTextView titleDocumentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.documentDescription = documentDescription;
    this.documentName = documentName;
    this.documentNote = documentNote;
    this.documentPic = documentPic;
    this.documentRelated = documentRelated;
    this.documentSource = documentSource;
    this.documentType = documentType;
    this.line = line;
    this.rcvAttachment = rcvAttachment;
    this.title = title;
    this.titleDocumentAttachment = titleDocumentAttachment;
    this.titleDocumentDescription = titleDocumentDescription;
    this.titleDocumentName = titleDocumentName;
    this.titleDocumentNote = titleDocumentNote;
    this.titleDocumentPic = titleDocumentPic;
    this.titleDocumentRelated = titleDocumentRelated;
    this.titleDocumentSource = titleDocumentSource;
    this.titleDocumentType = titleDocumentType;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted and leads to null
   * values being passed to every bound view.
   */
  public abstract void setData(@Nullable DocumentDetail data);

  @Nullable
  public DocumentDetail getData() {
    // Returns the value last stored by setData, or null if none was set.
    return mData;
  }

  @NonNull
  public static FragmentDialogDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog tree to root; false only uses root for layout parameters,
    // and a null root leaves the tree detached.
    return ViewDataBinding.<FragmentDialogDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, giving a detached tree for the dialog to host.
    return ViewDataBinding.<FragmentDialogDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_dialog_document_detail, null, false, component);
  }

  public static FragmentDialogDocumentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogDocumentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of a fragment_dialog_document_detail tree, since bind
    // resolves by that layout id.
    return (FragmentDialogDocumentDetailBinding)bind(component, view, R.layout.fragment_dialog_document_detail);
  }
}
