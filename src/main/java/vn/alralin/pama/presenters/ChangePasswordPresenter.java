/*
 * Sends a password change for the user stored as logged in. It builds a JSON body from that user's
 * centerUserId and the old and new passwords, and it authenticates with the stored token. On
 * success it sends the view to login, and on failure it shows the error unless the change-password
 * flag is set.
 */
package vn.alralin.pama.presenters;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.ChangePasswordView;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    public ChangePasswordPresenter() {

    }

    @Override
    public void onNewViewStateInstance() {

    }

    public void onChangePassword(String oldPassword, String newPassword) {
        // Requires an attached view with a non-null context, since DbManager is built from that
        // context.
        if (isViewAttached() && getView().getMyContext() != null) {
            getView().onLoadingView(true);
            PMUser currentUser = DbManager.newInstance(getView().getMyContext()).getCurrentLoginUser();
            // With no stored user, no request is sent; the loading view is simply turned off.
            if (currentUser == null) {
                getView().onLoadingView(false);
                return;
            }
            JsonObject object = new JsonObject();
            // The request identifies the user by centerUserId, not by userId.
            object.addProperty("userId", currentUser.centerUserId);
            object.addProperty("newPassword", newPassword);
            object.addProperty("oldPassword", oldPassword);
            getView().onLoadingView(true);
            // The token of the stored user is the access token, and the subscription is registered
            // through addCompositeDisposable.
            addCompositeDisposable(NetworkService.changePassword(currentUser.token, object).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PMUser>() {
                        @Override
                        public void onNext(PMUser user) {
                            getView().onLoadingView(false);
                            // The returned user is not used; success only moves the view to login.
                            getView().onLoginView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are shown only while the change-password flag is false.
                            if(!PMApplication.Companion.isChangePassword()){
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
}
