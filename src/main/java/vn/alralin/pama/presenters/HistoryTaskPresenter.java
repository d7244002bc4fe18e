/*
 * Fetches the current user's task history from the server in pages and passes them to the history
 * view. loadData requests the first page at offset 0, shows it, and turns the reported total count
 * into a page count in totalPage. loadMoreData then requests later pages by zero-based index and
 * appends them, refusing any index at or past totalPage. Both read the logged-in user from
 * DbManager for the id and token, run the request on the io scheduler, deliver on the Android main
 * thread and register the subscription with addCompositeDisposable.
 */
package vn.alralin.pama.presenters;

import android.util.Log;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.HistoryTaskView;

public class HistoryTaskPresenter extends BaseDataPresenter<TaskEnt, HistoryTaskView> {

    private final String TAG = HistoryTaskPresenter.class.getName();
    private TaskEnt taskEnt;
    /**
     * Page count from the last successful loadData, rounded up. It stays 0 until then, so
     * loadMoreData returns without a request before the first page has loaded.
     */
    public int totalPage = 0;

    @Override
    public void loadData(final boolean pullToRefresh) {
        if (isViewAttached()) {
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject param = new JsonObject();
            param.addProperty("userId", pmUser.userId);
            param.addProperty("limit", Constants.PAGE_SIZE);
            // Offset 0 always asks for the first page, so a pull-to-refresh restarts the list
            // rather than continuing it.
            param.addProperty("offset", 0);
            Log.d(TAG, param.toString());
            addCompositeDisposable(NetworkService.getListTaskHistory(pmUser.token, param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            getView().showLoading(pullToRefresh);
                        }
                    })
                    .subscribeWith(new DisposableObserver<TaskEnt>() {
                        @Override
                        public void onNext(TaskEnt taskEnt) {
                            // The empty flag is set before the list is displayed, so an empty
                            // first page switches the view to its no-data state.
                            getView().onNoDataView(taskEnt.futureTasks.size() == 0);
                            setTaskEnt(taskEnt);
                            getView().onDisplayData(taskEnt.futureTasks);
                            getView().showContent();
                            setTotalPages(taskEnt.totalCount);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // While the application's change-password flag is set, failures are
                            // dropped here and the view is left as it was.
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

    private void setTaskEnt(TaskEnt taskEnt) {
        this.taskEnt = taskEnt;
    }

    /**
     * Ceiling division of totalCount by PAGE_SIZE. With a page size of 10, a count of 30 gives 3
     * pages, 31 gives 4, and 0 gives 0.
     */
    private void setTotalPages(int totalCount) {
        if (totalCount % Constants.PAGE_SIZE == 0) {
            totalPage = totalCount / Constants.PAGE_SIZE;
        } else {
            totalPage = (totalCount / Constants.PAGE_SIZE) + 1;
        }
    }

    @Override
    public void loadMoreData(int nextPage) {
        if (isViewAttached()) {
            // Pages are zero-based, so the last valid index is totalPage - 1. With 3 pages,
            // nextPage 3 returns here without a request or loading indicator.
            if (nextPage > totalPage - 1) {
                return;
            } else {
                getView().onLoadingMore(true);
            }

            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject param = new JsonObject();
            param.addProperty("userId", pmUser.userId);
            param.addProperty("limit", Constants.PAGE_SIZE);
            // The offset is the first item of the page: nextPage 2 with a page size of 10 starts
            // at item 20.
            param.addProperty("offset", nextPage * Constants.PAGE_SIZE);
            Log.d(TAG, param.toString());
            addCompositeDisposable(NetworkService.getListTaskHistory(pmUser.token, param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<TaskEnt>() {
                        @Override
                        public void onNext(TaskEnt taskEnt) {
                            getView().onDisplayMoreData(taskEnt.futureTasks);
                            getView().onLoadingMore(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the load-more indicator is cleared; no error reaches
                            // the view.
                            getView().onLoadingMore(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    @Override
    public void onNewViewStateInstance() {

    }
}
