/*
 * Contract for code verification: on success the view receives the VerifyCode together with a code
 * string, otherwise a coded error.
 */
package vn.alralin.pama.views;

import vn.alralin.pama.models.VerifyCode;

public interface VerifyCodeView extends BaseView {
    void onLoadingView(final boolean isShow);
    void onLoginView();
    void onVerifyCodeSuccessView(VerifyCode verifyCode, String code);
    void onMessageError(String message, final int statusCode);
}
