/*
 * Callbacks an account screen's presenter invokes to switch among login, verify-code,
 * forgot-password, create-password and home views, toggle loading, and report errors with a status
 * code.
 */
package vn.alralin.pama.views;

import android.content.Context;

import vn.alralin.pama.models.VerifyCode;

public interface AccountActivityView extends BaseView {
    void onLoadLoginView();

    void onLoadVerifyCodeView();

    void onForgotPasswordView();

    void onLoadingView(boolean isShow);

    void onMessageError(String message, int statusCode);

    void onHomeView(boolean isHomeView);

    void onCreatePasswordView(VerifyCode verifyCode, String code);

    Context getMyContext();
}
