/*
 * Shows a full-screen, title-less notice with a message and one accept button, reusing a single
 * shared fragment instance. newInstance creates that instance on first use and replaces its
 * arguments on every call. onCreateDialog reads those arguments into the layout. onClick sends a
 * tap on the button or on popup_layout to the listener and then dismisses. onDestroy drops the
 * listener and the shared instance, so the next newInstance builds a fresh fragment.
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

public class NotiDialogOneButtonFragment extends DialogFragment implements View.OnClickListener{

    private TextView mTxtMessage;
    private Button mBtnAccept;
    private DialogListener mListener;

    public void setListener(DialogListener listener){
        mListener=listener;
    }

    /**
     * One instance is shared per process. A listener set earlier stays attached until setListener
     * replaces it or the dialog is destroyed, which also drops the shared instance.
     */
    private static  NotiDialogOneButtonFragment notiDialogFragment;
    /**
     * Until the instance is destroyed, every call returns the same object with new arguments. For
     * example, calls with "A" and then "B" leave one instance whose message is "B".
     */
    public static synchronized NotiDialogOneButtonFragment newInstance(String message, String titleAccept){
        if(notiDialogFragment==null){
            notiDialogFragment=new NotiDialogOneButtonFragment();
        }
        Bundle bundle=new Bundle();
        bundle.putString("message", message);
        bundle.putString("accept", titleAccept);
        notiDialogFragment.setArguments(bundle);
        return notiDialogFragment;
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());


        // Both keys are written only by newInstance, so arguments built another way give null text
        // here.
        String message=getArguments().getString("message");
        String titleAccept=getArguments().getString("accept");

        // requestFeature must run before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        // setStatusBarColor exists only from API 21, and the flag is what lets the window paint
        // that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        dialog.setContentView(R.layout.fragment_dialog_onebutton_notification);

        mBtnAccept=dialog.findViewById(R.id.btn_accept);
        mTxtMessage=dialog.findViewById(R.id.message);

        mTxtMessage.setText(message);
        mBtnAccept.setText(titleAccept);




        dialog.setCancelable(true);
        // A transparent window background and a MATCH_PARENT size let the layout's own drawing
        // fill the screen instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        mBtnAccept.setOnClickListener(this);
        // A tap on popup_layout is treated exactly like accept.
        dialog.findViewById(R.id.popup_layout).setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener=null;
        // A static synchronized method locks the Class object, so this block shares a lock with
        // newInstance. The identity check clears the shared field only if it still points at this
        // fragment.
        synchronized (NotiDialogOneButtonFragment.class) {
            if(notiDialogFragment==this){
                notiDialogFragment=null;
            }
        }
    }

    @Override
    public void onClick(View view) {

        int i= view.getId();
        if(i==R.id.btn_accept){
            if(mListener!=null){
                mListener.onAccept();
            }

            dismiss();


        }else if(i==R.id.popup_layout){
            if(mListener!=null){
                mListener.onAccept();
            }

            dismiss();

        }

    }



}
