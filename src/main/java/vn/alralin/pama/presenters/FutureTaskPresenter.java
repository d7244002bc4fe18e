/*
 * Loads future tasks grouped by date for the stored user, and also loads the tasks of a single
 * date. It registers with the default EventBus on attach and unregisters before detach. A
 * NotiBadgeEvent reloads the list, and a MonthEvent passes the new range and type to the view.
 * Each successful list load is also kept in the taskEnt field.
 */
package vn.alralin.pama.presenters;

import android.util.Log;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.MonthEvent;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.TaskByDateEnt;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.models.TaskGroup;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.FutureTaskView;

public class FutureTaskPresenter extends BaseDataPresenter<TaskEnt, FutureTaskView> {
    private final int pageIndex = 0;
    private final String TAG = FutureTaskPresenter.class.getName();
    /**
     * Last TaskEnt returned by loadData; this is separate from the inherited data field, which
     * this class does not set.
     */
    private TaskEnt taskEnt;

    public FutureTaskPresenter() {

    }

    public void setPmJobEnt(TaskEnt taskEnt) {
        this.taskEnt = taskEnt;
    }

    /**
     * pullToRefresh is not sent to the server; it is only passed to showError on failure.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().onLoading(true);
            PMUser me = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject object = new JsonObject();
            object.addProperty("userId", me.userId);
            // One request for up to 200 entries from offset 0; loadMoreData does nothing, so no
            // further pages are requested.
            object.addProperty("limit", 200);
            object.addProperty("offset", 0);
            Log.d(TAG, object.toString());
            addCompositeDisposable(NetworkService.getListJobFuture(me.token, object).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<TaskEnt>() {
                        @Override
                        public void onNext(TaskEnt taskEnt) {
                            // Updates the view in order: empty state, list, task count, content.
                            // It then stores the result and turns loading off.
                            getView().onNoDataView(taskEnt.futureTasks.size() == 0);
                            getView().onDisplayData(taskEnt.futureTasks);
                            // The count is the number of tasks in all groups, e.g. groups of 2 and
                            // 3 tasks give 5, not the group count 2.
                            getView().showTaskCountTitle(getTotalTasks(taskEnt.futureTasks));
                            getView().showContent();
                            setPmJobEnt(taskEnt);
                            getView().onLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading is turned off even when the change-password flag causes the
                            // error itself to be ignored.
                            getView().onLoading(false);
                            if (!PMApplication.Companion.isChangePassword()) {
                                getView().showError(e, pullToRefresh);
                                getView().onMessageError(e.getMessage(), 2);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    /**
     * Sums the task list sizes of every group; an empty group list gives 0.
     */
    private int getTotalTasks(List<TaskGroup> taskGroups) {
        int total = 0;
        for(TaskGroup taskGroup : taskGroups) {
            total += taskGroup.tasks.size();
        }

        return total;
    }

    /**
     * Sends only fromDate, in milliseconds, with the same 200/0 limit and offset; no toDate is
     * sent.
     */
    public void getTasksByDate(long milisecond) {
        if (isViewAttached()) {
            PMUser me = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject object = new JsonObject();
            object.addProperty("userId", me.userId);
            object.addProperty("fromDate", milisecond);
            object.addProperty("limit", 200);
            object.addProperty("offset", 0);
            Log.d(TAG, object.toString());
            addCompositeDisposable(NetworkService.getPagingTaskByDate(me.token, object).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<TaskByDateEnt>() {
                        @Override
                        public void onNext(TaskByDateEnt taskEnt) {
                            // Unlike loadData, this call does not touch the loading view or store
                            // its result.
                            getView().onNoDataView(taskEnt.tasks.size() == 0);
                            getView().onDisplayTaskByDate(taskEnt.tasks);
                            getView().showContent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!PMApplication.Companion.isChangePassword()) {
                                getView().onMessageError(e.getMessage(), 2);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    @Override
    public void attachView(FutureTaskView view) {
        super.attachView(view);
        // Registering after super.attachView means the CompositeDisposable exists before any event
        // can start loadData.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering before super.detachView stops new events from reaching the presenter while
        // it detaches.
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    /**
     * The event's contents are ignored; any NotiBadgeEvent triggers a full reload that is not a
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadTasks(NotiBadgeEvent event) {
        if (isViewAttached()) {
            loadData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMonth(MonthEvent event) {
        if (isViewAttached()) {
            // Only forwards the event's range and type; the view decides what to reload.
            getView().onResetData(event.fromMilisecond, event.toMilisecond, event.type);
        }
    }

    /**
     * Paging is not supported; this does nothing.
     */
    @Override
    public void loadMoreData(int pagingIndex) {

    }

    @Override
    public void onNewViewStateInstance() {

    }
}
