/*
 * Checks the manager's home screen for manager01: its badge counts and cards follow the server's
 * tables, and each menu button starts its screen. The expected counts for services and leaves are
 * computed from the same tables by waitingServices and waitingLeaves, so those checks follow the
 * data rather than fixed numbers. The first test edits tables and then recreates the activity, or
 * pauses and resumes it, to show that the counts are read again. The second test clicks through
 * the menus and reads each started intent from the activity's shadow.
 */
package vn.alralin.pama.mgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.ActiveTapAccountActivity;
import vn.alralin.pama.activities.ManageFeedbackActivity;
import vn.alralin.pama.activities.MoHomeActivity;
import vn.alralin.pama.activities.ProfileActivityV2;
import vn.alralin.pama.activities.ServiceManagementActivity;
import vn.alralin.pama.activities.notification.SendNewsActivity;
import vn.alralin.pama.activities.notification.SendNotificationActivity;
import vn.alralin.pama.mvvm.presentation.leavemanagement.LeaveManagementActivity;

/** The manager's home: counts from the server on every resume, and each menu's screen. */
@RunWith(RobolectricTestRunner.class)
public class ManagerHomeTest {
    /**
     * Set by setUp for each test; the first test edits its tables between resumes.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before each test's login.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Runs after each test, even when it fails.
        TestApp.stop(server);
    }

    /**
     * Reads the text of a TextView by id; the id must name a TextView or the cast fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void countsFollowTheServerOnEveryResume() {
        Activity home = TestApp.login("manager01", "123456");
        // The expected service badge is the number of serviceRequests rows with status 2.
        TestApp.waitUntil(() -> text(home, R.id.tvBadgeService).equals(String.valueOf(waitingServices())));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cvCard1).getVisibility());
        assertEquals("3", text(home, R.id.tvBadgeActive));
        // The count covers only new feedback of manager01's company buildings, so it stays at 8
        // even though 9 rows are new.
        assertEquals("8", text(home, R.id.tvBadgeFeedback)); // new feedback of his company's buildings (the 9th is Riverside's)
        // The leave card may show up later than the other badges, so the test waits for it.
        TestApp.waitUntil(() -> home.findViewById(R.id.cvCardLeaveManagement).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(waitingLeaves().size()), text(home, R.id.tvBadgeLeavingManagement));

        // handled elsewhere: the next resume shows it
        for (JsonElement e : server.table("tapAccounts")) e.getAsJsonObject().addProperty("statusId", 3);
        // Setting statusId 2 moves every leave out of the waiting list that waitingLeaves builds.
        for (JsonObject leave : waitingLeaves()) leave.addProperty("statusId", 2);
        // A new MoHomeActivity is started from the same intent, so its counts are loaded against
        // the edited tables.
        ActivityController<MoHomeActivity> c = TestApp.start(home.getIntent());
        MoHomeActivity again = c.get();
        TestApp.waitUntil(() -> text(again, R.id.tvBadgeActive).equals("0"));
        // With a count of 0 the tap account card is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.cvCard3).getVisibility());
        TestApp.waitUntil(() -> again.findViewById(R.id.cvCardLeaveManagement).getVisibility() == View.GONE);
        // Pausing, editing one account back to statusId 1 and resuming, all on the same activity,
        // shows that a resume alone reloads the count.
        c.pause();
        server.table("tapAccounts").get(0).getAsJsonObject().addProperty("statusId", 1);
        c.resume();
        TestApp.waitUntil(() -> text(again, R.id.tvBadgeActive).equals("1"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.cvCard3).getVisibility());
    }

    @Test
    public void eachMenuOpensItsScreen() {
        Activity home = TestApp.login("manager01", "123456");
        // ids and screens are parallel arrays: the click on ids[i] must start screens[i].
        int[] ids = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.btn_leave_management, R.id.my_avatar};
        Class<?>[] screens = {ServiceManagementActivity.class, ManageFeedbackActivity.class, ActiveTapAccountActivity.class,
                LeaveManagementActivity.class, ProfileActivityV2.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the screen its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // the send menu opens, and each of its buttons starts its screen for a result
        home.findViewById(R.id.fabSend).performClick();
        // The first fabSend click opens the send menu.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnSendNotice).getVisibility());
        home.findViewById(R.id.fabSendNotice).performClick();
        // Choosing a send button closes the menu again.
        assertEquals(View.GONE, home.findViewById(R.id.lnSend).getVisibility());
        assertEquals(SendNotificationActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The menu is opened again first, because the previous choice closed it.
        home.findViewById(R.id.fabSend).performClick();
        home.findViewById(R.id.fabSendNews).performClick();
        assertEquals(SendNewsActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The manager's own name appears somewhere in the home screen's view tree.
        assertTrue(TestApp.texts(home.getWindow().getDecorView()).contains("Lê Quốc"));
    }

    /** The leave requests waiting for an answer that manager01 (level 8888) may give: all but own. */
    private java.util.List<JsonObject> waitingLeaves() {
        // Keeps the leaves with statusId 1 whose requestedBy is not 3, so requests made by user 3
        // are left out.
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : server.table("leaves")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("statusId").getAsInt() == 1 && l.get("requestedBy").getAsInt() != 3) rows.add(l);
        }
        return rows;
    }

    private int waitingServices() {
        // Counts serviceRequests rows whose status is 2; the first test compares this number with
        // the service badge.
        int n = 0;
        for (JsonElement e : server.table("serviceRequests")) if (e.getAsJsonObject().get("status").getAsInt() == 2) n++;
        return n;
    }
}
