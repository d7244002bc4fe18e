/*
 * Contract for a login screen: loading state, jumps to forgot-password or code entry, errors by
 * status code or view type, login success with the PMUser, language change.
 */
package vn.alralin.pama.views;

import vn.alralin.pama.models.PMUser;

public interface LoginView extends BaseView {

    void onLoadingView(final boolean isShow);

    void onForgotPasswordView();

    void onInputCodeView();

    void onMessageError(String message, int statusCode);

    void onShowErrorView(final int typeView);

    void onLoginSuccessView(PMUser user);

    void onChangeLanguageSuccessfully();
}
