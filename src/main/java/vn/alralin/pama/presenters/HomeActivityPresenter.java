/*
 * Keeps the home screen's view in step with app-wide events and runs two server requests for it.
 * While a view is attached, the presenter is registered on the default EventBus and forwards badge
 * totals and auto-logout events to the view on the main thread. onCheckTaskUnPaid asks the server
 * for an unpaid task and opens the payment view when one exists. changeLanguage sends the device
 * token and stored language choice to the server and only logs the outcome.
 */
package vn.alralin.pama.presenters;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.AutoLogoutEvent;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.models.Empty;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.TaskUnPaid;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.HomeActivityView;

public class HomeActivityPresenter extends BasePresenter<HomeActivityView> {

    @Override
    public void attachView(HomeActivityView view) {
        super.attachView(view);
        // Registration follows super.attachView so that an event delivered at once finds the view
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering before super.detachView stops events arriving while the view is detached.
        // Each attachView must be matched by this call, since EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().unregister(this);
        super.detachView(retainInstance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTotalBadge(NotiBadgeEvent event) {
        if (isViewAttached()) {
            getView().updateBadge(event.totalBadge);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoLogout(AutoLogoutEvent event) {
        if (isViewAttached()) {
            getView().onAutoLogout(event.isAutoLogout);
        }
    }

    public void onCheckTaskUnPaid(Context context) {
        if (isViewAttached()) {
            PMUser pmUser = DbManager.newInstance(context).getCurrentLoginUser();
            addCompositeDisposable(NetworkService.getTaskUnPaid(pmUser.token).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TaskUnPaid>() {
                        @Override
                        public void onNext(TaskUnPaid taskUnPaid) {
                            // A taskId of 0 is treated as no unpaid task, so the payment view
                            // opens only for a non-zero id.
                            if (taskUnPaid.taskId != 0) {
                                getView().onTaskPaymentView(taskUnPaid.taskId);

                            }
                        }

                        // Failures are ignored, so a failed check leaves the home screen as it is.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    public void changeLanguage(Context context) {
        if (isViewAttached()) {
            // The Firebase instance ID token is read at call time and sent as deviceToken,
            // together with osName and the language stored in DbManager.
            String token = FirebaseInstanceId.getInstance().getToken();
            PMUser pmUser = DbManager.newInstance(context).getCurrentLoginUser();
            String language = DbManager.newInstance(context).getLanguageRequest();
            JsonObject data = new JsonObject();
            data.addProperty("osName", "Android");
            data.addProperty("deviceToken", token);
            data.addProperty("language", language);
            addCompositeDisposable(NetworkService.changeLanguage(pmUser.token, data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                            // Success and failure are only logged; the view is not told either
                            // way.
                            Log.e("Language", "Change language successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("Language", "Change language error");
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
