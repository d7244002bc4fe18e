/*
 * Shows one task's details and lets the worker start, finish, cancel or take payment for it
 * through TaskDetailPresenter, while implementing the TaskDetailView callbacks that fill the
 * screen. onShowDetailView caches the TaskDetail and hands it to per-section methods, which show
 * or hide layouts by the task's stage, status and payment state. Several of these read the cached
 * mTaskDetail, so it must be stored first. Button taps go through onClick to the presenter or to
 * the hosting TaskDetailActivity's popups, and popup results return through the dialog listener
 * methods. Finishing with photos runs a chain: uploadFiles(0), then checkUploadFile for each
 * uploaded index, then updateTaskStatus once the last url is stored.
 */
package vn.alralin.pama.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.viewpagerindicator.CirclePageIndicator;
import com.vn.alralin.domain.model.Customer;
import com.vn.alralin.domain.model.OtherUser;
import com.vn.alralin.domain.model.RefuseTask;
import com.vn.alralin.domain.model.TaskDetail;
import com.vn.alralin.domain.model.TaskLocation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AddImageActivity;
import vn.alralin.pama.activities.BaseActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.adapters.HorizontalPhotosAdapter;
import vn.alralin.pama.adapters.PeopleAdapter;
import vn.alralin.pama.adapters.SlidingImagesAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.common.imagepicker.Image;
import vn.alralin.pama.eventbus.UpdateTaskEvent;
import vn.alralin.pama.fragments.dialogs.OtherUserDialogFragment;
import vn.alralin.pama.interfaces.DialogCancelListener;
import vn.alralin.pama.interfaces.DialogListener;
import vn.alralin.pama.interfaces.OtherUserListener;
import vn.alralin.pama.presenters.TaskDetailPresenter;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.TaskDetailView;

/**
 * Fragment hosted only by TaskDetailActivity: onViewCreated and several handlers cast the host
 * activity to that type, and the cast fails under any other host.
 */
