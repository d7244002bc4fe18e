/*
 * Shows a two-button language picker built on a plain Dialog and reports the chosen code through
 * ChooseLanguageListener. The listener comes from newInstance or, failing that, from the host
 * context in onAttach. onClick maps the tapped button to a code, closes the dialog and then calls
 * the listener.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;

/**
 * Asks for the app's language, Vietnamese ("vi") or English ("en"). It can't be cancelled: the
 * caller waits for the choice.
 */
public class LanguageDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface ChooseLanguageListener {
        void onChangeLanguageListener(String language);
    }

    /**
     * newInstance sets this only as a field, so after the fragment is recreated it stays null
     * until onAttach takes the host context, and only if that context implements the interface.
     */
    private ChooseLanguageListener mListener;

    public static LanguageDialogFragment newInstance(ChooseLanguageListener listener) {
        LanguageDialogFragment fragment = new LanguageDialogFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mListener == null && context instanceof ChooseLanguageListener) {
            mListener = (ChooseLanguageListener) context;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_language);
        // A transparent window background leaves only the layout's own drawing visible. The width
        // matches the parent and the height wraps the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.btn_language_vi).setOnClickListener(this);
        dialog.findViewById(R.id.btn_language_en).setOnClickListener(this);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Any id other than btn_language_en gives "vi", so the Vietnamese button needs no separate
        // check.
        String language = view.getId() == R.id.btn_language_en ? "en" : "vi";
        dismiss();
        if (mListener != null) {
            mListener.onChangeLanguageListener(language);
        }
    }
}
