/*
 * Logs the user in with user name and password. onLoginWithEmail first validates both fields, then
 * posts them with the OS name, device token and stored language, showing a loading state until the
 * server answers. On success the credentials are saved through DbManager before the view receives
 * the returned user.
 */
package vn.alralin.pama.presenters;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {

    public void onLoginWithEmail(Context context, String userName, String password, String osName, String deviceToken) {
        // && short-circuits, so validation and its getView calls run only when a view is attached.
        if (isViewAttached() && onValidateData(userName, password)) {
            JsonObject data = new JsonObject();
            String language = DbManager.newInstance(context).getLanguageRequest();
            data.addProperty("userName", userName);
            data.addProperty("password", password);
            data.addProperty("osName", osName);
            data.addProperty("deviceToken", deviceToken);
            data.addProperty("language", language);
            getView().onLoadingView(true);
            addCompositeDisposable(NetworkService.loginWithEmail(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PMUser>() {
                        @Override
                        public void onNext(PMUser pmUser) {
                            getView().onLoadingView(false);
                            // Credentials are stored only after the server accepts them, and
                            // before the view is notified of success.
                            DbManager.newInstance(context).setLoginInfo(userName, password);
                            getView().onLoginSuccessView(pmUser);

                        }

                        @Override
                        public void onError(final Throwable e) {
                            // While the change-password flag is set, the loading state is left on
                            // and no message is shown.
                            if (!PMApplication.Companion.isChangePassword()) {
                                getView().onLoadingView(false);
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
     * Returns false at the first empty field, reporting code 0 for the user name or 1 for the
     * password. If both are empty, only 0 is reported. Arguments must be non-null, or length()
     * throws NullPointerException.
     */
    public boolean onValidateData(String userName, String password) {
        // error codes: 0 user name, 1 password
        if (userName.length() < 1) {
            getView().onShowErrorView(0);
            return false;
        }
        if (password.length() < 1) {
            getView().onShowErrorView(1);
            return false;
        }
        return true;
    }

    @Override
    public void onNewViewStateInstance() {

    }
}
