/*
 * Fills LoginFragment's annotated view fields by looking up each id in the given root view and
 * casting it to the field's type, and unbind sets those fields back to null.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
    // description names the field in that error.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtPassword'", EditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mBtnForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgot_password, "field 'mBtnForgotPass'", TextView.class);
    // The loading view is kept as a plain View, so no cast is needed.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mTvServerType = Utils.findRequiredViewAsType(source, R.id.tvServerType, "field 'mTvServerType'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.group_language, "field 'mRadioGroup'", RadioGroup.class);
    target.tvAppInfo = Utils.findRequiredViewAsType(source, R.id.tvAppInfo, "field 'tvAppInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mBtnLogin = null;
    target.mBtnForgotPass = null;
    target.mLoadingView = null;
    target.mTvServerType = null;
    target.mRadioGroup = null;
    target.tvAppInfo = null;
  }
}
