/*
 * Binds ChangePasswordFragment's four package-private view fields to views found by id in the
 * source view, and nulls them again in unbind. A required lookup fails when its id is missing, so
 * the layout must contain all four.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.mEdtPassoword = Utils.findRequiredViewAsType(source, R.id.edt_password_old, "field 'mEdtPassoword'", EditText.class);
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_new, "field 'mEdtPasswordAgain'", EditText.class);
    target.mBtnCreatePassword = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'mBtnCreatePassword'", Button.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPassoword = null;
    target.mEdtPasswordAgain = null;
    target.mBtnCreatePassword = null;
    target.mLoadingView = null;
  }
}
