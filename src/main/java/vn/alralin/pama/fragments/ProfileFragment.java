/*
 * Shows the signed-in user's profile and offers account actions: logout, task history, password
 * change, visitor list, leave-day management and language switching. After the views are bound,
 * the presenter fills name, phone, position, department and avatar through the ProfileView
 * setters. It does this first from the stored user, then again after a server fetch that
 * onGetUserInfoSuccess saves. Several actions read the current user from DbManager: users with
 * level 8888 finish the host activity with a result code, while others call back into
 * HomeActivity. The bound views are valid only between onViewCreated and onDestroyView.
 */
package vn.alralin.pama.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivityV2;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.activities.LeaveDayManagementActivity;
import vn.alralin.pama.activities.ProfileActivity;
import vn.alralin.pama.activities.VisitorListActivity;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.LanguageDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragment;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.presenters.ProfilePresenter;
import vn.alralin.pama.views.ProfileView;

public class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> implements ProfileView, View.OnClickListener, LanguageDialogFragment.ChooseLanguageListener, NotiTwoButtonDialogFragment.AcceptListener {

  @BindView(R.id.my_avatar)
  SimpleDraweeView myAvatar;
  @BindView(R.id.my_name)
  TextView myName;
  @BindView(R.id.my_phone)
  TextView myPhone;
  @BindView(R.id.my_position)
  TextView myPosition;
  @BindView(R.id.my_department)
  TextView myDepartment;
  @BindView(R.id.my_logout)
  TextView mBtnLogout;
  @BindView(R.id.my_task_history)
  TextView mBtnHistory;

  @BindView(R.id.my_change_password)
  TextView mBtnChangePass;
  @BindView(R.id.group_language)
  RadioGroup mRadioGroup;

  @BindView(R.id.btn_leave_day_management)
  TextView tvLeaveDay;

  @BindView(R.id.layout_leave_day)
  LinearLayout layoutLeaveDay;

  private Unbinder unbinder;

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_profile;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before any use of the @BindView fields below; unbinder holds the handle
    // that onDestroyView releases.
    unbinder = ButterKnife.bind(this, view);

    // Fills the fields from the locally stored user at once. The server request below then
    // refreshes the data: onGetUserInfoSuccess stores the fetched user and reloads the local copy.
    getPresenter().getUserInfo(getContext());

    mBtnLogout.setOnClickListener(this);
    mBtnHistory.setOnClickListener(this);
    mBtnChangePass.setOnClickListener(this);
    tvLeaveDay.setOnClickListener(this);

    // Refreshes the profile using the stored user's token; getCurrentLoginUser() is used directly,
    // so this path expects a logged-in user to be stored.
    getPresenter().getUserInfoFromServer(DbManager.newInstance(getContext()).getCurrentLoginUser().token);

