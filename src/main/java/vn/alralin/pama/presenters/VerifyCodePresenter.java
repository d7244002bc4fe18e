/*
 * Requests a verification code for an email address and reports the result to VerifyCodeView.
 * Loading is shown during the call, and the error text is shown only while
 * PMApplication.Companion.isChangePassword() returns false.
 */
package vn.alralin.pama.presenters;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.views.VerifyCodeView;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {

  public VerifyCodePresenter() {

  }

  public void onVerifyCode(final String email) {
    if (isViewAttached()) {
      getView().onLoadingView(true);
      addCompositeDisposable(NetworkService.sendVerifyCode(email)
          .subscribeOn(
              Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<VerifyCode>() {
            @Override public void onNext(VerifyCode verifyCode) {
              getView().onLoadingView(false);
              // The email is passed back with the result, so the next screen knows which address
              // the code was sent to.
              getView().onVerifyCodeSuccessView(verifyCode, email);
            }

            @Override public void onError(Throwable e) {
              getView().onLoadingView(false);
              if (!PMApplication.Companion.isChangePassword())
                getView().onMessageError(e.getMessage(), 2);
            }

            @Override public void onComplete() {
            }
          }));
    }
  }

  @Override public void onNewViewStateInstance() {

  }
}
