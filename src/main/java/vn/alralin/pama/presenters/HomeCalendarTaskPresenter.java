/*
 * Marks which days in a calendar range have tasks for the current user.
 * getListDateHavingTaskInMonth sends the user id and a from/to range to the server and hands the
 * returned dates to the view. A MonthEvent on the default EventBus re-runs it for the event's
 * range, and a NotiBadgeEvent asks the view to reload. Bus registration lasts from attachView
 * until detachView.
 */
package vn.alralin.pama.presenters;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.MonthEvent;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.models.MonthEventEnd;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.HomeCalendarTaskView;

public class HomeCalendarTaskPresenter extends BasePresenter<HomeCalendarTaskView> {

    public void getListDateHavingTaskInMonth(long date1, long date2) {
        if (isViewAttached()) {
            PMUser pmUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            JsonObject param = new JsonObject();
            param.addProperty("userId", pmUser.userId);
            // fromDate and toDate are sent as the raw long values given; changeMonth passes the
            // event's millisecond bounds.
            param.addProperty("fromDate", date1);
            param.addProperty("toDate", date2);

            addCompositeDisposable(NetworkService.getListDateHavingTaskInRange(pmUser.token, param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<MonthEventEnd>() {
                        @Override
                        public void onNext(MonthEventEnd monthEventEnd) {
                            getView().onShowDateHavingTaskInMonth(monthEventEnd.dateEvents);
                        }

                        // Errors are ignored, so the view keeps whatever dates it showed before.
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
    public void attachView(HomeCalendarTaskView view) {
        super.attachView(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMonth(MonthEvent event) {
        if (isViewAttached()) {
            getListDateHavingTaskInMonth(event.fromMilisecond, event.toMilisecond);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTotalBadge(NotiBadgeEvent event) {
        if (isViewAttached()) {
            // No fetch happens here; the view's onReloadEvent decides what to reload.
            getView().onReloadEvent();
        }
    }

    @Override
    public void onNewViewStateInstance() {

    }
}
