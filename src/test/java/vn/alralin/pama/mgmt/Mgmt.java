package vn.alralin.pama.mgmt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.FilterServiceActivity;

/** What the manager-area tests share: rows, dialogs, and the service list's filter. */
final class Mgmt {
    private Mgmt() {
    }

    /** Waits for the app to start an activity of the class, starts it and answers its controller. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        Intent[] seen = new Intent[1];
        TestApp.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    seen[0] = i;
                    return true;
                }
            }
            return false;
        });
        return TestApp.start(seen[0]);
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The row whose view with the id shows the text, scrolled into sight; waits for it. */
    static View row(RecyclerView rv, int id, String text) {
        View[] found = new View[1];
        TestApp.waitUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (text.equals(((TextView) child.findViewById(id)).getText().toString())) {
                    found[0] = child;
                    return true;
                }
            }
            if (!rv.canScrollVertically(1)) rv.scrollToPosition(0); else rv.scrollBy(0, 200);
            return false;
        });
        return found[0];
    }

    /** Presses the accept button of the shown dialog with the tag. */
    static void accept(FragmentActivity a, String tag) {
        TestApp.dialog(a, tag).getDialog().findViewById(R.id.btn_accept).performClick();
        TestApp.waitUntil(() -> true);
    }

    /** The text of the top snack shown in the window, or "" when none shows. */
    static String snack(View root) {
        View v = root.getRootView().findViewById(R.id.snackbar_text);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    static JsonObject row(StandInServer server, String table, String field, int id) {
        for (JsonElement e : server.table(table)) {
            if (e.getAsJsonObject().get(field).getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError(table + " " + id);
    }

    static int status(StandInServer server, int serviceRequestId) {
        return row(server, "serviceRequests", "serviceRequestId", serviceRequestId).get("status").getAsInt();
    }

    /** Status of a member (or vehicle) of a service request. */
    static int itemStatus(StandInServer server, int serviceRequestId, String key, String idField, int id) {
        for (JsonElement e : row(server, "serviceRequests", "serviceRequestId", serviceRequestId).getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(idField).getAsInt() == id) return e.getAsJsonObject().get("statusId").getAsInt();
        }
        throw new AssertionError(key + " " + id);
    }

    /** Chooses a status on the service list's filter screen and comes back to the list. */
    static void filter(ActivityController<? extends Activity> list, int position) {
        Activity sm = list.get();
        sm.findViewById(R.id.btnFilter).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(sm).peekNextStartedActivityForResult();
        list.pause();
        FilterServiceActivity filter = next(FilterServiceActivity.class).get();
        ((android.widget.Spinner) filter.findViewById(R.id.spnStatus)).setSelection(position);
        filter.findViewById(R.id.btnFilter).performClick();
        shadowOf(sm).receiveResult(asked.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        list.resume();
    }
}
