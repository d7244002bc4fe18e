/*
 * Connects a VerifyCodeFragment to its inflated layout by looking up the code input, verify
 * button, login text and loading view by id and storing them in the fragment's fields; unbind
 * clears those fields so the fragment no longer holds the views.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class VerifyCodeFragment_ViewBinding implements Unbinder {
  private VerifyCodeFragment target;

  public VerifyCodeFragment_ViewBinding(VerifyCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view is not of the requested
    // type.
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtCode'", EditText.class);
    target.mBtnVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_verify_code, "field 'mBtnVerifyCode'", Button.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtCode = null;
    target.mBtnVerifyCode = null;
    target.mBtnLogin = null;
    target.mLoadingView = null;
  }
}
