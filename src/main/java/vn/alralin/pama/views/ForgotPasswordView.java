/*
 * Contract for a forgot-password screen, where a successful reset hands the resulting VerifyCode
 * back to the view.
 */
package vn.alralin.pama.views;

import vn.alralin.pama.models.VerifyCode;

public interface ForgotPasswordView extends BaseView {
    void onLoadingView(final boolean isShow);
    void onResetPasswordSuccessView(VerifyCode verifyCode);
    void onMessageError(String message, final int statusCode);

}
