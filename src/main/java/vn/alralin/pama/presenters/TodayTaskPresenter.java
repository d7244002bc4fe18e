/*
 * Drives the list of today's and in-process tasks for the logged-in user. loadData fetches the
 * first 200 tasks and hands them to TodayTaskView, keeping the latest response in taskEnt.
 * updateTaskStatus sends a status change and reports the result back to the view. While a view is
 * attached, the presenter is registered on the default EventBus. UpdateTaskEvent and
 * NotiBadgeEvent reload the list, TotalTaskTodayEvent updates the title count and MonthEvent
 * resets the view's date range.
 */
package vn.alralin.pama.presenters;

import android.util.Log;

import com.google.gson.JsonObject;
import com.vn.alralin.domain.request.ChangeStatusRequest;
import com.vn.alralin.domain.request.TaskPayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.MonthEvent;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.eventbus.TotalTaskTodayEvent;
import vn.alralin.pama.eventbus.UpdateTaskEvent;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.TodayTaskView;

public class TodayTaskPresenter extends BasePresenter<TodayTaskView> {

  private final String TAG = TodayTaskPresenter.class.getName();
  /**
   * Holds the most recent task response, set in loadData's onNext or by external callers of
   * setPmJobEnt.
   */
  private TaskEnt taskEnt;

  public TodayTaskPresenter() {
  }

  public void setPmJobEnt(TaskEnt taskEnt) {
    this.taskEnt = taskEnt;
  }

  /**
   * Requests one page of tasks for the current user and, on success, updates the no-data state,
   * the list and the title count.
   */
  public void loadData(boolean canShowView) {
    if (isViewAttached()) {
      PMUser currentLoginUser =
          DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
      JsonObject object = new JsonObject();
      object.addProperty("userId", currentLoginUser.userId);
      // Asks for offset 0 with a limit of 200, so one call returns at most the first 200 tasks.
      object.addProperty("limit", 200);
      object.addProperty("offset", 0);
      Log.d(TAG, object.toString());
      addCompositeDisposable(
          NetworkService.getListJobToday(currentLoginUser.token, object).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new Action() {
            @Override public void run() throws Exception {
              if (isViewAttached()) getView().onLoading(false);
            }
          }).subscribeWith(
              new DisposableObserver<TaskEnt>() {
                @Override public void onNext(TaskEnt pmJobEnt) {
                  // The no-data view is shown only when both lists are empty. For example, 0 today
                  // tasks and 3 in-process tasks still shows data.
                  getView().onNoDataView(
                      pmJobEnt.todayTasks.size() == 0 && pmJobEnt.inprocessTasks.size() == 0);
                  Log.d(TAG + " Response", pmJobEnt.toString());
                  getView().onDisplayData(pmJobEnt);
                  setPmJobEnt(pmJobEnt);
                  getView().onLoading(false);
                  // The title count is the sum of both lists, for example 2 in-process plus 5
                  // today gives 7. The leading unary plus has no effect.
                  getView().showTaskCountTitle(
                      +pmJobEnt.inprocessTasks.size() + pmJobEnt.todayTasks.size());
                }

                @Override public void onError(Throwable e) {
                  getView().onLoading(false);
                  if (!PMApplication.Companion.isChangePassword())
                    getView().onMessageError(e.getMessage(), 2);
                }

                @Override public void onComplete() {
                }
              }));
    }
  }

  /**
   * Changes a task's status from the list with an empty note and no photos.
   */
  public void updateTaskStatus(final int taskId, final int status) {
    if (isViewAttached()) {
      PMUser currentLoginUser =
          DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
      ChangeStatusRequest changeStatusRequest = new ChangeStatusRequest();
      changeStatusRequest.userId = currentLoginUser.userId;
      changeStatusRequest.taskId = taskId;
      changeStatusRequest.note = "";
      changeStatusRequest.status = status;
      Log.d(TAG, changeStatusRequest.toString());
      addCompositeDisposable(NetworkService.updateStatus(currentLoginUser.token, changeStatusRequest)
          .subscribeOn(
              Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<TaskPayInfo>() {
            @Override public void onNext(TaskPayInfo taskPayInfo) {
              // Passes back the same taskId and status together with the server's canPay flag, so
              // the view can update that row without a full reload.
              getView().onChangeTaskStatus(taskId, status, taskPayInfo.canPay);
              getView().onLoading(false);
            }

            @Override public void onError(Throwable e) {
              getView().onLoading(false);
              if (!PMApplication.Companion.isChangePassword())
                getView().onMessageError(e.getMessage(), 2);
            }

            @Override public void onComplete() {

            }
          }));
    }
  }

  /**
   * Registers only after the view is attached, so event handlers that check isViewAttached can
   * reach the view.
   */
  @Override public void attachView(TodayTaskView view) {
    super.attachView(view);
    EventBus.getDefault().register(this);
  }

  /**
   * Unregisters before detaching, so the bus no longer delivers events to this presenter once the
   * view is gone.
   */
  @Override public void detachView(boolean retainInstance) {
    EventBus.getDefault().unregister(this);
    super.detachView(retainInstance);
  }

  /**
   * Handlers run on the main thread because they touch the view directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeTitleTotalTask(TotalTaskTodayEvent taskTodayEvent) {
    if (isViewAttached()) {
      getView().showTaskCountTitle(taskTodayEvent.total);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateTask(UpdateTaskEvent updateTaskEvent) {
    if (isViewAttached()) {
      loadData(false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void loadTasks(NotiBadgeEvent notiBadgeEvent) {
    if (isViewAttached()) {
      loadData(false);
    }
  }

  /**
   * Forwards the event's start and end milliseconds and its type unchanged to the view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changeMonth(MonthEvent monthEvent) {
    if (isViewAttached()) {
      getView().onResetData(monthEvent.fromMilisecond, monthEvent.toMilisecond, monthEvent.type);
    }
  }

  @Override public void onNewViewStateInstance() {

  }
}
