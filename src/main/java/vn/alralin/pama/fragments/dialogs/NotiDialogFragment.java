/*
 * Full-screen message dialog that shows a text and an icon chosen by type, closed by tapping its
 * popup_layout view or, since it is cancelable, by back. Unlike NotiDialogCancelFragment,
 * newInstance builds a new fragment on every call and carries the message and icon type in the
 * arguments that onCreateDialog reads.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;

public class NotiDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView mTxtMessage;
    private ImageView mIcon;

    public static synchronized NotiDialogFragment newInstance(String mes, int typeIcon) {
        NotiDialogFragment fragment = new NotiDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", mes);
        args.putInt("typeIcon", typeIcon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        String message = getArguments().getString("message");
        int typeIcon = getArguments().getInt("typeIcon");
        // requestFeature is called here because it must come before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_dialog);

        mTxtMessage = dialog.findViewById(R.id.message);
        mIcon = dialog.findViewById(R.id.icon);
        // The message is set as plain text and not parsed as HTML.
        mTxtMessage.setText(message);
        setIcon(typeIcon);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // MATCH_PARENT in both directions with a transparent window background lets the layout
        // draw its own backdrop across the whole screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.findViewById(R.id.popup_layout).setOnClickListener(this);
        return dialog;
    }

    // 1: check/ok, 2: error, 3: warning
    private void setIcon(int typeIcon) {
        // Any other value leaves whatever icon the layout declares.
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
    public void onClick(View v) {
        // Only popup_layout is registered with this listener, so it is the one id handled.
        switch (v.getId()) {
            case R.id.popup_layout:
                dismiss();
                break;
        }
    }
}
