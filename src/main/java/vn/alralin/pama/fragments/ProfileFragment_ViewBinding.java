/*
 * Connects eleven views of a ProfileFragment's layout to its fields and later disconnects them.
 * The constructor resolves each field by id and requires the view to exist and to have the named
 * type. So a layout without one of these ids fails at bind time rather than leaving a null field.
 * unbind takes the target, clears its own reference first and then nulls every field, so the
 * binding can be used only once.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class; for example, my_avatar must be a
    // SimpleDraweeView or binding fails.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", SimpleDraweeView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.myPosition = Utils.findRequiredViewAsType(source, R.id.my_position, "field 'myPosition'", TextView.class);
    target.myDepartment = Utils.findRequiredViewAsType(source, R.id.my_department, "field 'myDepartment'", TextView.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.my_logout, "field 'mBtnLogout'", TextView.class);
    target.mBtnHistory = Utils.findRequiredViewAsType(source, R.id.my_task_history, "field 'mBtnHistory'", TextView.class);
    target.tvLeaveDay = Utils.findRequiredViewAsType(source, R.id.btn_leave_day_management, "field 'tvLeaveDay'", TextView.class);
    target.layoutLeaveDay = Utils.findRequiredViewAsType(source, R.id.layout_leave_day, "field 'layoutLeaveDay'", LinearLayout.class);
    target.mBtnChangePass = Utils.findRequiredViewAsType(source, R.id.my_change_password, "field 'mBtnChangePass'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.group_language, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Throws on a second call; ProfileFragment.onDestroyView calls it once for each bind made in
    // onViewCreated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAvatar = null;
    target.myName = null;
    target.myPhone = null;
    target.myPosition = null;
    target.myDepartment = null;
    target.mBtnLogout = null;
    target.mBtnHistory = null;
    target.tvLeaveDay = null;
    target.layoutLeaveDay = null;
    target.mBtnChangePass = null;
    target.mRadioGroup = null;
  }
}
