/*
 * Base for Mosby MVP activities, supplying shared screen helpers: dialog popups, a progress HUD,
 * fragment swapping, keyboard and touch control, the launcher badge, locale switching and logout.
 * onCreate must run first, since it clears the launcher badge, creates the analytics helper that
 * logEvent and setUser use, and builds the progress dialog behind showProgressDialog and
 * dismissProgressDialog. Each popup method stores its newest dialog in a field and shows it
 * through the support fragment manager. The view state does nothing, so no view data is carried
 * across recreation.
 */
package vn.alralin.pama.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateActivity;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

import vn.alralin.pama.R;
import vn.alralin.pama.base.FirebaseAnalyticsHelper;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.dialogs.NotiDialogCancelFragment;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.fragments.dialogs.NotiDialogOneButtonFragment;
import vn.alralin.pama.fragments.dialogs.NotiDialogPaymentFragment;
import vn.alralin.pama.fragments.dialogs.NotiDialogTwoButtonFragment;
import vn.alralin.pama.interfaces.DialogCancelListener;
import vn.alralin.pama.interfaces.DialogListener;
import vn.alralin.pama.utils.DialogUtil;
import vn.alralin.pama.utils.NetworkUtil;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpViewStateActivity<V, P> {

    private static final String TAG = "BaseActivity";

    /**
     * When true, dispatchTouchEvent swallows every touch, so the whole screen ignores input until
     * this is set back to false.
     */
    protected boolean blockAllTouchEvent = false;
    NotiDialogTwoButtonFragment dialogFragment;
    NotiDialogOneButtonFragment dialogOneButtonFragment;
    NotiDialogCancelFragment dialogCancelFragment;
    NotiDialogFragment notiDialogFragment;
    NotiDialogPaymentFragment dialogPaymentFragment;
    /**
     * Created once in onCreate; the show and dismiss helpers check for null and for the current
     * showing state.
     */
    KProgressHUD mProgressDialog;
    FirebaseAnalyticsHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opening any screen resets the launcher badge to zero.
        ShortcutBadger.removeCount(getBaseContext());

        // init firebase analytic object
        helper = FirebaseAnalyticsHelper.newInstance(getBaseContext());
        mProgressDialog = DialogUtil.createProgressDialog(this);
        ((PMApplication)getApplication()).showMaintenanceScreen();

        Log.e("screenName : ", this.getClass().getSimpleName());
    }

    /**
     * A connectivity status of 0 counts as offline: a popup is shown and false tells the caller to
     * stop.
     */
    protected boolean checkNetwork() {
        if (NetworkUtil.getConnectivityStatus(getBaseContext()) == 0) {
            showPopupDefault(getString(R.string.noti_internet_error), 3);
            return false;
        }
        return true;
    }

    public abstract void setCustomTitle(String title);

    /**
     * Uses helper, which is set in onCreate; calling this before onCreate would dereference a null
     * field.
     */
    public void logEvent(String name) {
        helper.logEvent(name);
    }

    public void setUser(int userId, String userName) {
        helper.setUser(userId, userName);
    }

    @Override
    public ViewState createViewState() {
        // Nothing is saved and restore returns null, so this state carries no view data across a
        // configuration change.
        return new RestorableViewState() {
            @Override
            public void saveInstanceState(Bundle out) {

            }

            @Override
            public RestorableViewState restoreInstanceState(Bundle in) {
                return null;
            }

            @Override
            public void apply(MvpView view, boolean retained) {

            }
        };
    }

    public void showKeyboard() {
        // show keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The count is applied only when the launcher supports badges; otherwise the call just logs.
     */
    public void updateBadger(int badge) {
        if (ShortcutBadger.isBadgeCounterSupported(getApplicationContext())) {
            Log.d(TAG, ">>>updateBadger apply badger=" + badge);
            ShortcutBadger.applyCount(getApplicationContext(), badge);
        } else {
            Log.e(TAG, ">>>updateBadger Cannot add badger");
        }
    }

    public void loadParentFragment(Fragment fragment, boolean addToBackStack) {
        // The timestamp makes each back-stack entry name distinct, even for repeated fragments of
        // the same class.
        String tag = fragment.getClass().getSimpleName() + System.currentTimeMillis();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit).replace(R.id.parent_view_container, fragment);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    /**
     * Both branches push onto the back stack, so back always pops a detail fragment; the flag only
     * decides whether the entry gets a name.
     */
    public void loadDetailFragment(Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getSimpleName();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.enter, R.anim.exit).replace(R.id.detail_view_container, fragment);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        } else {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuits: while blocking it returns true, marking the touch consumed without
        // sending it to any view.
        return blockAllTouchEvent || super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false when nothing has focus; otherwise it asks for the keyboard to be hidden and
     * returns isAcceptingText as read right after that request.
     */
    public boolean hideKeyBoard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return imm.isAcceptingText();
        }
        return false;
    }

    /**
     * Each call makes a new dialog, replaces the stored field, and attaches the listener before
     * showing it.
     */
    public void showPopupNotification(DialogListener listener, String message, String titleCancel, String titleAccept) {
        dialogFragment = NotiDialogTwoButtonFragment.newInstance(message, titleCancel, titleAccept);
        if (!dialogFragment.isVisible()) {
            dialogFragment.setListener(listener);
            dialogFragment.show(getSupportFragmentManager(), "dialog_two_button_view");
        }
    }
    public void showPopupPaymentNotification(DialogListener listener, String titleCancel, String titleAccept, String price) {
        dialogPaymentFragment = NotiDialogPaymentFragment.newInstance(titleCancel, titleAccept, price);
        if (!dialogPaymentFragment.isVisible()) {
            dialogPaymentFragment.setListener(listener);
            dialogPaymentFragment.show(getSupportFragmentManager(), "dialog_two_button_payment_view");
        }
    }
    public void showPopupNotification(String message, String titleAccept) {
        dialogOneButtonFragment = NotiDialogOneButtonFragment.newInstance(message, titleAccept);
        if (!dialogOneButtonFragment.isVisible()) {
            dialogOneButtonFragment.show(getSupportFragmentManager(), "dialog_one_button_view");
        }
    }

    public void showPopupCancelNotification(DialogCancelListener listener, String titleCancel, String titleAccept) {
        dialogCancelFragment = NotiDialogCancelFragment.newInstance(titleCancel, titleAccept);
        if (!dialogCancelFragment.isVisible()) {
            dialogCancelFragment.setListener(listener);
            dialogCancelFragment.show(getSupportFragmentManager(), "dialog_two_button_payment_view");
        }
    }

    public void showPopupDefault(String message, int typeIcon) {
        notiDialogFragment = NotiDialogFragment.newInstance(message, typeIcon);
        if (!notiDialogFragment.isVisible()) {
            notiDialogFragment.show(getSupportFragmentManager(), "dialog_default_view");
        }
    }

    /**
     * Clears the stored session through DbManager, opens AccountActivity with type_screen 1, and
     * finishAffinity closes this activity and those below it in the task.
     */
    public void onLoginView() {
        DbManager.newInstance(getBaseContext()).onLogOut();
        Intent intent = new Intent(this, AccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("type_screen", 1);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        this.finishAffinity();
    }

    /**
     * Updates the configuration of this activity's resources, so only resources loaded afterwards
     * use the new locale; views already showing text keep it until they are reloaded.
     */
    public void changeLanguage(String language) {
        Locale locale = new Locale(language);
        Resources res = this.getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Show and dismiss both check isShowing first, so repeated or unpaired calls do nothing.
     */
    public void showProgressDialog() {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
