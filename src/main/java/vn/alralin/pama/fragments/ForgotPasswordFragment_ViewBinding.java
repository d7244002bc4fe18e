/*
 * Binds ForgotPasswordFragment's three view fields by id and routes clicks on btn_forgot_password
 * to btnLoginClicked. The clicked view is kept in btnForgotPassword so that unbind can detach its
 * listener as well as null the fields.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View btnForgotPassword;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtPasswordAgain'", EditText.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'btnLoginClicked'");
    btnForgotPassword = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap calls
    // btnLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPasswordAgain = null;
    target.mBtnRegister = null;
    target.mLoadingView = null;

    // Removing the listener stops a later click from calling into a fragment whose fields are
    // already null.
    btnForgotPassword.setOnClickListener(null);
    btnForgotPassword = null;
  }
}
