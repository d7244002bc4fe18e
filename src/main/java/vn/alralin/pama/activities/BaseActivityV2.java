/*
 * Gives activities shared plumbing: a CompositeDisposable made in onCreate and cleared in
 * onDestroy, one progress overlay per activity, and helpers for a colored top snackbar or a notice
 * dialog. Subclasses add RxJava subscriptions through getCompositeDisposable so those
 * subscriptions end with the activity. showProgressDialog and dismissProgressDialog each check the
 * overlay's current state, so a repeated call does nothing.
 */
package vn.alralin.pama.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidadvance.topsnackbar.TSnackbar;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.disposables.CompositeDisposable;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;
import vn.alralin.pama.utils.DialogUtil;

public class BaseActivityV2 extends AppCompatActivity {

  /**
   * Subclasses fill this through getCompositeDisposable; the clear in onDestroy disposes
   * everything added here.
   */
  private CompositeDisposable compositeDisposable;
  private KProgressHUD mProgressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    compositeDisposable = new CompositeDisposable();
    mProgressDialog = DialogUtil.createProgressDialog(this);
    Log.e("screenName : ", getClass().getSimpleName());
  }

  public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  /**
   * type 0 gives the error style, a close icon on red; any other value gives the success style, a
   * check icon on green. The layout must contain a view with id rootView for the snackbar to
   * attach to.
   */
  void showTopSnack(int type, String contents) {
    TSnackbar snackbar = TSnackbar.make(findViewById(R.id.rootView), contents,
        TSnackbar.LENGTH_LONG);

    if (type == 0) {
      snackbar.setIconLeft(R.drawable.ic_close, 16);
    } else {
      snackbar.setIconLeft(R.drawable.ic_check, 16);
    }

    snackbar.setIconPadding(20);

    View snackView = snackbar.getView();

    if (type == 0) {
      snackView.setBackgroundColor(Color.parseColor("#EF5C5C"));
    } else {
      snackView.setBackgroundColor(Color.parseColor("#42E634"));
    }

    TextView textView = snackView.findViewById(R.id.snackbar_text);
    textView.setTextColor(Color.parseColor("#FFFFFF"));
    textView.setGravity(Gravity.CENTER);
    snackbar.show();
  }

  public void showPopup(String content, int typePopup) {
    NotiDialogFragment fragment = NotiDialogFragment.newInstance(content, typePopup);
    if (!fragment.isVisible()) {
      fragment.show(getSupportFragmentManager(), "dialog_default_view");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Disposing the remaining subscriptions stops their callbacks from reaching views of the
    // destroyed activity.
    compositeDisposable.clear();
  }

  // show progress loading
  public void showProgressDialog() {
    if (mProgressDialog != null && !mProgressDialog.isShowing()) {
      mProgressDialog.show();
    }
  }

  // hide progress loading
  public void dismissProgressDialog() {
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
  }

}
