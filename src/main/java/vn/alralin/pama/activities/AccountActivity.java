/*
 * Hosts the account screens (login, code verification, forgot password and create password) by
 * swapping fragments in answer to AccountActivityView callbacks. The AccountActivityPresenter is
 * built from the intent's type_screen extra. The activity itself only loads fragments, toggles the
 * loading view and shows errors. On reaching home it starts one of two home activities and
 * finishes. Back press asks for confirmation through a two-button dialog whose accept callback
 * closes the activity.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.CreatePasswordFragment;
import vn.alralin.pama.fragments.ForgotPasswordFragment;
import vn.alralin.pama.fragments.LoginFragment;
import vn.alralin.pama.fragments.VerifyCodeFragment;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragment;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.presenters.AccountActivityPresenter;
import vn.alralin.pama.views.AccountActivityView;

public class AccountActivity extends BaseActivity<AccountActivityView, AccountActivityPresenter>
        implements AccountActivityView, NotiTwoButtonDialogFragment.AcceptListener {
    public static final int VALUE_SCREEN_ID_CHANGE_NONE = 0;
    public static final int VALUE_SCREEN_ID_CHANGE_LOGIN = 1;

    private View mLoading;
    private int mTypeScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        mLoading = findViewById(R.id.loadingView);
    }

    @Override
    public AccountActivityPresenter createPresenter() {
        // getExtras() is dereferenced directly, so the activity must be started with extras
        // present or this throws.
        mTypeScreen = getIntent().getExtras().getInt("type_screen");
        return new AccountActivityPresenter(mTypeScreen);
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().onNewViewStateInstance();
    }

    @Override
    public void setCustomTitle(String title) {
    }

    @Override
    public Context getMyContext() {
        return getBaseContext();
    }

    @Override
    public void onLoadingView(boolean isLoading) {
        mLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageError(String message, int typeMessage) {
        // Errors are shown only when checkNetwork() returns true; otherwise the message is dropped
        // here.
        if (checkNetwork()) {
            showPopupDefault(message, typeMessage);
        }
    }

    @Override
    public void onLoadVerifyCodeView() {
        loadParentFragment(new VerifyCodeFragment(), false);
    }

    @Override
    public void onLoadLoginView() {
        loadParentFragment(new LoginFragment(), false);
    }

    @Override
    public void onHomeView(boolean isMOAccount) {
        Intent intent;
        if (isMOAccount) {
            intent = new Intent(this, MoHomeActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }

        // CLEAR_TOP and NEW_TASK start the chosen home screen, and finish() removes this activity
        // so back from home does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }

    @Override
    public void onForgotPasswordView() {
        loadParentFragment(new ForgotPasswordFragment(), false);
    }

    @Override
    public void onCreatePasswordView(VerifyCode verifyCode, String requestId) {
        loadParentFragment(CreatePasswordFragment.getInstance(verifyCode, requestId), false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never pops fragments here; it always asks
        // to close, and only accepting the dialog finishes the activity.
        NotiTwoButtonDialogFragment.newInstance(getString(R.string.noti_close_app), 3, this)
                .show(getSupportFragmentManager(), "back_fragment");
    }

    @Override
    public void onAcceptListener() {
        this.finish();
    }
}
