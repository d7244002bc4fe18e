/*
 * Shows a full-screen dialog with an icon, a message and accept and cancel buttons, with a
 * callback for accept only. Both newInstance overloads create a fresh fragment, attach the
 * listener directly and put the message, icon type and optional button titles in the arguments.
 * onCreateDialog builds the window, picks the icon through setIcon and replaces a button title
 * only when one is given and not empty. Cancel always dismisses, while accept hands control to the
 * listener.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;

public class NotiTwoButtonDialogFragment extends DialogFragment implements View.OnClickListener {
    public interface AcceptListener {
        void onAcceptListener();
    }

    private TextView mTxtMessage;
    private ImageView mIcon;
    private AcceptListener listener;

    public static synchronized NotiTwoButtonDialogFragment newInstance(String message, int typeIcon, AcceptListener acceptListener) {
        NotiTwoButtonDialogFragment notiDialogFragment = new NotiTwoButtonDialogFragment();
        // The listener lives only in a field, not in the arguments, so it is lost when the
        // fragment is recreated.
        notiDialogFragment.setListener(acceptListener);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("typeIcon", typeIcon);
        notiDialogFragment.setArguments(bundle);
        return notiDialogFragment;
    }

    /**
     * The first overload stores no button titles, so both buttons keep the texts from the layout.
     */
    public static synchronized NotiTwoButtonDialogFragment newInstance(String message, int typeIcon,
                                                                       AcceptListener acceptListener, String negativeTitle, String posTitle) {
        NotiTwoButtonDialogFragment notiDialogFragment = new NotiTwoButtonDialogFragment();
        notiDialogFragment.setListener(acceptListener);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("negative_title", negativeTitle);
        bundle.putString("positive_title", posTitle);
        bundle.putInt("typeIcon", typeIcon);
        notiDialogFragment.setArguments(bundle);
        return notiDialogFragment;
    }

    /**
     * Package-private, so only code in this package, such as newInstance, can attach a listener.
     */
    void setListener(AcceptListener acceptListener) {
        this.listener = acceptListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        String message = getArguments().getString("message");
        // getInt returns 0 when the key is missing, and 0 matches no case in setIcon, so the icon
        // keeps its layout image.
        int typeIcon = getArguments().getInt("typeIcon");

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_twobutton_dialog);

        // mIcon has to be found before setIcon runs, because setIcon writes to it.
        mTxtMessage = dialog.findViewById(R.id.message);
        mIcon = dialog.findViewById(R.id.icon);
        mTxtMessage.setText(message);
        setIcon(typeIcon);
        // The back key closes the dialog without onClick, so the listener is not called.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        String negativeTitle = getArguments().getString("negative_title");
        // An empty title counts as missing: negativeTitle "" keeps the layout's default cancel
        // text.
        if (negativeTitle != null && negativeTitle.length() > 0) {
            ((Button) dialog.findViewById(R.id.btn_cancel)).setText(negativeTitle);
        }
        String posTitle = getArguments().getString("positive_title");
        if (posTitle != null && posTitle.length() > 0) {
            ((Button) dialog.findViewById(R.id.btn_accept)).setText(posTitle);
        }
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.btn_accept).setOnClickListener(this);
        return dialog;
    }

    /**
     * Type 1 selects the check-circle drawable, type 2 the error drawable and type 3 the orange
     * report-problem drawable. Any other value leaves the image unchanged.
     */
    private void setIcon(int typeIcon) {
        switch (typeIcon) {
            case 1:
                mIcon.setImageResource(R.drawable.ic_check_circle_black_60dp);
                break;
            case 2:
                mIcon.setImageResource(R.drawable.ic_error_black_60dp);
                break;
            case 3:
                mIcon.setImageResource(R.drawable.ic_report_problem_orange_60dp);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Accept does not dismiss. The listener is expected to close the dialog if needed. The
        // listener is null after the fragment is recreated, so accept then only closes the dialog.
        if (i == R.id.btn_accept) {
            if (listener != null) {
                listener.onAcceptListener();
            } else {
                dismiss();
            }
        } else if (i == R.id.btn_cancel) {
            // Cancel dismisses without any callback.
            dismiss();
        }
    }
}
