/*
 * Handles two separate calls for the create-password screen. The first sends the user id, the
 * verify code and the new password with the given access token and hands the returned user's token
 * to the view. The second fetches the user's info with an access token and hands the PMUser to the
 * view. Both run on the io scheduler and report on the main thread.
 */
package vn.alralin.pama.presenters;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.CreatePasswordView;

public class CreatePasswordPresenter extends BasePresenter<CreatePasswordView> {

    public CreatePasswordPresenter() {
    }

    @Override
    public void onNewViewStateInstance() {

    }

    /**
     * Sends the user id, verify code and password as a JSON body, authenticated by the accessToken
     * argument.
     */
    public void onCreatePassword(String accessToken, int userId, String verifyCode, String password) {
        if (isViewAttached()) {
            getView().onLoadingView(true);
            JsonObject object = new JsonObject();
            object.addProperty("userId", userId);
            object.addProperty("verifyCode", verifyCode);
            object.addProperty("password", password);
            getView().onLoadingView(true);
            addCompositeDisposable(NetworkService.createNewPassword(accessToken, object).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PMUser>() {
                        @Override
                        public void onNext(PMUser user) {
                            getView().onLoadingView(false);
                            // Passes back the token of the returned user, not the accessToken
                            // argument.
                            getView().onCreatePasswordSuccess(user.token);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike getUserInfo, this error is shown whatever the change-password
                            // flag holds.
                            getView().onLoadingView(false);
                            getView().onMessageError(e.getMessage(), 2);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    /**
     * Fetches the user's info and passes the returned PMUser to the view.
     */
    public void getUserInfo(String accessToken) {
        if (isViewAttached()) {
            // This call never turns loading on; success and error only turn it off.
            addCompositeDisposable(NetworkService.getUserInfo(accessToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PMUser>() {
                        @Override
                        public void onNext(PMUser user) {
                            getView().onLoadingView(false);
                            getView().getUserInfoSuccess(user);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors here are shown only while the change-password flag is false.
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
