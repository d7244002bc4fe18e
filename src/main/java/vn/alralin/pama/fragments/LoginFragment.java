/*
 * Login screen that sends the typed phone and password to LoginPresenter, which answers through
 * the LoginView callbacks that drive the loading view, error popups and the move to the home
 * screen. The same screen also switches language and backend server. A language change is saved,
 * and then the activity is finished and restarted. A server choice, made from a DialogPlus list or
 * a custom entry, is saved to DbManager and copied into PMApplication's static URL fields, and
 * then NetworkService.init is called again.
 */
package vn.alralin.pama.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.AccountActivity;
import vn.alralin.pama.activities.BaseActivity;
import vn.alralin.pama.activities.SupportActivity;
import vn.alralin.pama.adapters.ServerTypeAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.LanguageDialogFragment;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.presenters.LoginPresenter;
import vn.alralin.pama.views.LoginView;

public class LoginFragment extends BaseFragment<LoginView, LoginPresenter> implements LoginView,
        View.OnClickListener, ServerTypeAdapter.CustomServer, LanguageDialogFragment.ChooseLanguageListener {

    @BindView(R.id.edt_login_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_login_password)
    EditText mEdtPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_forgot_password)
    TextView mBtnForgotPass;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.tvServerType)
    TextView mTvServerType;

    @BindView(R.id.group_language)
    RadioGroup mRadioGroup;

    private Unbinder unbinder;
    /**
     * Built once in onViewCreated and shown again on each tap of the server label.
     */
    DialogPlus mServerDialog;
    ServerTypeAdapter serverTypeAdapter;

    @BindView(R.id.tvAppInfo)
    TextView tvAppInfo;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the listeners below, because it fills the view fields;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        mBtnLogin.setOnClickListener(this);
        mBtnForgotPass.setOnClickListener(this);
        tvAppInfo.setOnClickListener(this);
        mTvServerType.setOnClickListener(this);
        mServerDialog = setupServerDialog();

        String currentLanguage = DbManager.newInstance(getContext()).getCurrentLanguage();
        // Any stored language other than "vi" selects English; the check runs before the listener
        // is attached, so the initial selection does not trigger a language change and restart.
        mRadioGroup.check(currentLanguage.equals("vi") ? R.id.btn_vi_language : R.id.btn_en_language);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.btn_en_language:
                        onChangeLanguage("en");
                        break;
                    case R.id.btn_vi_language:
                        onChangeLanguage("vi");
                        break;

                }
            }
        });
    }

    private void onChangeLanguage(String languageCode) {
        ((BaseActivity) getActivity()).changeLanguage(languageCode);
        DbManager.newInstance(getContext()).setCurrentLanguage(languageCode);
        PMApplication.currentLanguage = languageCode;
        NetworkService.init(getContext());
        onChangeLanguageSuccessfully();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    // set event click chung
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The button is disabled so a second tap cannot send a duplicate request;
                // onMessageError enables it again.
                if (checkNetwork()) {
                    mBtnLogin.setEnabled(false);
                    ((AccountActivity) getActivity()).hideKeyBoard();
                    String phone = mEdtPhone.getText().toString().trim();
                    String password = mEdtPassword.getText().toString().trim();
                    // The Firebase token is sent as the device id, together with the platform
                    // string "Android".
                    String deviceId = FirebaseInstanceId.getInstance().getToken();
                    getPresenter().onLoginWithEmail(getContext(), phone, password, "Android", deviceId);
                }
                break;
            case R.id.btn_forgot_password:
                onForgotPasswordView();
                break;
            case R.id.tvAppInfo:
                startActivity(new Intent(getActivity(), SupportActivity.class));
                break;
            case R.id.tvServerType:
                mServerDialog.show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Marks as selected only the item whose index equals selectedOption, for example 2 selects the
     * third entry; the flags are set on the shared SERVER_LIST_ARRAY itself, which is then
     * returned.
     */
    private List<Constants.ServerType> getListServer(int selectedOption) {
        int i = 0;
        for (Constants.ServerType item : Constants.SERVER_LIST_ARRAY) {
            item.setSelected(i == selectedOption);
            i++;
        }
        return Constants.SERVER_LIST_ARRAY;
    }

    private DialogPlus setupServerDialog() {
        Constants.ServerType serverType = DbManager.newInstance(getContext()).getCurrentServer();
        // The adapter is reused if one exists, and only its data is replaced.
        if (serverTypeAdapter == null) {
            serverTypeAdapter = new ServerTypeAdapter(getContext(), getListServer(serverType.getId()), this);
        } else {
            serverTypeAdapter.changeData(getListServer(serverType.getId()));
        }
        // The label shows the stored server before the user picks anything.
        updateTitle(serverType);
        return DialogPlus.newDialog(getContext())
                .setAdapter(serverTypeAdapter)
                .setOnItemClickListener((DialogPlus dialog, Object item, View view, int position) -> {

                    // Tapping the first row only closes the dialog; every other row switches the
                    // server.
                    if (position != 0) {

                        Constants.ServerType serverType1 = (Constants.ServerType) item;

                        // The choice is saved first, then the API, upload and base URLs are copied
                        // into the static fields before the network layer is set up again.
                        DbManager.newInstance(getContext()).setCurrentServer(serverType1);
                        PMApplication.currentServerUrl = serverType1.getApiServer();
                        PMApplication.customUploadServer = serverType1.getUploadServer();
                        PMApplication.baseUrlNew = serverType1.getBaseUrlNew();
                        DbManager.newInstance(getContext()).getCurrentServer();
                        NetworkService.init(getContext());
                        updateTitle(serverType1);
                    }
                    // The dialog closes for every row, including the first.
                    mServerDialog.dismiss();
                })
                .create();

    }

    private void updateTitle(Constants.ServerType serverType) {
        mTvServerType.setText(serverType.getName());
    }

    @Override
    public void onForgotPasswordView() {
        ((AccountActivity) getActivity()).onForgotPasswordView();
    }

    @Override
    public void onInputCodeView() {
        ((AccountActivity) getActivity()).onLoadVerifyCodeView();
    }

    @Override
    public void onLoadingView(boolean isShow) {
        mLoadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoginSuccessView(PMUser user) {
        ((BaseActivity) getActivity()).setUser(user.userId, user.firstName + " " + user.lastName);
        // The user is cached and the login state is saved, so later sessions can find them.
        DbManager.newInstance(getContext()).setCurrentLoginUser(user);
        PMApplication.currentUser = user;
        DbManager.newInstance(getContext()).setLoginState(true);
        ((AccountActivity) getActivity()).onHomeView(user.level == 8888);
    }

    @Override
    public void onShowErrorView(int errorCode) {
        // Code 0 shows the username message and code 1 the short-password message, both through
        // onMessageError with type 3; any other code does nothing here.
        switch (errorCode) {
            case 0:
                onMessageError(getResources().getString(R.string.noti_username_error), 3);
                break;
            case 1:
                onMessageError(getResources().getString(R.string.noti_password_short_error), 3);
                break;
        }
    }

    @Override
    public void onMessageError(String message, int type) {
        // The popup appears only when checkNetwork passes, but the login button is enabled again
        // in either case.
        if (checkNetwork()) {
            ((AccountActivity) getActivity()).showPopupDefault(message, type);
        }
        mBtnLogin.setEnabled(true);
    }

    @Override
    public void onChangeLanguageListener(String language) {

    }

    @Override
    public void onChangeLanguageSuccessfully() {
        // Relaunching the activity with its own intent after finishing it rebuilds the screen in
        // the new language.
        final Intent intent = getActivity().getIntent();
        getActivity().finish();
        startActivity(intent);
    }

    @Override
    public void onCustomServerOnClick(Constants.ServerType serverType) {
        // A custom server needs a non-empty API URL; otherwise popup type 2 is shown and the
        // dialog stays open.
        if (serverType.getApiServer() != null && serverType.getApiServer().length() > 0) {
            DbManager.newInstance(getContext()).setCurrentServer(serverType);
            PMApplication.currentServerUrl = serverType.getApiServer();
            PMApplication.customUploadServer = serverType.getUploadServer();
            PMApplication.baseUrlNew = serverType.getBaseUrlNew();
            NetworkService.init(getContext());
            updateTitle(serverType);
            mServerDialog.dismiss();
        } else {
            ((BaseActivity) getActivity()).showPopupDefault(getString(R.string.noti_server_error), 2);
        }
    }
}
