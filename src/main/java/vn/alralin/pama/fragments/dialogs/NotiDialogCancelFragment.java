/*
 * Full-screen dialog with a text field and two buttons whose captions come from newInstance.
 * newInstance reuses one static instance until onDestroy clears it, and the listener is set
 * separately through setListener. onCreateDialog reads the captions from the arguments each time
 * the dialog is built. Accept passes the typed text to the listener and closes the dialog only
 * when that text is not empty.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.DialogCancelListener;

public class NotiDialogCancelFragment extends DialogFragment implements View.OnClickListener {

    private Button mBtnCancel, mBtnAccept;

    private EditText mTxtMessage;

    /**
     * newInstance returns this one shared object until it is destroyed, so each call replaces its
     * arguments and a listener set earlier carries over.
     */
    private static NotiDialogCancelFragment notiDialogFragment;

    private DialogCancelListener mListener;

    /**
     * Call after newInstance and before the user can tap accept; without a listener, the typed
     * text is read but goes nowhere.
     */
    public void setListener(DialogCancelListener mListener) {
        this.mListener = mListener;
    }

    public static synchronized NotiDialogCancelFragment newInstance(String cancel, String accept) {
        if (notiDialogFragment == null) {
            notiDialogFragment = new NotiDialogCancelFragment();
        }
        Bundle args = new Bundle();
        args.putString("cancel", cancel);
        args.putString("accept", accept);
        // Replaces the arguments of the shared instance on each call; Android throws
        // IllegalStateException from setArguments once the fragment is added and its state has
        // been saved.
        notiDialogFragment.setArguments(args);
        return notiDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        String cancelTitle = getArguments().getString("cancel");
        String acceptTitle = getArguments().getString("accept");
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The status bar colour call exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_dialog_cancel_notification);
        mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        mBtnAccept = dialog.findViewById(R.id.btn_accept);
        mTxtMessage = dialog.findViewById(R.id.message);
        mBtnAccept.setText(acceptTitle);
        mBtnCancel.setText(cancelTitle);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mBtnAccept.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // Tapping the popup_layout view also closes the dialog, as cancel does.
        dialog.findViewById(R.id.popup_layout).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (NotiDialogCancelFragment.class) {
            // Clears the static reference only if it still points to this instance, so destroying
            // an older instance never drops a newer one.
            if (notiDialogFragment == this) {
                notiDialogFragment = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.popup_layout:
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_accept:
                // With empty text, accept calls the listener with an empty string and keeps the
                // dialog open; typing "late" calls it with "late" and dismisses.
                String message = mTxtMessage.getText().toString();
                if (mListener != null) {
                    mListener.onAcceptCancel(message);
                }
                if(message.length() >0){
                    dismiss();
                }
                break;
        }
    }
}
