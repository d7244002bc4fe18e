/*
 * Contract for a change-password screen: loading toggle, return to login, coded error messages and
 * context access.
 */
package vn.alralin.pama.views;

import android.content.Context;

public interface ChangePasswordView extends BaseView {
    void onLoadingView(final boolean isShow);
    void onLoginView();
    void onMessageError(String message, final int statusCode);
    Context getMyContext();
}
