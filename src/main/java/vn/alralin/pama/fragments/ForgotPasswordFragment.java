/*
 * Password-reset request screen hosted by AccountActivity. The register button sends the entered
 * text to ForgotPasswordPresenter.resetPassword, and on success the activity moves to the
 * verify-code view. The btn_forgot_password view goes back to the login view through a ButterKnife
 * click binding, while btn_register uses this class as its listener.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AccountActivity;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.presenters.ForgotPasswordPresenter;
import vn.alralin.pama.views.ForgotPasswordView;

public class ForgotPasswordFragment extends BaseFragment<ForgotPasswordView, ForgotPasswordPresenter> implements ForgotPasswordView, View.OnClickListener {

    @BindView(R.id.edt_login_password)
    EditText mEdtPasswordAgain;
    @BindView(R.id.btn_register)
    Button mBtnRegister;

    @BindView(R.id.loadingView)
    View mLoadingView;

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        mBtnRegister.setOnClickListener(this);

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // The keyboard is hidden before validation, so it closes even when the input is
                // empty.
                if (checkNetwork()) {
                    ((AccountActivity) getActivity()).hideKeyBoard();

                    // The field named mEdtPasswordAgain, bound to edt_login_password, holds the
                    // text the reset is requested for.
                    String input = mEdtPasswordAgain.getText().toString();
                    if (TextUtils.isEmpty(input)) {
                        onMessageError(getString(R.string.noti_username_error), 3);
                        mEdtPasswordAgain.requestFocus();
                        return;
                    }

                    // The presenter reports progress, errors and success through the view methods
                    // below.
                    presenter.resetPassword(input);
                }
                break;
        }
    }

    @OnClick(R.id.btn_forgot_password)
    public void btnLoginClicked() {
        ((AccountActivity) getActivity()).onLoadLoginView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadingView(boolean isLoading) {
        int loadingState = isLoading ? View.VISIBLE : View.GONE;
        // Skips calls that arrive after unbind has nulled the view.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(loadingState);
        }
    }

    @Override
    public void onMessageError(String message, int typeError) {
        // When offline, only the network popup from checkNetwork is shown.
        if (checkNetwork()) {
            ((AccountActivity) getActivity()).showPopupDefault(message, typeError);
        }
    }

    @Override
    public void onResetPasswordSuccessView(VerifyCode user) {
        ((AccountActivity) getActivity()).onLoadVerifyCodeView();
    }
}
