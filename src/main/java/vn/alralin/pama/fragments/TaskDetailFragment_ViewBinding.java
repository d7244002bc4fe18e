/*
 * Connects the widgets of a TaskDetailFragment's inflated layout to that fragment's fields, and
 * later disconnects them. The constructor looks up each resource id inside the source view and
 * writes the widget straight into the matching field of the target fragment, so the fields can be
 * used as soon as construction returns. unbind() reverses this by nulling the same fields, after
 * which the fragment must not use them until a new binding is made. The two methods share only the
 * target reference, which marks whether the binding is live: construction comes first, and unbind
 * may run once.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.viewpagerindicator.CirclePageIndicator;

import vn.alralin.pama.R;

/**
 * After construction, the only public action is unbind(). The list of fields assigned in the
 * constructor and the list cleared in unbind() must name the same members, so that none keeps a
 * view after unbinding.
 */
public class TaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are being filled. It is non-null from construction until unbind()
   * sets it to null, and that null is the only record that unbinding already happened.
   */
  private TaskDetailFragment target;

  /**
   * source must contain every bound id, because each lookup searches inside it. A lookup that
   * finds no view with the id, or finds one of another class, throws IllegalStateException, and
   * the fields assigned before that lookup stay assigned on the target.
   */
  public TaskDetailFragment_ViewBinding(TaskDetailFragment target, View source) {
    this.target = target;

    // The quoted text names the field only for the exception message; it does not affect which
    // view is found.
    target.mTxtTaskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'mTxtTaskName'", TextView.class);
    target.mTxtBuildingName = Utils.findRequiredViewAsType(source, R.id.building_name, "field 'mTxtBuildingName'", TextView.class);
    target.mTxtApartMentName = Utils.findRequiredViewAsType(source, R.id.apartment_name, "field 'mTxtApartMentName'", TextView.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mTxtEndTime'", TextView.class);
    target.mLayoutDescription = Utils.findRequiredViewAsType(source, R.id.layout_description, "field 'mLayoutDescription'", LinearLayout.class);
    target.mTxtDescriptionDetail = Utils.findRequiredViewAsType(source, R.id.description_detail, "field 'mTxtDescriptionDetail'", TextView.class);
    target.mLayoutNote = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'mLayoutNote'", LinearLayout.class);
    target.mTxtNote = Utils.findRequiredViewAsType(source, R.id.note, "field 'mTxtNote'", TextView.class);
    target.mAvatarCustomer = Utils.findRequiredViewAsType(source, R.id.avatar_customer, "field 'mAvatarCustomer'", SimpleDraweeView.class);
    target.mAvatarSupportTransaction = Utils.findRequiredViewAsType(source, R.id.avatar_support_transaction, "field 'mAvatarSupportTransaction'", SimpleDraweeView.class);
    target.mTxtCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mTxtCustomerName'", TextView.class);
    target.mTxtSupportName = Utils.findRequiredViewAsType(source, R.id.support_transaction_name, "field 'mTxtSupportName'", TextView.class);
    target.mFeeAmount = Utils.findRequiredViewAsType(source, R.id.feeamount_task, "field 'mFeeAmount'", TextView.class);
    // mBtnRefuse is typed here as a TextView rather than a Button, so the layout may use any
    // TextView subclass for this id.
    target.mBtnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse_detail, "field 'mBtnRefuse'", TextView.class);
    target.mBtnFinishTask = Utils.findRequiredViewAsType(source, R.id.btn_finish_task, "field 'mBtnFinishTask'", Button.class);
    target.mBtnCancelTask = Utils.findRequiredViewAsType(source, R.id.btn_cancel_task, "field 'mBtnCancelTask'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'mBtnStart'", Button.class);
    target.mLayoutControl = Utils.findRequiredViewAsType(source, R.id.layout_control, "field 'mLayoutControl'", LinearLayout.class);
    target.mLayoutRefuse = Utils.findRequiredViewAsType(source, R.id.layout_refuse, "field 'mLayoutRefuse'", LinearLayout.class);
    target.mLayoutCustomer = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'mLayoutCustomer'", RelativeLayout.class);
    target.mLayoutCheckPayment = Utils.findRequiredViewAsType(source, R.id.layout_check_payment, "field 'mLayoutCheckPayment'", LinearLayout.class);
    // findRequiredView does no cast, so this field receives whatever view class the layout
    // declares for btnAddImage; only the view's presence is required.
    target.mBtnAddImage = Utils.findRequiredView(source, R.id.btnAddImage, "field 'mBtnAddImage'");
    target.mLayoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'mLayoutImage'", RelativeLayout.class);
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", NestedScrollView.class);
    target.mBtnCallCustomer = Utils.findRequiredViewAsType(source, R.id.btn_call_customer, "field 'mBtnCallCustomer'", ImageView.class);
    target.mBtnCallSupport = Utils.findRequiredViewAsType(source, R.id.btn_call_support, "field 'mBtnCallSupport'", ImageView.class);
    target.mCustomerComment = Utils.findRequiredViewAsType(source, R.id.customer_comment, "field 'mCustomerComment'", TextView.class);
    target.mTaskTotal = Utils.findRequiredViewAsType(source, R.id.task_total, "field 'mTaskTotal'", TextView.class);
    // This is the RatingBar from com.hedgehog.ratingbar, not the Android widget, so the layout
    // must declare that class for the ratingbar id or the cast check throws.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mLayoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'mLayoutRating'", LinearLayout.class);
    target.mLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'mLayoutTotal'", LinearLayout.class);
    target.mLayoutBuiding = Utils.findRequiredViewAsType(source, R.id.layout_building, "field 'mLayoutBuiding'", LinearLayout.class);
    target.mLayoutPeoples = Utils.findRequiredViewAsType(source, R.id.layout_peoples, "field 'mLayoutPeoples'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mLayoutExecution = Utils.findRequiredViewAsType(source, R.id.layout_execution_time, "field 'mLayoutExecution'", LinearLayout.class);
    target.mLayoutStartTime = Utils.findRequiredViewAsType(source, R.id.layout_start_time, "field 'mLayoutStartTime'", LinearLayout.class);
    target.mLayoutEndTime = Utils.findRequiredViewAsType(source, R.id.layout_end_time, "field 'mLayoutEndTime'", LinearLayout.class);
    target.mTxtExecutionStartTime = Utils.findRequiredViewAsType(source, R.id.task_start_execution_time, "field 'mTxtExecutionStartTime'", TextView.class);
    target.mTxtExecutionEndTime = Utils.findRequiredViewAsType(source, R.id.task_end_time, "field 'mTxtExecutionEndTime'", TextView.class);
    target.mLayoutClientPayment = Utils.findRequiredViewAsType(source, R.id.layout_client_payment, "field 'mLayoutClientPayment'", LinearLayout.class);
    target.mLayoutNotiPayment = Utils.findRequiredViewAsType(source, R.id.layout_noti_payment, "field 'mLayoutNotiPayment'", RelativeLayout.class);
    // This is the same uncast lookup as mBtnAddImage, so the line id may belong to any View.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTxtClientPaid = Utils.findRequiredViewAsType(source, R.id.client_payment, "field 'mTxtClientPaid'", TextView.class);
    target.mBtnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'mBtnPayment'", Button.class);
    target.mEdtClientPaid = Utils.findRequiredViewAsType(source, R.id.edt_name_paid, "field 'mEdtClientPaid'", EditText.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", LinearLayout.class);
    target.mLayoutAddImage = Utils.findRequiredViewAsType(source, R.id.layout_add_image, "field 'mLayoutAddImage'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'mNote'", EditText.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first, so the field can be cleared before the fragment's
    // fields are.
    TaskDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference here drops this object's hold on the fragment, so a binding kept after
    // unbind does not keep the fragment reachable.
    this.target = null;

    // Each field set in the constructor is reset here, releasing the fragment's references to the
    // old view tree. A field left out would keep its widget, and through its parent links the
    // whole hierarchy, reachable after the view is destroyed.
    target.mTxtTaskName = null;
    target.mTxtBuildingName = null;
    target.mTxtApartMentName = null;
    target.mTxtStartTime = null;
    target.mTxtEndTime = null;
    target.mLayoutDescription = null;
    target.mTxtDescriptionDetail = null;
    target.mLayoutNote = null;
    target.mTxtNote = null;
    target.mAvatarCustomer = null;
    target.mAvatarSupportTransaction = null;
    target.mTxtCustomerName = null;
    target.mTxtSupportName = null;
    target.mFeeAmount = null;
    target.mBtnRefuse = null;
    target.mBtnFinishTask = null;
    target.mBtnCancelTask = null;
    target.mBtnCancel = null;
    target.mBtnStart = null;
    target.mLayoutControl = null;
    target.mLayoutRefuse = null;
    target.mLayoutCustomer = null;
    target.mLayoutCheckPayment = null;
    target.mBtnAddImage = null;
    target.mLayoutImage = null;
    target.mLayoutDetail = null;
    target.mBtnCallCustomer = null;
    target.mBtnCallSupport = null;
    target.mCustomerComment = null;
    target.mTaskTotal = null;
    target.mRatingBar = null;
    target.mLayoutRating = null;
    target.mLayoutTotal = null;
    target.mLayoutBuiding = null;
    target.mLayoutPeoples = null;
    target.recyclerView = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mLayoutExecution = null;
    target.mLayoutStartTime = null;
    target.mLayoutEndTime = null;
    target.mTxtExecutionStartTime = null;
    target.mTxtExecutionEndTime = null;
    target.mLayoutClientPayment = null;
    target.mLayoutNotiPayment = null;
    target.mLine = null;
    target.mTxtClientPaid = null;
    target.mBtnPayment = null;
    target.mEdtClientPaid = null;
    target.mParentLayout = null;
    target.mLayoutAddImage = null;
    target.rvPhoto = null;
    target.mNote = null;
    target.txtNote = null;
  }
}
