/*
 * A screen where a code is typed and sent for verification, with a way back to login.
 * onViewCreated binds the views, routes clicks on both buttons to onClick, and records the verify
 * state as true in DbManager each time the view is created. Verification goes through
 * VerifyCodePresenter, and the VerifyCodeView callbacks onLoadingView, onVerifyCodeSuccessView and
 * onMessageError let it report back. The last two re-enable the verify button, and success passes
 * the result to AccountActivity's create-password screen.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AccountActivity;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.presenters.VerifyCodePresenter;
import vn.alralin.pama.views.VerifyCodeView;

public class VerifyCodeFragment extends BaseFragment<VerifyCodeView, VerifyCodePresenter>
    implements VerifyCodeView, View.OnClickListener {

  @BindView(R.id.btn_login)
  TextView mBtnLogin;
  @BindView(R.id.btn_verify_code)
  Button mBtnVerifyCode;
  @BindView(R.id.edt_input_code)
  EditText mEdtCode;
  @BindView(R.id.loadingView)
  View mLoadingView;

  private Unbinder unbinder;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    mBtnLogin.setOnClickListener(this);
    mBtnVerifyCode.setOnClickListener(this);
    DbManager.newInstance(getContext()).setVerifyState(true);
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_verify_code;
  }

  @Override
  public VerifyCodePresenter createPresenter() {
    return new VerifyCodePresenter();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.btn_login:
        // Both actions do nothing offline, because the network is checked before any other step.
        if (checkNetwork()) {
          onLoginView();
        }
        break;
      case R.id.btn_verify_code:
        if (checkNetwork()) {
          ((AccountActivity) getActivity()).hideKeyBoard();
          String verifyCode = mEdtCode.getText().toString().trim();
          // Whitespace-only input trims to empty and is reported locally through onMessageError,
          // without calling the presenter.
          if (verifyCode.length() > 0) {
            // Disabled while the request is out so that a second press cannot send the code twice;
            // onVerifyCodeSuccessView and onMessageError turn it back on.
            mBtnVerifyCode.setEnabled(false);
            getPresenter().onVerifyCode(verifyCode);
          } else {
            onMessageError(getString(R.string.noti_input_code_error), 3);
          }
        }
        break;
    }
  }

  @Override
  public void onLoginView() {
    ((AccountActivity) getActivity()).onLoadLoginView();
  }

  @Override
  public void onLoadingView(boolean show) {
    mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onVerifyCodeSuccessView(VerifyCode verifyCode, String code) {
    mBtnVerifyCode.setEnabled(true);
    ((AccountActivity) getActivity()).onCreatePasswordView(verifyCode, code);
  }

  @Override
  public void onMessageError(String message, int code) {
    mBtnVerifyCode.setEnabled(true);
    // The button is re-enabled even when no popup is shown. The popup needs network and a visible
    // fragment, so errors arriving while the fragment is hidden are dropped.
    if (checkNetwork() && isVisible()) {
      ((AccountActivity) getActivity()).showPopupDefault(message, code);
    }
  }
}
