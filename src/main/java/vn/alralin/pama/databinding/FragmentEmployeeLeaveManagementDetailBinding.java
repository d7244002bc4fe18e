/*
 * Holds typed references to the views of the fragment_employee_leave_management_detail layout,
 * together with one bindable leave-detail model. Static factories either inflate that layout or
 * wrap a view already inflated from it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which hands
 * the layout id to ViewDataBinding.inflateInternal. The concrete subclass supplies the model
 * setter and turns the model into view updates; this class only stores the views and the current
 * model.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vn.alralin.domain.model.EmployeeLeavingDetailModel;

import vn.alralin.pama.R;
import vn.alralin.pama.mvvm.presentation.base.CoreToolbar;

/**
 * Abstract because the way the model reaches the views lives in a subclass; the constructor is
 * protected, so outside this package and its subclasses an instance comes from inflate or bind.
 */
public abstract class FragmentEmployeeLeaveManagementDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so each keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatTextView btnLeaveHistory;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout horizontalLine;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoreToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtApproverName;

  @NonNull
  public final AppCompatTextView txtApproverPhone;

  @NonNull
  public final AppCompatTextView txtEmployeeName;

  @NonNull
  public final AppCompatTextView txtEmployeePositionName;

  @NonNull
  public final AppCompatTextView txtLeaveStatus;

  @NonNull
  public final AppCompatTextView txtLeavingContentDetail;

  @NonNull
  public final AppCompatTextView txtLeavingDate;

  @NonNull
  public final AppCompatTextView txtLeavingResponseContent;

  @NonNull
  public final AppCompatTextView txtLeavingTime;

  @NonNull
  public final AppCompatTextView txtPhoneNumber;

  @NonNull
  public final AppCompatTextView txtTitleApproverName;

  @NonNull
  public final AppCompatTextView txtTitleLeavingContent;

  @NonNull
  public final AppCompatTextView txtTitleLeavingTime;

  @NonNull
  public final AppCompatTextView txtTitlePhoneNumber;

  @NonNull
  public final AppCompatTextView txtTitleResponseContent;

  @Bindable
  protected EmployeeLeavingDetailModel mEmployeeLeavingDetail;

  /**
   * _localFieldCount goes straight to the base class; a caller has to pass the views in this exact
   * parameter order, because many share the AppCompatTextView type and a swapped pair would
   * compile yet land in the wrong field.
   */
  protected FragmentEmployeeLeaveManagementDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApprove, AppCompatTextView btnLeaveHistory,
      AppCompatButton btnReject, Guideline guideline, FrameLayout horizontalLine,
      AppCompatImageView icArrow, SimpleDraweeView imgAvatar, FrameLayout line, ImageView line2,
      ImageView line3, ProgressBar progressBar, CoreToolbar toolbar,
      AppCompatTextView txtApproverName, AppCompatTextView txtApproverPhone,
      AppCompatTextView txtEmployeeName, AppCompatTextView txtEmployeePositionName,
      AppCompatTextView txtLeaveStatus, AppCompatTextView txtLeavingContentDetail,
      AppCompatTextView txtLeavingDate, AppCompatTextView txtLeavingResponseContent,
      AppCompatTextView txtLeavingTime, AppCompatTextView txtPhoneNumber,
      AppCompatTextView txtTitleApproverName, AppCompatTextView txtTitleLeavingContent,
      AppCompatTextView txtTitleLeavingTime, AppCompatTextView txtTitlePhoneNumber,
      AppCompatTextView txtTitleResponseContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnLeaveHistory = btnLeaveHistory;
    this.btnReject = btnReject;
    this.guideline = guideline;
    this.horizontalLine = horizontalLine;
    this.icArrow = icArrow;
    this.imgAvatar = imgAvatar;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtApproverName = txtApproverName;
    this.txtApproverPhone = txtApproverPhone;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeePositionName = txtEmployeePositionName;
    this.txtLeaveStatus = txtLeaveStatus;
    this.txtLeavingContentDetail = txtLeavingContentDetail;
    this.txtLeavingDate = txtLeavingDate;
    this.txtLeavingResponseContent = txtLeavingResponseContent;
    this.txtLeavingTime = txtLeavingTime;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtTitleApproverName = txtTitleApproverName;
    this.txtTitleLeavingContent = txtTitleLeavingContent;
    this.txtTitleLeavingTime = txtTitleLeavingTime;
    this.txtTitlePhoneNumber = txtTitlePhoneNumber;
    this.txtTitleResponseContent = txtTitleResponseContent;
  }

  /**
   * Null is accepted; in FragmentEmployeeLeaveManagementDetailBindingImpl a null model makes the
   * next pass push null text to every bound text view.
   */
  public abstract void setEmployeeLeavingDetail(@Nullable EmployeeLeavingDetailModel employeeLeavingDetail);

  /**
   * Returns the stored model as it is; reading it does not mark anything dirty or trigger a
   * rebind.
   */
  @Nullable
  public EmployeeLeavingDetailModel getEmployeeLeavingDetail() {
    return mEmployeeLeavingDetail;
  }

  /**
   * When root is given it supplies layout parameters for the inflated view, and attachToRoot true
   * also adds that view to root.
   */
  @NonNull
  public static FragmentEmployeeLeaveManagementDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favor of the overloads without a component; the fixed layout id ties the
   * inflated XML to this binding class.
   */
  @NonNull
  @Deprecated
  public static FragmentEmployeeLeaveManagementDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_leave_management_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentEmployeeLeaveManagementDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeLeaveManagementDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_leave_management_detail, null, false, component);
  }

  /**
   * The view passed in is expected to have been inflated from
   * fragment_employee_leave_management_detail; the default component is filled in.
   */
  public static FragmentEmployeeLeaveManagementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeLeaveManagementDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this type; the layout id
    // tells the base which binding to build.
    return (FragmentEmployeeLeaveManagementDetailBinding)bind(component, view, R.layout.fragment_employee_leave_management_detail);
  }
}
