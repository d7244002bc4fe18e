/*
 * Change-password screen hosted by ProfileActivity. A click on the button checks the network,
 * validates both fields and hands them to ChangePasswordPresenter. The presenter reports back
 * through onLoadingView, onMessageError and onLoginView. Views are bound with ButterKnife in
 * onViewCreated and unbound in onDestroyView, and the keyboard opens as soon as the view exists.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.ProfileActivity;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.presenters.ChangePasswordPresenter;
import vn.alralin.pama.views.ChangePasswordView;

public class ChangePasswordFragment extends BaseFragment<ChangePasswordView, ChangePasswordPresenter>
        implements ChangePasswordView, View.OnClickListener {

    @BindView(R.id.edt_password_old)
    EditText mEdtPassoword;
    @BindView(R.id.edt_password_new)
    EditText mEdtPasswordAgain;
    @BindView(R.id.btn_change_password)
    Button mBtnCreatePassword;
    @BindView(R.id.loadingView)
    View mLoadingView;

    String mToken;
    VerifyCode mData;
    String mVerifyCode;

    private Unbinder unbinder;

    public static ChangePasswordFragment getInstance(VerifyCode data, String verifyCode) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.mData = data;
        fragment.mVerifyCode = verifyCode;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the listener is set, because mBtnCreatePassword is null until bind fills
        // it.
        unbinder = ButterKnife.bind(this, view);
        mBtnCreatePassword.setOnClickListener(this);
        ((ProfileActivity) getActivity()).showKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset let onDestroyView run twice without a second unbind, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    public void onLoadingView(boolean state) {
        // Called by the presenter to show or hide the overlay while a request runs.
        mLoadingView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageError(String messageError, int typeError) {
        // When offline, checkNetwork shows its own internet error popup and the presenter's
        // message is not shown.
        if (checkNetwork()) {
            ((ProfileActivity) getActivity()).showPopupDefault(messageError, typeError);
        }
    }

    @Override
    public void onLoginView() {
        // Clears both fields before the activity switches to the login view.
        mEdtPassoword.setText("");
        mEdtPasswordAgain.setText("");
        ((ProfileActivity) getActivity()).onLoginView();
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_password:
                // Offline clicks stop here; otherwise the keyboard is hidden after validation,
                // even when validation fails.
                if (checkNetwork()) {
                    onBtnChangePwdClicked();
                    ((ProfileActivity)getActivity()).hideKeyBoard();
                }
                break;
        }
    }

    /**
     * ChangePassword
     */
    private void onBtnChangePwdClicked() {

        //input check
        String password = mEdtPassoword.getText().toString();
        // Each failed check shows a message with type 3, focuses the field in question and returns
        // without calling the presenter.
        if (TextUtils.isEmpty(password)) {
            onMessageError(getString(R.string.str_change_pwd_01), 3);
            mEdtPassoword.requestFocus();
            return;
        }
        String passwordAgain = mEdtPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)) {
            onMessageError(getString(R.string.str_change_pwd_02), 3);
            mEdtPasswordAgain.requestFocus();
            return;
        }
        // The new password is rejected when it holds a space, for example "ab cd".
        if (passwordAgain.contains(" ")) {
            onMessageError(getString(R.string.str_change_pwd_03), 3);
            mEdtPasswordAgain.requestFocus();
            return;
        }

        // Arguments are the old password, then the new one.
        presenter.onChangePassword(password, passwordAgain);
    }
}
