/*
 * Contract for a create-password screen: showing data, loading state, a success message, coded
 * errors, context access, and delivering fetched user info as a PMUser.
 */
package vn.alralin.pama.views;

import android.content.Context;

import vn.alralin.pama.models.PMUser;

public interface CreatePasswordView extends BaseView {
    void showData();

    void onLoadingView(final boolean isShow);

    void onCreatePasswordSuccess(final String message);

    void onMessageError(String message, int statusCode);

    Context getMyContext();

    void getUserInfoSuccess(PMUser user);
}
