/*
 * Fills CreatePasswordFragment's seven view fields from the source view by id, casting each to its
 * declared type, and nulls them all in unbind. A missing id or a view of the wrong type makes the
 * lookup fail during binding. That happens before the fragment sets any click listener.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
  private CreatePasswordFragment target;

  public CreatePasswordFragment_ViewBinding(CreatePasswordFragment target, View source) {
    this.target = target;

    // Each description string names the field, so a lookup failure points at the field that could
    // not be bound.
    target.mEdtPassoword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEdtPassoword'", EditText.class);
    target.mEdtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    target.mBtnCreatePassword = Utils.findRequiredViewAsType(source, R.id.btn_create_password, "field 'mBtnCreatePassword'", Button.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePasswordFragment target = this.target;
    // target is nulled after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPassoword = null;
    target.mEdtPasswordAgain = null;
    target.mBtnCreatePassword = null;
    target.mLoadingView = null;
    target.mCompanyName = null;
    target.mAvatar = null;
    target.mUserName = null;
  }
}
