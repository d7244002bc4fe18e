/*
 * Deprecated contract for a task-detail screen that receives the TaskDetail domain model and
 * spreads it across many section callbacks: workers, rating, totals, customer, home and building,
 * execution time, description and note. It also covers image display and upload checks, payment
 * state and payer name, refuse reasons, per-position control toggles, loading and typed errors.
 */
package vn.alralin.pama.views;

import android.content.Context;

import com.vn.alralin.domain.model.Customer;
import com.vn.alralin.domain.model.RefuseTask;
import com.vn.alralin.domain.model.TaskDetail;

import java.util.List;

/**
 * interface TaskDetailView extend from BaseView
 */
@Deprecated
public interface TaskDetailView extends BaseView {
    void onShowDetailView(TaskDetail taskDetail);
    void onShowPeoplesWorkView(TaskDetail taskDetail);
    void onShowRatingView(TaskDetail taskDetail);

    void onUpdateStatusView(int status);
    void onShowTotalView(TaskDetail taskDetail);
    void onShowCustomerView(Customer customer);
    void onShowHomeAndBuildingView(TaskDetail taskDetail);
    void onShowDescriptionView(String description);
    void onShowNoteView(String note);
    void onShowExecutionTimeView(TaskDetail taskDetail);
    void addImageView();
    void checkUploadFile(int statusTaskDetail, String data);
    void onShowCheckPaymentView(boolean isShow, String namePaid, int position);
    void onShowNamePaidView(String name);
    void showImagesTask(String[] arrImages);
    void onShowRefuseView(List<RefuseTask> refuseTasks);
    void onUpdateTitleBar();
    void showControlView(int position, boolean isValue);
    void onPaymentSuccess(String namePaid);
    void onMessageError(String message, int typeView);
    void onLoadingView(boolean isShow);
    Context getMyContext();
    /**
     * One of only two members that hand data back to the caller instead of receiving it, the other
     * being getMyContext.
     */
    List<String> getPhotos();
    void showImagesFinishTask(String[] images, String time);
}
