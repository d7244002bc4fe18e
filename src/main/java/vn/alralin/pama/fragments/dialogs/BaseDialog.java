/*
 * Base for dialog fragments that inflate a layout chosen by the subclass, bind its views with
 * ButterKnife and size the window as a share of the screen width. The subclass supplies four
 * things: the layout, an initView step, the width fraction and whether the height fills the
 * screen. onCreateView calls initView only after binding, so bound fields can be used there. The
 * binding made in onCreateView is released in onDestroy.
 */
package vn.alralin.pama.fragments.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.alralin.pama.R;
import vn.alralin.pama.utils.AppUtils;

public abstract class BaseDialog extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features are set here because the returned view has not yet become the dialog's
        // content, and requestFeature must come before content is added.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a screen 1080 px wide with setPercentLayout() of 0.9 gives a width of 972 px,
        // and the cast drops any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * setPercentLayout());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().setLayout(width, isLayoutFullScreen() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden both on pause and on resume, so a keyboard left open is closed on
        // both sides of a pause.
        AppUtils.hideKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract double setPercentLayout();

    protected abstract boolean isLayoutFullScreen();
}
