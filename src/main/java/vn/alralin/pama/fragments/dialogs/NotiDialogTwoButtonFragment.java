/*
 * Shows a message with accept and cancel buttons, inflating its layout in onCreateView inside the
 * default dialog window. Each newInstance call makes a fresh fragment whose arguments hold the
 * message and both titles. onViewCreated reads the arguments, fills the views and wires clicks to
 * onClick. onClick reports accept or cancel to the listener and then dismisses. A tap on
 * popup_layout counts as cancel.
 */
package vn.alralin.pama.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.DialogListener;

public class NotiDialogTwoButtonFragment extends DialogFragment implements View.OnClickListener{

    private TextView mTxtMessage;
    private Button mBtnAccept;
    private Button mBtnCancel;
    /**
     * Only setListener fills this field, and the arguments do not carry it, so a recreated
     * fragment has no listener until setListener is called again.
     */
    private DialogListener mListener;

    public void setListener(DialogListener listener){
        mListener=listener;
    }

    /**
     * A new instance is created on each call, so no instance or listener is shared between calls.
     */
    public static synchronized NotiDialogTwoButtonFragment newInstance(String message, String titleCancel, String titleAccept){
        NotiDialogTwoButtonFragment notiDialogFragment=new NotiDialogTwoButtonFragment();
        Bundle bundle=new Bundle();
        bundle.putString("message", message);
        bundle.putString("cancel", titleCancel);
        bundle.putString("accept", titleAccept);
        notiDialogFragment.setArguments(bundle);
        return notiDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The result of super is discarded and the inflated layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_dialog_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three keys come from newInstance. A key that is missing gives null text.
        String message=getArguments().getString("message");
        String titleCancel=getArguments().getString("cancel");
        String titleAccept=getArguments().getString("accept");

        mBtnCancel=view.findViewById(R.id.btn_cancel);
        mBtnAccept=view.findViewById(R.id.btn_accept);
        mTxtMessage=view.findViewById(R.id.message);
        mTxtMessage.setText(message);
        mBtnAccept.setText(titleAccept);
        mBtnCancel.setText(titleCancel);


        mBtnAccept.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // popup_layout goes through the same onClick as the buttons.
        view.findViewById(R.id.popup_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int i= view.getId();
        if(i==R.id.btn_accept){
            if(mListener!=null){
                mListener.onAccept();
            }

            dismiss();


        }else if(i==R.id.btn_cancel){
            if(mListener!=null){
                mListener.onCancel();
            }
            dismiss();
        }else if(i==R.id.popup_layout){
            if(mListener!=null){
                mListener.onCancel();
            }
            dismiss();

        }

    }



}
