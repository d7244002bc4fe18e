/*
 * Declares the binding contract for the leave-history row layout item_leaving_history. Five text
 * views show data: the approver, the leave dates, the status, the leave length and the sending
 * time. Four title views and a line image are exposed as well but take no data. A subclass
 * implements setEmployeesLeave and the view updates. The static inflate and bind methods mirror
 * those of the other row bindings and use the item_leaving_history layout.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vn.alralin.domain.model.EmployeesLeaveModel;

import vn.alralin.pama.R;

public abstract class ItemLeavingHistoryBinding extends ViewDataBinding {
  /**
   * The line image and the txtTitle* views below are exposed only for direct access; no model
   * value is written to them.
   */
  @NonNull
  public final AppCompatImageView line;

  @NonNull
  public final AppCompatTextView txtApproverName;

  @NonNull
  public final AppCompatTextView txtLeavingDate;

  @NonNull
  public final AppCompatTextView txtLeavingStatus;

  @NonNull
  public final AppCompatTextView txtLeavingTime;

  @NonNull
  public final AppCompatTextView txtSendingTime;

  @NonNull
  public final AppCompatTextView txtTitleApproverName;

  @NonNull
  public final AppCompatTextView txtTitleLeavingStatus;

  @NonNull
  public final AppCompatTextView txtTitleLeavingTime;

  @NonNull
  public final AppCompatTextView txtTitleSendingTime;

  /**
   * Holds the layout's employeesLeave variable, which stays null until the subclass setter runs.
   */
  @Bindable
  protected EmployeesLeaveModel mEmployeesLeave;

  /**
   * A subclass must pass these ten views in this exact order, because they are assigned by
   * position to the fields of the same name.
   */
  protected ItemLeavingHistoryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView line, AppCompatTextView txtApproverName,
      AppCompatTextView txtLeavingDate, AppCompatTextView txtLeavingStatus,
      AppCompatTextView txtLeavingTime, AppCompatTextView txtSendingTime,
      AppCompatTextView txtTitleApproverName, AppCompatTextView txtTitleLeavingStatus,
      AppCompatTextView txtTitleLeavingTime, AppCompatTextView txtTitleSendingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.txtApproverName = txtApproverName;
    this.txtLeavingDate = txtLeavingDate;
    this.txtLeavingStatus = txtLeavingStatus;
    this.txtLeavingTime = txtLeavingTime;
    this.txtSendingTime = txtSendingTime;
    this.txtTitleApproverName = txtTitleApproverName;
    this.txtTitleLeavingStatus = txtTitleLeavingStatus;
    this.txtTitleLeavingTime = txtTitleLeavingTime;
    this.txtTitleSendingTime = txtTitleSendingTime;
  }

  public abstract void setEmployeesLeave(@Nullable EmployeesLeaveModel employeesLeave);

  @Nullable
  public EmployeesLeaveModel getEmployeesLeave() {
    return mEmployeesLeave;
  }

  /**
   * Inflates item_leaving_history into root when attachToRoot is true; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeavingHistoryBinding>inflateInternal(inflater, R.layout.item_leaving_history, root, attachToRoot, component);
  }

  /**
   * Creates the row with no parent and without attaching it.
   */
  @NonNull
  public static ItemLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeavingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeavingHistoryBinding>inflateInternal(inflater, R.layout.item_leaving_history, null, false, component);
  }

  /**
   * Casts to this type, so the view must have been inflated from item_leaving_history.
   */
  public static ItemLeavingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeavingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeavingHistoryBinding)bind(component, view, R.layout.item_leaving_history);
  }
}
