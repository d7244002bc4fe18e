/*
 * Requests a password reset for a username and passes the returned VerifyCode to the view. Errors
 * are shown unless the change-password flag is set.
 */
package vn.alralin.pama.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.ForgotPasswordView;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> {

    public ForgotPasswordPresenter() {

    }

    @Override
    public void onNewViewStateInstance() {

    }

    /**
     * The username is the only input; no token is sent.
     */
    public void resetPassword(String username) {
        if (isViewAttached()) {
            getView().onLoadingView(true);
            addCompositeDisposable(NetworkService.resetPassword(username).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<VerifyCode>() {
                        @Override
                        public void onNext(VerifyCode verifyCode) {
                            getView().onLoadingView(false);
                            // The VerifyCode from the server is forwarded unchanged for the view
                            // to use.
                            getView().onResetPasswordSuccessView(verifyCode);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // While the change-password flag is set, errors are dropped and the
                            // loading view is left as it is.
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
