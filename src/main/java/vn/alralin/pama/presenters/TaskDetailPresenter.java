/*
 * Loads one task's detail for the logged-in user and lets that user change its status, upload a
 * photo and record a payment. Each public method does nothing unless a view is attached. Each one
 * reads the current user from DbManager to get the token and user id, calls NetworkService on the
 * io scheduler and delivers the result to TaskDetailView on the main thread. Every subscription is
 * registered through addCompositeDisposable. A successful status change or payment calls
 * getTaskDetail again, so the view redraws from the server's copy. A status change also posts
 * UpdateTaskEvent, which TodayTaskPresenter handles by reloading its list.
 */
package vn.alralin.pama.presenters;

import android.util.Log;

import com.google.gson.JsonObject;
import com.vn.alralin.domain.model.TaskDetail;
import com.vn.alralin.domain.request.ChangeStatusRequest;
import com.vn.alralin.domain.request.TaskPayInfo;
import com.vn.alralin.domain.request.UploadFileResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import vn.alralin.pama.R;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.UpdateTaskEvent;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.FileUtil;
import vn.alralin.pama.views.TaskDetailView;

@Deprecated
public class TaskDetailPresenter extends BasePresenter<TaskDetailView> {

  /**
   * Log tag built from the fully qualified class name.
   */
  private final String TAG = TaskDetailPresenter.class.getName();

  public TaskDetailPresenter() {
  }

  /**
   * Shows the loading state, fetches the task by id for the current user and passes it to
   * onShowDetailView. The other methods call this again after a successful change.
   */
  public void getTaskDetail(final int taskId) {
    if (isViewAttached()) {
      getView().onLoadingView(true);
      // The stored user supplies both the request token and the user id sent with the query.
      PMUser currentLoginUser =
          DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
      addCompositeDisposable(
          NetworkService.getTaskDetail(currentLoginUser.token, taskId, currentLoginUser.userId, true)
              .subscribeOn(
                  Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new DisposableObserver<TaskDetail>() {
                // Loading is cleared before the detail is shown, so the view redraws with the
                // spinner already hidden.
                @Override public void onNext(TaskDetail taskDetail) {
                  getView().onLoadingView(false);
                  getView().onShowDetailView(taskDetail);
                }

                @Override public void onError(Throwable e) {
                  getView().onLoadingView(false);
                  // The error text reaches the view only while
                  // PMApplication.Companion.isChangePassword() returns false. Either way, loading
                  // has already been cleared.
                  if (!PMApplication.Companion.isChangePassword())
                    getView().onMessageError(e.getMessage(), 2);
                }

                @Override public void onComplete() {
                }
              }));
    }
  }

  /**
   * Sends the new status with an optional note and an array of photo values, which is passed as
   * given into the request's photos field.
   */
  public void updateTaskStatus(final int taskId, final int status, String note, String[] images) {
    if (isViewAttached()) {
      getView().onLoadingView(true);
      PMUser currentLoginUser =
          DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
      ChangeStatusRequest statusRequest = new ChangeStatusRequest();
      statusRequest.userId = currentLoginUser.userId;
      statusRequest.taskId = taskId;
      statusRequest.note = note;
      statusRequest.status = status;
      statusRequest.photos = images;

      // The request is logged before sending, so the exact payload appears in debug output.
      Log.d(TAG, statusRequest.toString());
      addCompositeDisposable(NetworkService.updateStatus(currentLoginUser.token, statusRequest)
          .subscribeOn(
              Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<TaskPayInfo>() {
            // The returned TaskPayInfo is not read here. The view is refreshed by refetching the
            // whole task instead.
            @Override public void onNext(TaskPayInfo pmJob) {
              getView().onLoadingView(false);
              getTaskDetail(taskId);
              // Tells other screens that a task changed. TodayTaskPresenter reloads its list when
              // it receives this event.
              EventBus.getDefault().post(new UpdateTaskEvent(true));
            }

            @Override public void onError(Throwable e) {
              getView().onLoadingView(false);
              if (!PMApplication.Companion.isChangePassword())
                getView().onMessageError(e.getMessage(), 2);
            }

            @Override public void onComplete() {

            }
          }));
    }
  }

  /**
   * The position indexes into the view's getPhotos() list and is echoed back in checkUploadFile,
   * so the view can match each result to its photo.
   */
  public void uploadFiles(final int position) {
    if (isViewAttached()) {
      getView().onLoadingView(true);
      PMUser currentLoginUser =
          DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
      String photoPath = getView().getPhotos().get(position);
      // The photo is resized and compressed into a new file named with the current time in
      // milliseconds, so each call writes a distinct name rather than overwriting earlier output.
      String newPathPicture = FileUtil.resizeAndCompressImageBeforeSend(getView().getMyContext(),
          photoPath,
          "/PAMA_" + System.currentTimeMillis() + ".jpg");
      File file = new File(newPathPicture);
      // If the compressed file is missing, no request is made and the view gets a string-resource
      // error instead.
      if (file.exists()) {
        addCompositeDisposable(
            NetworkService.uploadFiles(currentLoginUser.token, "task", file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UploadFileResponse>() {
                  @Override public void onNext(UploadFileResponse uploadFileResponses) {
                    // Only the first entry of the response list is reported, as the uploaded value
                    // for this position.
                    getView().checkUploadFile(position, uploadFileResponses.list[0]);
                  }

                  @Override public void onError(Throwable e) {
                    getView().onLoadingView(false);
                    // An empty string tells checkUploadFile that this position failed, so the view
                    // can tell it apart from a successful upload.
                    getView().checkUploadFile(position, "");
                    if (!PMApplication.Companion.isChangePassword())
                      getView().onMessageError(e.getMessage(), 2);
                  }

                  @Override public void onComplete() {
                  }
                }));
      } else {
        getView().onLoadingView(false);
        getView().onMessageError(getView().getMyContext().getString(R.string.str_file_not_exists),
            2);
      }
    }
  }

  /**
   * The body carries only serviceRequestId and paidByName. The taskId is used only to reload the
   * detail afterwards.
   */
  public void payment(final int taskId, String paidByName, int serviceRequestId) {
    if (isViewAttached()) {
      getView().onLoadingView(true);
      PMUser currentLoginUser =
          DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
      JsonObject object = new JsonObject();
      object.addProperty("serviceRequestId", serviceRequestId);
      object.addProperty("paidByName", paidByName);
      Log.d(TAG, object.toString());
      addCompositeDisposable(NetworkService.payment(currentLoginUser.token, object)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<Boolean>() {
            // The Boolean is not inspected, so any emitted value, true or false, triggers the
            // reload.
            @Override public void onNext(Boolean state) {
              getView().onLoadingView(false);
              getTaskDetail(taskId);
            }

            @Override public void onError(Throwable e) {
              getView().onLoadingView(false);
              if (!PMApplication.Companion.isChangePassword())
                getView().onMessageError(e.getMessage(), 2);
            }

            @Override public void onComplete() {

            }
          }));
    }
  }

  /**
   * No view state needs initialising for this presenter.
   */
  @Override public void onNewViewStateInstance() {

  }
}
