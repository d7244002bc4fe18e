/*
 * Runs at app start: applies the stored language, then, once the presenter asks for a new view
 * state and the network check passes, asks the presenter to fetch the remote config and the app
 * config. onCheckVersion compares the remote version with the build's own; a newer one shows an
 * update popup whose accept button opens the store and whose cancel button closes the app. With no
 * update, a first install must pick a language in a delayed dialog before continuing, and every
 * other start hands control straight back to the presenter.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import vn.alralin.pama.R;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.LanguageDialogFragment;
import vn.alralin.pama.interfaces.DialogListener;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.presenters.SplashActivityPresenter;
import vn.alralin.pama.remoteserver.RemoteConfigs;
import vn.alralin.pama.views.SplashActivityView;

public class SplashActivity extends BaseActivity<SplashActivityView, SplashActivityPresenter> implements SplashActivityView, DialogListener, LanguageDialogFragment.ChooseLanguageListener {
    /**
     * Posts the delayed language dialog; onDestroy removes its pending callbacks.
     */
    private final Handler languageHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On a fresh launch the bundle given to super.onCreate carries full_screen true; a
        // restored bundle is passed on without adding the flag.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
            savedInstanceState.putBoolean("full_screen", true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        changeLanguage(DbManager.newInstance(getBaseContext()).getCurrentLanguage());
    }

    @Override
    public SplashActivityPresenter createPresenter() {
        return new SplashActivityPresenter();
    }

    @Override
    public void onNewViewStateInstance() {
        // Without a network neither config request is made, so the version check and the next
        // screen depend on this check passing.
        boolean networkCheck = checkNetwork();
        if (networkCheck) {
            getPresenter().remoteConfigServer();
            getPresenter().getAppConfig();
        }
    }

    /**
     * Hands control back to the presenter, which chooses the next screen.
     */
    void onChangeActivityView() {
        getPresenter().onNewViewStateInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLoadVerifyCodeView() {
        Intent accountIntent = new Intent(this, AccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type_screen", 1);
        accountIntent.putExtras(bundle);
        startActivity(accountIntent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }

    @Override
    public void onUpdateVersionView(boolean update) {
        if (update) {
            showPopupNotification(this, getString(R.string.noti_update_version), getString(R.string.title_get_cancel_payment), getString(R.string.title_update));
        } else {
            if (DbManager.newInstance(getBaseContext()).isNewInstall())
                onChooseLanguageView();
            else
                onChangeActivityView();
        }
    }

    @Override
    public void onCheckVersion() {
        String version = RemoteConfigs.getInstance().getVersion();
        try {
            // A remote version of "50" shows the update popup, while "48" or lower goes on without
            // it.
            int newVersion = Integer.parseInt(version);
            // 48 is the version code of this build
            if (48 < newVersion) {
                onUpdateVersionView(true);
                return;
            }
        } catch (Exception e) {
            // an unreadable remote version is treated as no update
        }
        onUpdateVersionView(false);
    }

    @Override
    public void onChooseLanguageView() {
        // The language dialog opens after a 1000 ms delay. If the user left the app meanwhile, it
        // is still added and shows on return.
        languageHandler.postDelayed(() -> {
            LanguageDialogFragment languageDialogFragment = LanguageDialogFragment.newInstance(SplashActivity.this);
            getSupportFragmentManager().beginTransaction().add(languageDialogFragment, "language_dialog").commitAllowingStateLoss();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        languageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onAccept() {
        // Opens the store page for this app's own package name, then closes the splash.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getBaseContext().getPackageName()));
        startActivity(intent);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onChangeLanguageListener(String language) {
        changeLanguage(language);
        DbManager.newInstance(getBaseContext()).setCurrentLanguage(language);
        PMApplication.currentLanguage = language;
        DbManager.newInstance(getBaseContext()).setNewInstall(false);
        NetworkService.init(getBaseContext());
        onChangeActivityView();
    }

    @Override
    public void setCustomTitle(String title) {

    }
}
