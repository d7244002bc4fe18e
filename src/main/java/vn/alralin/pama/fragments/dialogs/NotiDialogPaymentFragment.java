/*
 * Shows a full-screen confirmation of a price with accept and cancel buttons, reusing one shared
 * fragment instance. newInstance stores the two button titles and the price in the arguments of
 * that instance. onCreateDialog formats the message from the noti_get_price string with the price
 * and sets the button texts. onClick reports only accept to the listener; cancel and a tap on
 * popup_layout just dismiss. onDestroy releases the shared instance and the listener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.DialogListener;

public class NotiDialogPaymentFragment extends DialogFragment implements View.OnClickListener {
    private TextView mTxtMessage;
    private Button mBtnAccept;
    private Button mBtnCancel;
    private DialogListener mListener;

    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    /**
     * The instance is shared like the other notice dialogs until it is destroyed, so a listener
     * set on it lasts only as long as that instance.
     */
    private static NotiDialogPaymentFragment notiDialogFragment;

    /**
     * Calls made before the instance is destroyed return the same object, with its arguments
     * replaced by the newest titles and price.
     */
    public static synchronized NotiDialogPaymentFragment newInstance(String titleCancel, String titleAccept, String price) {
        if (notiDialogFragment == null) {
            notiDialogFragment = new NotiDialogPaymentFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("cancel", titleCancel);
        bundle.putString("accept", titleAccept);
        // The price is stored under "feedAmount", and onCreateDialog reads it back under the same
        // key.
        bundle.putString("feedAmount", price);
        notiDialogFragment.setArguments(bundle);
        return notiDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        String titleCancel = getArguments().getString("cancel");
        String titleAccept = getArguments().getString("accept");
        String price = getArguments().getString("feedAmount");

        // Requesting no title has to come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_dialog_payment_notification);
        mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        mBtnAccept = dialog.findViewById(R.id.btn_accept);
        mTxtMessage = dialog.findViewById(R.id.message);
        // getString fills the price into the format arguments of the noti_get_price resource.
        mTxtMessage.setText(getString(R.string.noti_get_price, price));
        mBtnAccept.setText(titleAccept);
        mBtnCancel.setText(titleCancel);
        // Cancelable means the back key closes the dialog without passing through onClick, so the
        // listener hears nothing in that case.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mBtnAccept.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // Taps on popup_layout reach onClick, where they dismiss like cancel.
        dialog.findViewById(R.id.popup_layout).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_accept) {
            if (mListener != null) {
                mListener.onAccept();
            }
            dismiss();
        } else if (i == R.id.btn_cancel) {
            dismiss();
        } else if (i == R.id.popup_layout) {
            dismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This lock is the same Class lock that newInstance takes, so the shared field is not
        // cleared while another call is reading or setting it.
        synchronized (NotiDialogPaymentFragment.class) {
            if (notiDialogFragment == this) {
                notiDialogFragment = null;
            }
        }
        mListener = null;
    }


}
