/*
 * Shows a full-screen dialog with a title, an HTML-formatted message, a close icon and cancel and
 * accept buttons, calling a listener only on accept. newInstance creates a fresh fragment,
 * attaches the listener and stores the title, message, accept-button title and type in the
 * arguments. onCreateDialog fills the views and uses the type to pick a background for the accept
 * button. onClick runs the listener on accept, and every one of the three views dismisses the
 * dialog.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppButton;

public class NotiTwoButtonDialogFragmentV2 extends DialogFragment implements View.OnClickListener {
    public interface AcceptListenerV2 {
        void onAcceptListener();
    }

    private TextView mTxtMessage, mTitle;
    private AppButton btnAccept;
    private AcceptListenerV2 listener;

    /**
     * Each call returns a new fragment. The listener is kept in a field rather than the arguments,
     * so it does not survive recreation.
     */
    public static NotiTwoButtonDialogFragmentV2 newInstance(String title, String message, String focusBtnTitle, int typeIcon, AcceptListenerV2 acceptListener) {
        NotiTwoButtonDialogFragmentV2 notiDialogFragment = new NotiTwoButtonDialogFragmentV2();
        notiDialogFragment.setListener(acceptListener);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("title", title);
        bundle.putString("focus_btn_title", focusBtnTitle);
        bundle.putInt("typeIcon", typeIcon);
        notiDialogFragment.setArguments(bundle);
        return notiDialogFragment;
    }

    void setListener(AcceptListenerV2 acceptListener) {
        this.listener = acceptListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        String message = getArguments().getString("message");
        String title = getArguments().getString("title");
        String focusBtnTitle = getArguments().getString("focus_btn_title");
        // A missing "typeIcon" reads as 0, which setAcceptBtnBackground ignores.
        int typeIcon = getArguments().getInt("typeIcon");

        // The title feature must be dropped before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_twobutton_dialog_v2);

        mTxtMessage = dialog.findViewById(R.id.message);
        mTitle = dialog.findViewById(R.id.title);
        btnAccept = dialog.findViewById(R.id.btn_accept);
        btnAccept.setText(focusBtnTitle);
        // Html.fromHtml interprets markup in the message; for example, "<b>5</b>" shows 5 in bold.
        mTxtMessage.setText(Html.fromHtml(message));
        mTitle.setText(title);
        setAcceptBtnBackground(typeIcon);
        // Closing by the back key skips onClick, so the listener is not called.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.btn_accept).setOnClickListener(this);
        // The close icon acts the same as cancel.
        dialog.findViewById(R.id.ivClose).setOnClickListener(this);
        return dialog;
    }

    /**
     * Type 1 gives the orange background and type 2 the red one. Other values keep the button's
     * layout background.
     */
    private void setAcceptBtnBackground(int typeIcon) {
        switch (typeIcon) {
            case 1:
                btnAccept.setBackgroundResource(R.drawable.bg_btn_orange);
                break;
            case 2:
                btnAccept.setBackgroundResource(R.drawable.bg_btn_red);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Accept calls the listener and then dismisses itself. The listener is skipped when it
        // is null, as it is after the dialog is recreated.
        if (i == R.id.btn_accept) {
            if (listener != null) {
                listener.onAcceptListener();
            }
            dismiss();
        } else if (i == R.id.btn_cancel) {
            dismiss();
        } else if (i == R.id.ivClose) {
            dismiss();
        }
    }
}
