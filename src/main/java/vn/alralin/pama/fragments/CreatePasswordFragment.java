/*
 * Create-password screen hosted by AccountActivity. It shows the account from the VerifyCode
 * passed to getInstance, validates the two password fields and sends the password with the verify
 * code to CreatePasswordPresenter. On success the presenter calls onCreatePasswordSuccess, which
 * requests the user info. getUserInfoSuccess then stores that user as logged in and moves the
 * activity to the home view.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AccountActivity;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.presenters.CreatePasswordPresenter;
import vn.alralin.pama.views.CreatePasswordView;

public class CreatePasswordFragment extends BaseFragment<CreatePasswordView, CreatePasswordPresenter> implements CreatePasswordView, View.OnClickListener {

    @BindView(R.id.edt_password)
    EditText mEdtPassoword;
    @BindView(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R.id.btn_create_password)
    Button mBtnCreatePassword;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.my_avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.loadingView)
    View mLoadingView;

    String mToken;
    VerifyCode mData;
    String mVerifyCode;

    private Unbinder unbinder;

    /**
     * mData and mVerifyCode must be set here before any click, since the final request reads
     * mData.token and mData.userId.
     */
    public static CreatePasswordFragment getInstance(VerifyCode data, String verifyCode) {
        CreatePasswordFragment fragment = new CreatePasswordFragment();
        fragment.mData = data;
        fragment.mVerifyCode = verifyCode;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        mBtnCreatePassword.setOnClickListener(this);

        // Fills the header as soon as the views are bound.
        showData();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_create_password;
    }

    @Override
    public CreatePasswordPresenter createPresenter() {
        return new CreatePasswordPresenter();
    }

    @Override
    public void onLoadingView(boolean state) {
        mLoadingView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageError(String messageError, int typeError) {
        // Errors show only while the fragment is visible; otherwise they are dropped.
        if (isVisible()) {
            ((AccountActivity) getActivity()).showPopupDefault(messageError, typeError);
        }
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void onCreatePasswordSuccess(String token) {
        // The token returned by the password step is used for the user-info request.
        getPresenter().getUserInfo(token);
    }

    @Override
    public void showData() {
        // Without data, the header views keep their layout defaults; the name is first and last
        // name joined by one space, so "A" and "B" give "A B".
        if (mData != null) {
            mAvatar.setImageURI(mData.avatar);
            mUserName.setText(mData.firstName + " " + mData.lastName);
            mCompanyName.setText(mData.groupName);
        }
    }

    @Override
    public void getUserInfoSuccess(PMUser user) {

        // Saves the user, mirrors it in the static PMApplication.currentUser and marks the login
        // state, all before switching screens.
        DbManager.newInstance(getContext()).setCurrentLoginUser(user);
        PMApplication.currentUser = user;
        DbManager.newInstance(getContext()).setLoginState(true);
        // Only a level exactly equal to 8888 passes true to onHomeView.
        boolean isBoss = user.level == 8888;
        ((AccountActivity) getActivity()).onHomeView(isBoss);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_create_password:
                if (checkNetwork()) {
                    onBtnCreatePwdClicked();
                    ((AccountActivity)getActivity()).hideKeyBoard();
                }
                break;
        }
    }

    /**
     * CreatePassword
     */
    private void onBtnCreatePwdClicked() {
        //input check
        String password = mEdtPassoword.getText().toString();
        // Checks run in order: empty password, space in password, empty repeat, mismatch; the
        // first failure shows a type 3 message and stops.
        if (TextUtils.isEmpty(password)) {
            onMessageError(getString(R.string.str_create_pwd), 3);
            mEdtPassoword.requestFocus();
            return;
        }
        if (password.contains(" ")) {
            onMessageError(getString(R.string.str_change_pwd_03), 3);
            mEdtPassoword.requestFocus();
            return;
        }
        String passwordAgain = mEdtPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)) {
            onMessageError(getString(R.string.str_create_pwd_again), 3);
            mEdtPasswordAgain.requestFocus();
            return;
        }
        // Exact comparison: "abc" against "abd" fails here, and no field is focused in this case.
        if (!password.equals(passwordAgain)) {
            onMessageError(getString(R.string.str_create_pwd_notsame), 3);
            return;
        }

        // Sends the token and user id from mData, the verify code and the new password.
        presenter.onCreatePassword(mData.token, mData.userId, mVerifyCode, password);
    }
}
