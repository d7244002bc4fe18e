/*
 * Picks the first screen on a fresh view state and performs email login. If a login state is
 * stored, it logs in again with the stored username and password and the Firebase device token.
 * Otherwise screen id 1 shows the login view, and any other id shows the verify-code view until
 * the verify state is set. A successful login stores the user both in DbManager and in
 * PMApplication, marks the login state and opens home. A failure clears the stored credentials and
 * returns to login, unless the change-password flag is set.
 */
package vn.alralin.pama.presenters;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.AccountActivityView;

public class AccountActivityPresenter extends BasePresenter<AccountActivityView> {
    /**
     * Screen id given by the creator; only the value 1 is compared, and any other value takes the
     * verify/login branch.
     */
    private final int mScreendId;

    public AccountActivityPresenter(int screenId) {
        this.mScreendId = screenId;
    }

    @Override
    public void onNewViewStateInstance() {
        if (isViewAttached()) {
            // A stored login state means an automatic login with the saved credentials instead of
            // showing any form.
            if (DbManager.newInstance(getView().getMyContext()).isLoginState()) {
                onLoginWithEmail(getView().getMyContext(), DbManager.newInstance(getView().getMyContext()).getUsernameLogin(),
                        DbManager.newInstance(getView().getMyContext()).getPasswordLogin(), "Android", FirebaseInstanceId.getInstance().getToken());
            } else {
                // Screen id 1 always shows the login form, whatever the verify state.
                if (mScreendId == 1) {
                    getView().onLoadLoginView();
                } else {
                    if (!DbManager.newInstance(getView().getMyContext()).isVerifyState()) {
                        getView().onLoadVerifyCodeView();
                    } else {
                        // Resetting the change-password flag here lets a later failed login reach
                        // the error handling, which is skipped while the flag is true.
                        PMApplication.Companion.setChangePassword(false);
                        getView().onLoadLoginView();
                    }
                }

            }

        }
    }

    public void onLoginWithEmail(final Context mContext, String username, String password,
                                 String osName, String deviceToken) {
        if (isViewAttached()) {
            JsonObject object = new JsonObject();
            // The language comes from DbManager and goes into the request body with the
            // credentials.
            String language = DbManager.newInstance(mContext).getLanguageRequest();
            object.addProperty("userName", username);
            object.addProperty("password", password);
            object.addProperty("osName", osName);
            object.addProperty("deviceToken", deviceToken);
            object.addProperty("language", language);
            getView().onLoadingView(true);
            // The request runs on the io scheduler and results arrive on the main thread; the
            // subscription is registered through addCompositeDisposable.
            addCompositeDisposable(NetworkService.loginWithEmail(object).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PMUser>() {
                        @Override
                        public void onNext(PMUser user) {
                            getView().onLoadingView(false);
                            DbManager.newInstance(mContext).setCurrentLoginUser(user);
                            PMApplication.Companion.setCurrentUser(user);
                            DbManager.newInstance(mContext).setLoginState(true);
                            // Home is opened with a flag that is true only when the user's level
                            // equals 8888.
                            getView().onHomeView(user.level == 8888);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // While the change-password flag is set, login errors are dropped and
                            // none of the steps below run.
                            if(!PMApplication.Companion.isChangePassword()){
                                getView().onLoadingView(false);
                                getView().onMessageError(e.getMessage(), 2);
                                getView().onLoadLoginView();
                                DbManager.newInstance(mContext).setLoginState(false);
                                // Clearing the saved username and password together with the login
                                // state keeps the next fresh view state from retrying automatic
                                // login.
                                DbManager.newInstance(mContext).setLoginInfo("", "");
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }
}
