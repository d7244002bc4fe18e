package vn.alralin.pama.notif;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.caches.DbManager;

/** Steps the notification and profile tests share. */
final class NotifSteps {
    private NotifSteps() {
    }

    /** Starts the stand-in server. */
    static StandInServer start() throws java.io.IOException {
        StandInServer server = TestApp.startServer();
        // not the first start: no language dialog
        DbManager.newInstance(RuntimeEnvironment.getApplication()).setNewInstall(false);
        return server;
    }

    /** The fragment of the class that the activity holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        TestApp.waitUntil(() -> find(activity, cls) != null && find(activity, cls).getView() != null);
        return find(activity, cls);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /** The unread count on HomeActivity's notification tab ("" while hidden). */
    static String badge(FragmentActivity home, int tab) {
        TextView count = ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).getCustomView().findViewById(R.id.noti_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** Waits for the app to start an activity of the class; answers its intent without starting it. */
    static Intent started(Class<?> cls) {
        Intent[] seen = new Intent[1];
        TestApp.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) seen[0] = i;
            }
            return seen[0] != null;
        });
        return seen[0];
    }

    /** Presses OK on the confirmation the fragment shows (in its own fragment manager). */
    static void accept(Fragment parent, String tag) {
        TestApp.waitUntil(() -> parent.getChildFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) parent.getChildFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        ((DialogFragment) parent.getChildFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.btn_accept).performClick();
    }

    /** The text a shown dialog fragment carries. */
    static String dialogText(FragmentActivity activity, String tag) {
        DialogFragment d = TestApp.dialog(activity, tag);
        return TestApp.texts(d.getDialog().getWindow().getDecorView());
    }
}
