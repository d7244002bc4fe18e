/*
 * Plain fragment base offering an Rx subscription container, a dialog popup and a top snackbar.
 * The container is created in onCreate and cleared in onDestroyView, so getCompositeDisposable
 * returns null before onCreate and each new view starts with an empty container.
 */
package vn.alralin.pama.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidadvance.topsnackbar.TSnackbar;

import io.reactivex.disposables.CompositeDisposable;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.dialogs.NotiDialogFragment;

public class BaseFragmentV2 extends Fragment {
    private CompositeDisposable compositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear keeps the container usable for the next view of the same fragment instance.
        compositeDisposable.clear();
    }

    public void showPopup(String msg, int typeIcon) {
        NotiDialogFragment alertDialog = NotiDialogFragment.newInstance(msg, typeIcon);
        if (!alertDialog.isVisible()) {
            // Shown through the activity's fragment manager under a fixed tag.
            alertDialog.show(getActivity().getSupportFragmentManager(), "dialog_default_view");
        }
    }

    void showTopSnack(int typeIcon, String msg) {
        //show snack
        final TSnackbar snackbar = TSnackbar.make(getView().findViewById(R.id.rootView), msg, 0);
        // typeIcon 0 selects the ic_close icon and the first background color; any other value
        // selects ic_check and the second color.
        if (typeIcon == 0) {
            snackbar.setIconLeft(R.drawable.ic_close, 16);
        } else {
            snackbar.setIconLeft(R.drawable.ic_check, 16);
        }
        snackbar.setIconPadding(20);

        View snackView = snackbar.getView();
        if (typeIcon == 0) {
            snackView.setBackgroundColor(Color.parseColor("#EF5C5C"));
        } else {
            snackView.setBackgroundColor(Color.parseColor("#42E634"));
        }

        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