    String lang = DbManager.newInstance(getContext()).getCurrentLanguage();
    // Any stored language other than exactly "vi" checks the English button. The check happens
    // before the listener is attached, so this first selection does not call onChangeLanguage.
    mRadioGroup.check(lang.equals("vi") ? R.id.btn_vi_language : R.id.btn_en_language);
    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids other than the two language buttons fall through and change nothing.
        switch (i) {
          case R.id.btn_vi_language:
            onChangeLanguage("vi");
            break;
          case R.id.btn_en_language:
            onChangeLanguage("en");
            break;
        }
      }
    });

    view.findViewById(R.id.btn_show_list_visitor).setOnClickListener(this);

    // Leave-day management is made visible for every level except 8888; for 8888 the layout keeps
    // the visibility it was inflated with.
    if (DbManager.newInstance(getContext()).getCurrentLoginUser().level != 8888) {
      layoutLeaveDay.setVisibility(View.VISIBLE);
    }

  }

  public void onChangeLanguageListener(String language) {
  }

  /**
   * Switches language in a fixed order: first the Resources configuration, so strings resolved
   * afterwards use the new locale. Then it sets the stored and in-memory language values and
   * re-initialises NetworkService. Last it hands off to the presenter.
   */
  private void onChangeLanguage(String lang) {
    Locale locale = new Locale(lang);
    Resources res = getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
    conf.locale = locale;
    res.updateConfiguration(conf, dm);

    DbManager.newInstance(getContext()).setCurrentLanguage(lang);
    PMApplication.currentLanguage = lang;
    // Runs after the language is saved and set on PMApplication, so anything it reads from those
    // already sees the new value.
    NetworkService.init(getContext());
    getPresenter().changeLanguage(getContext());
  }

  @Override
  public ProfilePresenter createPresenter() {
    return new ProfilePresenter();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound view fields; they stay null until the next onViewCreated binds them again.
    unbinder.unbind();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.my_logout:
        // Logout waits for confirmation: the dialog gets this fragment as its AcceptListener, and
        // onAcceptListener does the actual logout.
        NotiTwoButtonDialogFragment.newInstance(getString(R.string.noti_logout_app),
          3, this).show(getChildFragmentManager(), "logout_fragment");
        break;
      case R.id.my_task_history:
        onChangeView(1);
        break;
      case R.id.my_change_password:
        onChangeView(0);
        break;
      case R.id.btn_show_list_visitor:
        startActivity(new Intent(getActivity(), VisitorListActivity.class));
        break;
      case R.id.btn_leave_day_management:
        startActivity(new Intent(getActivity(), LeaveDayManagementActivity.class));
        break;
      default:
        break;
    }
  }


  /**
   * Opens ProfileActivity with a "type_screen" extra that selects its screen. onClick passes 1 for
   * task history and 0 for password change. The enter and exit animations replace the default
   * transition.
   */
  public void onChangeView(int typeScreen) {
    Intent intent = new Intent(getContext(), ProfileActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("type_screen", typeScreen);
    intent.putExtras(bundle);
    startActivity(intent);
    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
  }

  @Override
  public void onLoadingView(boolean loading) {

  }

  @Override
  public void onMessageError(String messageError, int code) {
    // Shows the popup only when checkNetwork() passes, through whichever host holds the fragment:
    // HomeActivity, or the manager's ProfileActivityV2.
    if (checkNetwork()) {
      if (getActivity() instanceof BaseActivityV2) {
        ((BaseActivityV2) getActivity()).showPopup(messageError, code);
      } else {
        ((HomeActivity) getActivity()).showPopupDefault(messageError, code);
      }
    }
  }

  @Override
  public void setUserName(String userName) {
    myName.setText(userName);
  }

  @Override
  public void setPhone(String phone) {
    myPhone.setText(phone);
  }

  @Override
  public void setPosition(String position) {
    myPosition.setText(position);
  }

  @Override
  public void setDepartment(String department) {
    myDepartment.setText(department);
  }

  @Override
  public void setAvatar(String uriAvatar) {
    myAvatar.setImageURI(uriAvatar);
  }

  @Override
  public void onLogoutSuccess() {
    // Level 8888 users leave with result code 500 for the activity that started this one; others
    // are sent to the login view through HomeActivity and then finished.
    if (DbManager.newInstance(getContext()).getCurrentLoginUser().level == 8888) {
      getActivity().setResult(500);
      getActivity().finish();
    } else {
      ((HomeActivity) getActivity()).onLoginView();
      getActivity().finish();
    }

  }

  @Override
  public void onLogout() {
  }

  @Override
  public void onGetUserInfoSuccess(PMUser user) {
    // Saves the fetched user and the login state first, so the getUserInfo call that follows reads
    // the fresh record into the fields.
    DbManager.newInstance(getContext()).setCurrentLoginUser(user);
    DbManager.newInstance(getContext()).setLoginState(true);
    getPresenter().getUserInfo(getContext());
  }


  @Override
  public void onChangeLanguageSuccessfully() {
    // Level 8888 users finish with RESULT_OK; others have HomeActivity restart itself through
    // onRestartActivity.
    if (DbManager.newInstance(getContext()).getCurrentLoginUser().level == 8888) {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    } else {
      ((HomeActivity) getActivity()).onRestartActivity();
    }
  }

  @Override
  public void onChangeLanguageView() {
  }

  @Override
  public void onAcceptListener() {
    // Runs when the logout dialog is confirmed; onLogoutSuccess is called right after the
    // presenter's logout call rather than from a presenter callback.
    getPresenter().logout(getContext());
    onLogoutSuccess();
  }
}
