/*
 * newInstance copies the user's fields into the fragment arguments. onCreateDialog builds a
 * full-screen, title-less Dialog from them and hides the position line and call button when their
 * strings are empty. Because the data lives in arguments rather than fields, a recreated fragment
 * can rebuild the same card. One onClick serves both the call button and popup_layout: the call
 * button first opens the dialer with the number, and either click then closes the dialog.
 */
package vn.alralin.pama.fragments.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vn.alralin.domain.model.OtherUser;

import vn.alralin.pama.R;

/**
 * Card of a co-worker on the task: avatar, name, position and phone, with a button that dials the
 * phone. Tapping outside the card closes it.
 */
public class OtherUserDialogFragment extends DialogFragment implements View.OnClickListener {

    public static OtherUserDialogFragment newInstance(OtherUser user) {
        OtherUserDialogFragment fragment = new OtherUserDialogFragment();
        Bundle args = new Bundle();
        String name = user.name;
        // Falls back to last name, then first name, when name is null or empty. A missing part
        // reads as empty, and trim drops the spare space, so lastName "X" with a null firstName
        // gives "X".
        if (TextUtils.isEmpty(name)) {
            name = ((user.lastName == null ? "" : user.lastName) + " " + (user.firstName == null ? "" : user.firstName)).trim();
        }
        args.putString("name", name);
        args.putString("position", user.position);
        args.putString("phone", user.phone);
        args.putString("avatar", user.avatar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        Bundle args = getArguments();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_other_user);

        ((TextView) dialog.findViewById(R.id.user_name)).setText(args.getString("name"));
        TextView position = dialog.findViewById(R.id.user_position);
        position.setText(args.getString("position"));
        // A null or empty position hides the line, since TextUtils.isEmpty covers both cases.
        position.setVisibility(TextUtils.isEmpty(args.getString("position")) ? View.GONE : View.VISIBLE);
        TextView phone = dialog.findViewById(R.id.user_phone);
        phone.setText(args.getString("phone"));
        View call = dialog.findViewById(R.id.btn_call_user);
        call.setVisibility(TextUtils.isEmpty(args.getString("phone")) ? View.GONE : View.VISIBLE);
        call.setOnClickListener(this);
        ((SimpleDraweeView) dialog.findViewById(R.id.avatar)).setImageURI(args.getString("avatar"));

        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Both dimensions match the parent, so the window covers the screen. Because popup_layout
        // is also routed to onClick, a tap on it closes the dialog.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.findViewById(R.id.popup_layout).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_call_user) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getArguments().getString("phone"))));
        }
        dismiss();
    }
}
