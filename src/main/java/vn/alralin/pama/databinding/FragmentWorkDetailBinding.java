/*
 * Declares typed view fields and a bindable WorkDetailData for the work-detail layout, plus static
 * factories that inflate R.layout.fragment_work_detail or bind an existing view of it. A concrete
 * subclass supplies setData and the binding logic. Callers get instances only through inflate or
 * bind, which route to ViewDataBinding and use the default component when none is given.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vn.alralin.domain.model.WorkDetailData;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public abstract class FragmentWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final View dividerEndTime;

  @NonNull
  public final AppTextView endTime;

  @NonNull
  public final RecyclerView rcvImageAttachment;

  @NonNull
  public final AppCompatTextView startTime;

  /**
   * This is the binding of the included header layout, not a view, and it is bound alongside this
   * one.
   */
  @NonNull
  public final LayoutTaskInfoHeaderBinding taskInfoHeader;

  @NonNull
  public final AppCompatTextView textViewAttachment;

  @NonNull
  public final AppCompatTextView titleDescription;

  @NonNull
  public final AppCompatTextView titleDocumentAttachment;

  @NonNull
  public final AppCompatTextView titleEndTime;

  @NonNull
  public final AppCompatTextView titleImageAttachment;

  @NonNull
  public final AppCompatTextView titleStartTime;

  @NonNull
  public final AppTextView txtDescription;

  /**
   * Stays null until setData is called; getData returns it unchanged.
   */
  @Bindable
  protected WorkDetailData mData;

  /**
   * Each argument is stored into the matching final field, so the subclass must pass views in
   * exactly this parameter order.
   */
  protected FragmentWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerEndTime, AppTextView endTime, RecyclerView rcvImageAttachment,
      AppCompatTextView startTime, LayoutTaskInfoHeaderBinding taskInfoHeader,
      AppCompatTextView textViewAttachment, AppCompatTextView titleDescription,
      AppCompatTextView titleDocumentAttachment, AppCompatTextView titleEndTime,
      AppCompatTextView titleImageAttachment, AppCompatTextView titleStartTime,
      AppTextView txtDescription) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerEndTime = dividerEndTime;
    this.endTime = endTime;
    this.rcvImageAttachment = rcvImageAttachment;
    this.startTime = startTime;
    this.taskInfoHeader = taskInfoHeader;
    this.textViewAttachment = textViewAttachment;
    this.titleDescription = titleDescription;
    this.titleDocumentAttachment = titleDocumentAttachment;
    this.titleEndTime = titleEndTime;
    this.titleImageAttachment = titleImageAttachment;
    this.titleStartTime = titleStartTime;
    this.txtDescription = txtDescription;
  }

  /**
   * Null is allowed; the subclass stores the value and schedules a rebind.
   */
  public abstract void setData(@Nullable WorkDetailData data);

  @Nullable
  public WorkDetailData getData() {
    return mData;
  }

  @NonNull
  public static FragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentWorkDetailBinding>inflateInternal(inflater, R.layout.fragment_work_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentWorkDetailBinding>inflateInternal(inflater, R.layout.fragment_work_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_work_detail.
   */
  public static FragmentWorkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding returned for this layout id to the concrete type.
    return (FragmentWorkDetailBinding)bind(component, view, R.layout.fragment_work_detail);
  }
}
