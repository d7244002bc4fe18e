/*
 * While a view is attached, the presenter listens on the default EventBus and hands each logout
 * flag to the view on the main thread. maskAsReadNoti sends the read mark with the stored login's
 * token on an io thread. The returned disposable goes into the base class's CompositeDisposable,
 * so a detach that does not retain the instance cancels a request still in flight.
 */
package vn.alralin.pama.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.AutoLogoutEvent;
import vn.alralin.pama.models.Empty;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.TaskDetailActivityView;

/**
 * Presenter of TaskDetailActivity: marks the notification that opened the screen as read, and
 * passes an automatic logout on to the view.
 */
@Deprecated
public class TaskDetailActivityPresenter extends BasePresenter<TaskDetailActivityView> {

    @Override
    public void attachView(TaskDetailActivityView view) {
        super.attachView(view);
        // Registering after super.attachView means any event delivered from here on finds the view
        // already attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering before the base detach stops events for a view that is on its way out.
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoLogout(AutoLogoutEvent event) {
        // An event can still arrive between detach and unregister, so the view is checked before
        // it is used.
        if (isViewAttached()) {
            getView().onAutoLogout(event.isAutoLogout);
        }
    }

    public void maskAsReadNoti(int notiId) {
        if (isViewAttached()) {
            // The view's context is needed to open DbManager, which is why the whole call is
            // skipped when no view is attached.
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            // The observer does nothing in any of its callbacks, so the screen is not told whether
            // the mark succeeded.
            addCompositeDisposable(NetworkService.maskAsReadNoti(pmUser.token, notiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                        }

                        @Override
                        public void onError(Throwable e) {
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