@Deprecated
public class TaskDetailFragment extends BaseFragment<TaskDetailView, TaskDetailPresenter>
        implements TaskDetailView, View.OnClickListener, DialogListener, DialogCancelListener, OtherUserListener {

    /**
     * Host activity cast once in onViewCreated. Used for the progress dialog, while other calls
     * cast getActivity() again.
     */
    TaskDetailActivity mActivity;

    @BindView(R.id.start_time)
    TextView mTxtStartTime;

    @BindView(R.id.end_time)
    TextView mTxtEndTime;

    @BindView(R.id.avatar_customer)
    SimpleDraweeView mAvatarCustomer;

    @BindView(R.id.avatar_support_transaction)
    SimpleDraweeView mAvatarSupportTransaction;

    @BindView(R.id.client_payment)
    TextView mTxtClientPaid;

    @BindView(R.id.support_transaction_name)
    TextView mTxtSupportName;

    @BindView(R.id.task_name)
    TextView mTxtTaskName;

    @BindView(R.id.btn_cancel_task)
    Button mBtnCancelTask;

    @BindView(R.id.edt_name_paid)
    EditText mEdtClientPaid;

    @BindView(R.id.layout_client_payment)
    LinearLayout mLayoutClientPayment;

    @BindView(R.id.btn_start)
    Button mBtnStart;

    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    @BindView(R.id.btn_payment)
    Button mBtnPayment;

    @BindView(R.id.btn_refuse_detail)
    TextView mBtnRefuse;

    @BindView(R.id.btn_finish_task)
    Button mBtnFinishTask;

    @BindView(R.id.btn_call_customer)
    ImageView mBtnCallCustomer;

    @BindView(R.id.btn_call_support)
    ImageView mBtnCallSupport;

    @BindView(R.id.layout_image)
    RelativeLayout mLayoutImage;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @BindView(R.id.layout_detail)
    NestedScrollView mLayoutDetail;

    @BindView(R.id.layout_control)
    LinearLayout mLayoutControl;

    @BindView(R.id.txtNote)
    TextView txtNote;

    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;

    private HorizontalPhotosAdapter mPhotoAdapter;

    @BindView(R.id.layout_description)
    LinearLayout mLayoutDescription;

    @BindView(R.id.description_detail)
    TextView mTxtDescriptionDetail;

    @BindView(R.id.note)
    TextView mTxtNote;

    @BindView(R.id.layout_note)
    LinearLayout mLayoutNote;

    @BindView(R.id.layout_refuse)
    LinearLayout mLayoutRefuse;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout_peoples)
    RelativeLayout mLayoutPeoples;

    @BindView(R.id.task_total)
    TextView mTaskTotal;

    @BindView(R.id.layout_total)
    LinearLayout mLayoutTotal;

    @BindView(R.id.building_name)
    TextView mTxtBuildingName;

    @BindView(R.id.layout_building)
    LinearLayout mLayoutBuiding;

    @BindView(R.id.parent_layout)
    LinearLayout mParentLayout;

    @BindView(R.id.apartment_name)
    TextView mTxtApartMentName;

    @BindView(R.id.layout_rating)
    LinearLayout mLayoutRating;

    @BindView(R.id.customer_name)
    TextView mTxtCustomerName;

    @BindView(R.id.layout_customer)
    RelativeLayout mLayoutCustomer;

    @BindView(R.id.layout_execution_time)
    LinearLayout mLayoutExecution;

    @BindView(R.id.layout_start_time)
    LinearLayout mLayoutStartTime;

    @BindView(R.id.layout_end_time)
    LinearLayout mLayoutEndTime;

    @BindView(R.id.task_start_execution_time)
    TextView mTxtExecutionStartTime;

    @BindView(R.id.task_end_time)
    TextView mTxtExecutionEndTime;

    @BindView(R.id.layout_noti_payment)
    RelativeLayout mLayoutNotiPayment;

    @BindView(R.id.line)
    View mLine;

    @BindView(R.id.layout_check_payment)
    LinearLayout mLayoutCheckPayment;

    @BindView(R.id.feeamount_task)
    TextView mFeeAmount;

    @BindView(R.id.layout_add_image)
    LinearLayout mLayoutAddImage;

    @BindView(R.id.btnAddImage)
    View mBtnAddImage;

    @BindView(R.id.ratingbar)
    RatingBar mRatingBar;

    @BindView(R.id.customer_comment)
    TextView mCustomerComment;

    @BindView(R.id.edtNote)
    EditText mNote;

    /**
     * Urls of uploaded photos, indexed by position in the photo adapter's list. It is sized lazily
     * in checkUploadFile and reset to null each time finishing starts.
     */
    private String[] photos;

    /**
     * Last task shown. It stays null until onShowDetailView runs, and click and payment handlers
     * read and change it in place.
     */
    private TaskDetail mTaskDetail;

    private int mTaskId;

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ButterKnife bind must run before any listener is set, because every @BindView field
        // is null until then.
        super.onViewCreated(view, savedInstanceState);
        mActivity = (TaskDetailActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);
        mTaskId = getActivity().getTaskId();
        mBtnFinishTask.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnCancelTask.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);
        mBtnCallCustomer.setOnClickListener(this);
        mBtnCallSupport.setOnClickListener(this);
        mBtnRefuse.setOnClickListener(this);
        mBtnPayment.setOnClickListener(this);
        // A tap on the parent layout hides the keyboard; see the parent_layout case in onClick.
        mParentLayout.setOnClickListener(this);
        mBtnAddImage.setOnClickListener(this);
        ((BaseActivity) getActivity()).logEvent("TaskDetailFragment");
        // 0 is LinearLayoutManager.HORIZONTAL, so the photo strip scrolls sideways.
        int layoutManagerType = 0;
        mPhotoAdapter = new HorizontalPhotosAdapter(getContext(), new ArrayList<>());
        // Whenever the adapter's image list changes, the strip fades in or out depending on
        // whether any image is left.
        mPhotoAdapter.setOnImageListChanged(position -> updateImageSelectorLayout(mPhotoAdapter.getImageNameList()));
        LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(getContext(), layoutManagerType, false);
        rvPhoto.setLayoutManager(selectedLayoutManager);
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.setAdapter(mPhotoAdapter);
    }

    /**
     * Fades the photo strip to fully shown when the list has at least one entry and to fully
     * transparent when it is empty, over 200 ms. The view stays in the layout either way, so its
     * space is kept.
     */
    private void updateImageSelectorLayout(List<String> imageSelectedList) {
        float alpha;
        alpha = imageSelectedList.size() > 0 ? 1.0f : 0f;

        rvPhoto.animate().alpha(alpha).setDuration(200).start();
    }

    @Override
    public void onNewViewStateInstance() {
        super.onNewViewStateInstance();
        // With no network nothing loads. Otherwise a cached detail is redrawn without a new
        // request, and only a first load asks the presenter.
        if (checkNetwork()) {
            if (mTaskDetail == null) {
                getPresenter().getTaskDetail(mTaskId);
            } else {
                onShowDetailView(mTaskDetail);
            }
        }
    }

    public TaskDetail getTaskDetail() {
        return mTaskDetail;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onViewCreated; views must not be touched after
        // this.
        unbinder.unbind();
    }

    @Override
    public void showImagesTask(String[] arrURL) {
        // A null or empty array hides the whole image area, so the pager never gets an empty
        // adapter.
        if (arrURL == null || arrURL.length == 0) {
            mLayoutImage.setVisibility(View.GONE);
        } else {
            mLayoutImage.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new SlidingImagesAdapter(getMyContext(), arrURL));
            // The dot indicator is attached only for two or more images; with one image no dots
            // are wired.
            if (arrURL.length > 1)
                mIndicator.setViewPager(mViewPager);
        }
    }

    /**
     * Chooses which controls to show from the task's stage and the given status. FUTURE tasks show
     * no actions. HISTORY tasks show only the payment entry when isPayment is true. Current tasks
     * follow the status: STARTING shows Finish and the photo area, NONE shows the start/cancel
     * control bar, and others show nothing. Reads mTaskDetail, so it must be set before this is
     * called.
     */
    @Override
    public void showControlView(int statusTask, boolean isPayment) {
        if (mTaskDetail.taskStage == Constants.TaskType.FUTURE.getType()) {
            if (statusTask == Constants.TaskState.WAITING_CANCEL.getState()) {
                mBtnCancelTask.setVisibility(View.GONE);
            } else {
                mBtnCancelTask.setVisibility(View.GONE);
            }
            mBtnFinishTask.setVisibility(View.GONE);
            mLayoutControl.setVisibility(View.GONE);
            mLayoutClientPayment.setVisibility(View.GONE);
            mBtnPayment.setVisibility(View.GONE);
            mLayoutAddImage.setVisibility(View.GONE);
        } else {
            if (mTaskDetail.taskStage == Constants.TaskType.HISTORY.getType()) {
                mBtnFinishTask.setVisibility(View.GONE);
                mBtnCancelTask.setVisibility(View.GONE);
                mLayoutControl.setVisibility(View.GONE);
                mLayoutAddImage.setVisibility(View.GONE);

                if (isPayment) {
                    mLayoutClientPayment.setVisibility(View.VISIBLE);
                    mBtnPayment.setVisibility(View.VISIBLE);
                } else {
                    mLayoutClientPayment.setVisibility(View.GONE);
                    mBtnPayment.setVisibility(View.GONE);
                }
            } else {
                // A current task that is FINISHED but still has NEW payment status is treated like
                // history: only the payment entry, if allowed. The return below skips the rating
                // update at the end of the method.
                if (mTaskDetail.paymentStatus == Constants.TaskPayment.NEW.getType() && statusTask == Constants.TaskState.FINISHED.getState()) {
                    mBtnFinishTask.setVisibility(View.GONE);
                    mBtnCancelTask.setVisibility(View.GONE);
                    mLayoutControl.setVisibility(View.GONE);
                    mLayoutAddImage.setVisibility(View.GONE);

                    if (isPayment) {
                        mLayoutClientPayment.setVisibility(View.VISIBLE);
                        mBtnPayment.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutClientPayment.setVisibility(View.GONE);
                        mBtnPayment.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    mLayoutClientPayment.setVisibility(View.GONE);

                    if (statusTask == Constants.TaskState.STARTING.getState()) {
                        mBtnFinishTask.setVisibility(View.VISIBLE);
                        mBtnCancelTask.setVisibility(View.GONE);
                        mLayoutControl.setVisibility(View.GONE);
                        mLayoutAddImage.setVisibility(View.VISIBLE);
                    } else if (statusTask == Constants.TaskState.NONE.getState()) {
                        mBtnFinishTask.setVisibility(View.GONE);
                        mBtnCancelTask.setVisibility(View.GONE);
                        mLayoutControl.setVisibility(View.VISIBLE);
                        mLayoutAddImage.setVisibility(View.GONE);
                    } else {
                        mBtnFinishTask.setVisibility(View.GONE);
                        mBtnCancelTask.setVisibility(View.GONE);
                        mLayoutControl.setVisibility(View.GONE);
                        mLayoutAddImage.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Rating is shown only for FINISHED tasks. The early return above leaves it as it was for
        // finished, unpaid current tasks.
        mLayoutRating.setVisibility((statusTask == Constants.TaskState.FINISHED.getState()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingView(boolean isShow) {
        if (isShow) {
            mActivity.showProgressDialog();
        } else {
            mActivity.dismissProgressDialog();
        }
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void onMessageError(String mess, int typeIcon) {
        // Errors are shown only while the network check passes.
        if (checkNetwork()) {
            ((TaskDetailActivity) getActivity()).showPopupDefault(mess, typeIcon);
        }
    }

    @Override
    public void onShowDetailView(TaskDetail taskDetail) {
        // Cached first, because showControlView and onShowCheckPaymentView below read mTaskDetail
        // rather than their arguments.
        mTaskDetail = taskDetail;
        mTxtTaskName.setText(taskDetail.title);
        mTxtStartTime.setText(Utils.getDateTimeFormat(getMyContext(), taskDetail.startTime, false));
        mTxtEndTime.setText(Utils.getDateTimeFormat(getMyContext(), taskDetail.finishTime, false));

        // Without supporter info the supporter name and avatar keep whatever they showed before.
        if (taskDetail.supporterInfo != null) {
            mTxtSupportName.setText(taskDetail.supporterInfo.name);
            mAvatarSupportTransaction.setImageURI(taskDetail.supporterInfo.avatar);
        }

        // The order matters: showImagesFinishTask runs after showControlView and turns the
        // add-image area back on when the task already has photos or a comment.
        showControlView(taskDetail.status, taskDetail.canPay);
        onShowNoteView(taskDetail.note);
        onShowDescriptionView(taskDetail.content);
        onShowHomeAndBuildingView(taskDetail);
        onShowTotalView(taskDetail);
        onShowRatingView(taskDetail);
        showImagesTask(taskDetail.images);
        onShowCustomerView(taskDetail.customerInfo);
        onShowCheckPaymentView(taskDetail.isCashPayment, taskDetail.feeAmountFormat, taskDetail.paymentStatus);
        onShowPeoplesWorkView(taskDetail);
        onShowRefuseView(taskDetail.comments);
        onShowExecutionTimeView(taskDetail);
        onShowNamePaidView(taskDetail.paidByName);
        showImagesFinishTask(taskDetail.photos, taskDetail.comment);

        ((TaskDetailActivity) getActivity()).onUpdateTitle(taskDetail.status);
    }

    @Override
    public void onShowCustomerView(Customer customer) {

        // A missing customer hides the whole customer block, including the call button inside it.
        if (customer == null) {
            mLayoutCustomer.setVisibility(View.GONE);
            return;
        }

        mLayoutCustomer.setVisibility(View.VISIBLE);
        mTxtCustomerName.setText(customer.name);
        mAvatarCustomer.setImageURI(customer.avatar);
    }

    @Override
    public void onShowCheckPaymentView(boolean isCheckHome, String feeAmount, int paymentStatus) {
        if (isCheckHome) {
            mLayoutCheckPayment.setVisibility((mTaskDetail.status == Constants.TaskState.CANCEL.getState() || mTaskDetail.status == Constants.TaskState.WAITING_CANCEL.getState()) ? View.GONE : View.VISIBLE);
            mLayoutNotiPayment.setVisibility((paymentStatus == Constants.TaskPayment.PENDING.getType()) ? View.VISIBLE : View.GONE);
            mLine.setVisibility((paymentStatus == Constants.TaskPayment.PENDING.getType()) ? View.VISIBLE : View.GONE);
            mTxtClientPaid.setVisibility((paymentStatus == Constants.TaskPayment.PENDING.getType()) ? View.VISIBLE : View.GONE);
            if (paymentStatus == Constants.TaskPayment.NEW.getType()) {
                mFeeAmount.setText(String.format(getString(R.string.title_price), feeAmount));
            } else {
                mFeeAmount.setText(String.format(getString(R.string.title_feeamount_received), feeAmount));
            }

        } else {
            mLayoutCheckPayment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateStatusView(int statusTask) {
        // Changes only the cached status and the title. The control layout is not redrawn here,
        // and the UpdateTaskEvent goes to EventBus subscribers so other screens can refresh.
        mTaskDetail.status = statusTask;
        ((TaskDetailActivity) getActivity()).showPopupDefault(getString(R.string.noti_success), Constants.TypeIcon.SUCCESS.getType());
        EventBus.getDefault().post(new UpdateTaskEvent(true));
        ((TaskDetailActivity) getActivity()).onUpdateTitle(statusTask);
    }

    @Override
    public void onShowRatingView(TaskDetail taskDetail) {

        // Rate arrives as text and is parsed with Float.valueOf, so a non-numeric value throws.
        // Empty or null values leave the bar unchanged.
        if (taskDetail.rate != null && !taskDetail.rate.isEmpty()) {
            mRatingBar.setStar(Float.valueOf(taskDetail.rate));
        }

        if (taskDetail.rateComment != null && !taskDetail.rateComment.isEmpty()) {
            mCustomerComment.setText(taskDetail.rateComment);
        }
    }

    @Override
    public void onShowTotalView(TaskDetail taskDetail) {
        // A null or empty count hides the total row; TextUtils.isEmpty alone already covers both
        // cases.
        if (taskDetail.count == null || TextUtils.isEmpty(taskDetail.count)) {
            mLayoutTotal.setVisibility(View.GONE);
        } else {
            mLayoutTotal.setVisibility(View.VISIBLE);
            mTaskTotal.setText(taskDetail.count);
        }
    }

    @Override
    public void onShowHomeAndBuildingView(TaskDetail taskDetail) {
        // 0 is used both as the "no service request" marker and as the index of the first location
        // below.
        int mBuildingId = 0;
        // With no service request the building row is hidden, but its text is still built from
        // every location. For example, locations (A, B1) and (C, B2) build "A (B1), C (B2), " and
        // the substring drops the last two characters, giving "A (B1), C (B2)". A null or empty
        // location list makes the loop or substring throw, and the catch leaves the old text.
        if (taskDetail.serviceRequestId == mBuildingId) {
            mLayoutBuiding.setVisibility(View.GONE);
            try {
                StringBuilder mTxtBuildingNames = new StringBuilder();

                for (TaskLocation mLocation : taskDetail.taskLocation) {
                    String mBuilding = String.format("%s (%s), ", mLocation.buildingName, mLocation.blockName);
                    mTxtBuildingNames.append(mBuilding);
                }
                String mName = mTxtBuildingNames.substring(0, mTxtBuildingNames.toString().length() - 2);
                mTxtBuildingName.setText(mName);
            } catch (Exception ex) {
            }
        } else {
            mLayoutBuiding.setVisibility(View.VISIBLE);
            // Only the first location is shown. The second line is the block alone, the apartment
            // alone, or "block - apartment" when both exist. For example, block "B1" and apartment
            // "12A" give "B1 - 12A", and both empty give "".
            if (taskDetail.taskLocation != null && !taskDetail.taskLocation.isEmpty()) {
                mTxtBuildingName.setText(taskDetail.taskLocation.get(mBuildingId).buildingName);
                String content = "";
                if (!TextUtils.isEmpty(taskDetail.taskLocation.get(mBuildingId).blockName) &&
                        TextUtils.isEmpty(taskDetail.taskLocation.get(mBuildingId).apartmentName)) {
                    content = taskDetail.taskLocation.get(mBuildingId).blockName;
                } else if (TextUtils.isEmpty(taskDetail.taskLocation.get(mBuildingId).blockName) &&
                        !TextUtils.isEmpty(taskDetail.taskLocation.get(mBuildingId).apartmentName)) {
                    content = taskDetail.taskLocation.get(mBuildingId).apartmentName;
                } else if (!TextUtils.isEmpty(taskDetail.taskLocation.get(mBuildingId).blockName) &&
                        !TextUtils.isEmpty(taskDetail.taskLocation.get(mBuildingId).apartmentName)) {
                    content = taskDetail.taskLocation.get(mBuildingId).blockName + " - " +
                            taskDetail.taskLocation.get(mBuildingId).apartmentName;
                }
                mTxtApartMentName.setText(content);
            }

        }
    }

    @Override
    public void onShowPeoplesWorkView(TaskDetail taskDetail) {

        if (taskDetail.otherUserInfos == null || taskDetail.otherUserInfos.size() == 0) {
            mLayoutPeoples.setVisibility(View.GONE);
            return;
        }

        mLayoutPeoples.setVisibility(View.VISIBLE);
        // The fragment is passed as the OtherUserListener, so tapping a person calls
        // onItemClickListener, which opens OtherUserDialogFragment.
        PeopleAdapter adapter = new PeopleAdapter(getContext(), taskDetail.otherUserInfos, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onShowRefuseView(List<RefuseTask> refuseTasks) {
        if (refuseTasks != null && refuseTasks.size() != 0) {
            mLayoutRefuse.setVisibility(View.GONE);
        } else {
            mLayoutRefuse.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowNoteView(String content) {

        // An empty note hides the section. Otherwise the label, a space and the note go into one
        // string.
        if (content == null || content.isEmpty()) {
            mLayoutNote.setVisibility(View.GONE);
            return;
        }


        mLayoutNote.setVisibility(View.VISIBLE);
        SpannableStringBuilder mStr = new SpannableStringBuilder(getString(R.string.str_note) + " " + content);
        // Exactly the first seven characters are bolded, whatever the label's length.
        mStr.setSpan(new StyleSpan(Typeface.BOLD), 0, 7,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mTxtNote.setText(mStr);
    }

    @Override
    public void onShowDescriptionView(String content) {
        if (content == null || content.isEmpty()) {
            mLayoutDescription.setVisibility(View.GONE);
            return;
        }
        mLayoutDescription.setVisibility(View.VISIBLE);
        SpannableStringBuilder mStr = new SpannableStringBuilder(getString(R.string.title_description_detail) + " " + content);
        // Exactly the first sixteen characters are bolded, whatever the label's length.
        mStr.setSpan(new StyleSpan(Typeface.BOLD), 0, 16,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mTxtDescriptionDetail.setText(mStr);
    }

    @Override
    public void onShowExecutionTimeView(TaskDetail taskDetail) {

        // Real execution times are shown only for FINISHED tasks. Each time is a string of epoch
        // milliseconds parsed with Long.valueOf, and each row hides on its own when its value is
        // missing.
        if (taskDetail.status != Constants.TaskState.FINISHED.getState()) {
            mLayoutExecution.setVisibility(View.GONE);
            return;
        }

        mLayoutExecution.setVisibility(View.VISIBLE);

        if (taskDetail.realStartTime == null || taskDetail.realStartTime.isEmpty()) {
            mLayoutStartTime.setVisibility(View.GONE);
        } else {
            mLayoutStartTime.setVisibility(View.VISIBLE);
            mTxtExecutionStartTime.setText(Utils.getDateTimeFormat(getMyContext(), Long.valueOf(taskDetail.realStartTime), false));
        }

        if (taskDetail.realFinishTime == null || taskDetail.realFinishTime.isEmpty()) {
            mLayoutEndTime.setVisibility(View.GONE);
        } else {
            mLayoutEndTime.setVisibility(View.VISIBLE);
            mTxtExecutionEndTime.setText(Utils.getDateTimeFormat(getMyContext(), Long.valueOf(taskDetail.realFinishTime), false));
        }
    }

    @Override
    public void onPaymentSuccess(String clientName) {
        // Updates the screen in place after a successful payment instead of reloading. It marks
        // the cached payment as PENDING, shows the pending notice and rating, and switches the fee
        // text to the received wording.
        mBtnPayment.setVisibility(View.GONE);
        mLayoutRating.setVisibility(View.VISIBLE);
        mLayoutNotiPayment.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
        mTaskDetail.paymentStatus = Constants.TaskPayment.PENDING.getType();
        onShowNamePaidView(clientName);
        mFeeAmount.setText(String.format(getString(R.string.title_feeamount_received), mTaskDetail.feeAmountFormat));
    }

    @Override
    public void onShowNamePaidView(String name) {
        // A null or empty payer name hides the line. Otherwise the name is placed into the
        // str_client_paid format.
        if (name == null || name.length() <= 0) {
            mTxtClientPaid.setVisibility(View.GONE);
        } else {
            mTxtClientPaid.setVisibility(View.VISIBLE);
            mTxtClientPaid.setText(String.format(getString(R.string.str_client_paid), name));
        }
    }

    @Override
    public void onUpdateTitleBar() {
        // Does nothing before the first detail load, because the title depends on the cached
        // status.
        if (mTaskDetail != null) {
            ((TaskDetailActivity) getActivity()).onUpdateTitle(mTaskDetail.status);
        }
    }

    @Override
    public void addImageView() {
        // Opens AddImageActivity with an empty extras bundle and no result request, so nothing it
        // picks comes back to onActivityResult; addNewImageView is the path that returns a result.
        Intent intent = new Intent(getMyContext(), AddImageActivity.class);
        intent.putExtras(new Bundle());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void showImagesFinishTask(String[] arrURL, String commemt) {

        // Once the task already has photos or a finish comment, the photo area turns read-only. It
        // stays visible, but the add button and the note editor are hidden.
        if ((arrURL != null && arrURL.length > 0) || (commemt != null && commemt.length() > 0)) {
            mLayoutAddImage.setVisibility(View.VISIBLE);
            mBtnAddImage.setVisibility(View.GONE);
            mNote.setVisibility(View.GONE);

            // for photos
            if (arrURL != null && arrURL.length > 0) {
                rvPhoto.setVisibility(View.VISIBLE);
                // Locally picked images are dropped first, so only the server photos are shown.
                mPhotoAdapter.removeLocalImages();
                mPhotoAdapter.getRemoteImageList();
                for (String url : arrURL) {
                    // A reload keeps the remote photos already shown, so each url is added once.
                    if (mPhotoAdapter.getRemoteImageNameList().contains(url)) continue;
                    Image.RemoteImage photo = new Image.RemoteImage(url);
                    mPhotoAdapter.addImage(photo);
                }
                mPhotoAdapter.visibleControlView(false);
                // Redraws the whole list because several images may have been added in the loop
                // above.
                mPhotoAdapter.notifyDataSetChanged();
            } else {
                rvPhoto.setVisibility(View.GONE);
            }

            // for note.
            if (commemt != null && commemt.length() > 0) {
                txtNote.setVisibility(View.VISIBLE);
                // Unlike the note section, this text is plain, with no bold label.
                txtNote.setText(getString(R.string.str_note) + " " + commemt);
            }
        }
    }

    @Override
    public List<String> getPhotos() {
        // Holds both local and remote image names; its size drives the upload chain in
        // checkUploadFile.
        return mPhotoAdapter.getImageNameList();
    }

    @Override
    public void checkUploadFile(int index, String url) {
        // The array is sized from the photo count when the first url of a round arrives.
        // btn_finish_task sets it back to null so each round starts fresh.
        if (photos == null) {
            photos = new String[getPhotos().size()];
        }

        // An empty or null url stops the chain, and the task is not finished. Otherwise the url is
        // stored at its index and the next index is uploaded. For example, with 3 photos, index 0
        // and 1 each request the next upload, and index 2 gives next = 3, which ends the chain
        // with the FINISHED update.
        if (url != null && !url.equals("")) {
            photos[index] = url;
            int next = index + 1;
            if (next < getPhotos().size()) {
                getPresenter().uploadFiles(next);
            } else {
                String mNoteStr = mNote.getText().toString();
                // The note is read from the editor at the end of the chain, so text typed during
                // uploads is included.
                getPresenter().updateTaskStatus(mTaskDetail.taskId, Constants.TaskState.FINISHED.getState(), mNoteStr, photos);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                if (checkNetwork()) {
                    // The real start time is set locally to the current epoch milliseconds before
                    // the presenter is asked to mark the task STARTING.
                    mTaskDetail.realStartTime = String.valueOf(System.currentTimeMillis());
                    getPresenter().updateTaskStatus(mTaskDetail.taskId, Constants.TaskState.STARTING.getState(), "", null);
                }
                break;

            case R.id.btn_cancel_task:
                ((TaskDetailActivity) getActivity()).showPopupCancelNotification(this, getString(R.string.title_get_cancel_payment), getString(R.string.title_accept_cancel));
                break;

            case R.id.btn_cancel:
                ((TaskDetailActivity) getActivity()).showPopupCancelNotification(this, getString(R.string.title_get_cancel_payment), getString(R.string.title_accept_cancel));
                break;

            case R.id.btn_payment:
                String mClientPaidName = mEdtClientPaid.getText().toString();
                // An empty payer name shows a popup and sends no payment request.
                if (mClientPaidName == null || mClientPaidName.length() <= 0) {
                    ((TaskDetailActivity) getActivity()).showPopupDefault(getString(R.string.str_username_paid), 3);
                } else {
                    getPresenter().payment(mTaskDetail.taskId, mClientPaidName, mTaskDetail.serviceRequestId);
                }
                break;

            case R.id.btn_finish_task:
                if (checkNetwork()) {
                    String mNoteStr = mNote.getText().toString();
                    // Clears the url array from any earlier round so checkUploadFile sizes a new
                    // one.
                    if (photos != null)
                        photos = null;
                    if (getPhotos().size() > 0) { // có chọn hình ảnh upload
                        getPresenter().uploadFiles(0);// upload hình ảnh
                    } else {
                        // With no photos the task is finished straight away, and photos is null
                        // here.
                        getPresenter().updateTaskStatus(mTaskDetail.taskId, Constants.TaskState.FINISHED.getState(), mNoteStr, photos);
                    }
                }

                break;

            case R.id.btn_call_customer:
                // Assumes customerInfo is present; the call button sits inside the customer block,
                // which is hidden when there is no customer.
                Intent mIntentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTaskDetail.customerInfo.phone));
                startActivity(mIntentPhone);
                break;

            case R.id.btn_call_support:
                // The supporter is optional, so with no supporter info the tap does nothing.
                if (mTaskDetail.supporterInfo != null) {
                    Intent mIntentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTaskDetail.supporterInfo.phone));
                    startActivity(mIntentCall);
                }
                break;

            case R.id.btn_refuse_detail:
                ((TaskDetailActivity) getActivity()).onRefuseTaskView(mTaskDetail.comments);
                break;

            case R.id.parent_layout:
                ((TaskDetailActivity) getActivity()).hideKeyBoard();
                break;

            case R.id.btnAddImage:
                addNewImageView();
                break;
        }
    }

    private void addNewImageView() {
        // Blocks adding once the image count reaches mMaxImageNumber and shows a toast with that
        // limit. Otherwise the picker's limit is MAX_IMAGE_NUMBER minus the remote photos already
        // shown, and it starts from the current local picks so they can be edited.
        if (mPhotoAdapter.getImageNameList().size() < Constants.mMaxImageNumber) {
            Intent intent = new Intent(getActivity(), AddImageActivity.class);
            intent.putExtra(Constants.SELECTOR_SHOW_CAMERA, true);
            intent.putExtra(Constants.SELECTOR_MAX_IMAGE_NUMBER, Constants.ImagePicker.MAX_IMAGE_NUMBER - mPhotoAdapter.getRemoteImageList().size());
            intent.putStringArrayListExtra(Constants.SELECTOR_INITIAL_SELECTED_LIST, mPhotoAdapter.getLocalImageNameList());
            // The request code must match the one checked in onActivityResult.
            startActivityForResult(intent, Constants.ActivityRequestCode.REQUEST_IMAGE_SELECTOR_CODE);
        } else {
            String message = getResources().getString(R.string.selector_reach_max_image_hint, Constants.mMaxImageNumber);
            Toast.makeText(getMyContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onAccept() {
        if (checkNetwork()) {
            // Accepting the default popup finishes the task with no note and no photos, skipping
            // the upload chain.
            getPresenter().updateTaskStatus(mTaskDetail.taskId, Constants.TaskState.FINISHED.getState(), "", null);
        }
    }

    @Override
    public void onAcceptCancel(String noteCancel) {
        // A cancel reason is required. An empty reason shows an error, and a non-empty one moves
        // the task to WAITING_CANCEL with the reason as its note.
        if (noteCancel.length() > 0) {
            if (checkNetwork()) {
                getPresenter().updateTaskStatus(mTaskDetail.taskId, Constants.TaskState.WAITING_CANCEL.getState(), noteCancel, null);
            }
        } else {
            onMessageError(getResources().getString(R.string.noti_input_text_cancel), 3);
        }

    }

    @Override
    public void onItemClickListener(OtherUser data) {
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        OtherUserDialogFragment.newInstance(data).show(getChildFragmentManager(), "other_user");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the image picker is handled; any other request code or a
        // cancelled result leaves the photos as they were.
        if (requestCode == Constants.ActivityRequestCode.REQUEST_IMAGE_SELECTOR_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imagesList = data.getStringArrayListExtra(Constants.SELECTOR_RESULTS);
            if (imagesList != null) {
                // The fade uses the returned list, so an empty selection hides the strip even when
                // remote photos remain.
                updateImageSelectorLayout(imagesList);
                // The returned list replaces all earlier local picks, and remote photos stay in
                // the adapter.
                mPhotoAdapter.removeLocalImages();
                for (String img : imagesList) {
                    Image mImage = new Image.LocalImage(img);
                    mPhotoAdapter.addImage(mImage);
                }

                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }
}
