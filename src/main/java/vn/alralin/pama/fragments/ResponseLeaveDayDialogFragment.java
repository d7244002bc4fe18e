/*
 * Dialog where the approver types a reply. The layout is inflated through its binding, and
 * onViewCreated sets the labels and input limit. A text watcher keeps the error line and the
 * character counter in step with each edit. The caller registers an OnDismissResponseDialog
 * through setOnDismissResponseDialog before showing the dialog. Close dismisses without calling
 * it.
 */
package vn.alralin.pama.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import vn.alralin.pama.R;
import vn.alralin.pama.databinding.FragmentResponseLeaveDayDialogBinding;

/**
 * Asks the approver for the reply that goes with approving or rejecting a leave request. Send
 * hands the text to the listener and closes; an empty reply is refused with the error line.
 */
public class ResponseLeaveDayDialogFragment extends DialogFragment {

    public interface OnDismissResponseDialog {
        void onDismiss(String message);
    }

    /**
     * Null until set, and Send checks for null, so with no listener the reply goes nowhere. It is
     * a plain field rather than an argument, so a recreated dialog has none until it is set again.
     */
    OnDismissResponseDialog onDismissResponseDialog;
    FragmentResponseLeaveDayDialogBinding binding;

    public ResponseLeaveDayDialogFragment() {
    }

    public void setOnDismissResponseDialog(OnDismissResponseDialog onDismissResponseDialog) {
        this.onDismissResponseDialog = onDismissResponseDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResponseLeaveDayDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtTitleDialog.setText(R.string.leave_response_dialog_title);
        binding.txtTitleContentDialog.setText(R.string.leave_response_dialog_content);
        binding.txtContentError.setText(R.string.leave_response_dialog_error);
        // The reply is capped at 200 characters, and the counter follows each edit.
        binding.txtContentDialog.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // Shows 0 before any edit; afterTextChanged replaces it with the current length.
        binding.txtLengthInputNumber.setText(getString(R.string.number_of_character, 0));
        binding.txtContentDialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error shows when the text is blank after trimming, but the counter uses the
                // untrimmed length. For example, three spaces show a count of 3 with the error
                // still visible.
                binding.txtContentError.setVisibility(s.toString().trim().isEmpty() ? View.VISIBLE : View.GONE);
                binding.txtLengthInputNumber.setText(getString(R.string.number_of_character, s.length()));
            }
        });
        binding.btnSend.setOnClickListener(v -> {
            String message = binding.txtContentDialog.getText().toString().trim();
            if (message.isEmpty()) {
                binding.txtContentError.setVisibility(View.VISIBLE);
                return;
            }
            // The listener gets the trimmed text, so "  ok " arrives as "ok".
            dismiss();
            if (onDismissResponseDialog != null) {
                onDismissResponseDialog.onDismiss(message);
            }
        });
        // Close calls no listener, so the caller gets no reply.
        binding.btnClose.setOnClickListener(v -> dismiss());
    }
}
