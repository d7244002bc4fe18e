/*
 * Tests the manager's account-activation screens end to end under Robolectric. Each test starts a
 * server, logs in as a manager and opens the account list from the home menu. It then opens a
 * resident's detail from its row, acts on it, and checks two things: the server's stored rows, and
 * the list shown afterwards. The list's controller is kept in a field so back() can pause and
 * resume it, which is how the tests see the list after the detail finishes. Both tests expect the
 * three accounts keyed by resident ids 701 to 703 to be present when they start.
 */
package vn.alralin.pama.mgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import vn.alralin.pama.activities.TapAccountDetailActivity;

/** New TAP accounts from the manager's home: list, detail with its members, activate, cancel. */
@RunWith(RobolectricTestRunner.class)
public class TapAccountTest {
    /**
     * Started in setUp and stopped in tearDown for every test. Each test expects all three
     * accounts to be listable at its start.
     */
    private StandInServer server;
    /**
     * Kept as a controller rather than the bare activity, so back() can drive the list's
     * lifecycle.
     */
    private ActivityController<ActiveTapAccountActivity> list;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Activity home = TestApp.login("manager01", "123456");
        // menu3 is the home entry that starts the account list. The result is typed as the
        // controller of that list activity.
        home.findViewById(R.id.menu3).performClick();
        list = Mgmt.next(ActiveTapAccountActivity.class);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * Looked up again on every call, so polling lambdas always read the list's current adapter.
     */
    private RecyclerView rv() {
        return Mgmt.list(list.get(), R.id.rvList);
    }

    /**
     * Taps the detail button of the row whose resident-name view shows the text. The caller must
     * still wait for the detail's fields to load before reading them.
     */
    private TapAccountDetailActivity detail(String resident) {
        Mgmt.row(rv(), R.id.tvResidentName, resident).findViewById(R.id.btnDetail).performClick();
        return Mgmt.next(TapAccountDetailActivity.class).get();
    }

    /** The list again, as the app shows it when the detail closes. */
    private void back() {
        // Pausing before resuming makes the activity pass through onResume again. The count checks
        // after back() depend on the list having reloaded by then.
        list.pause();
        list.resume();
    }

    @Test
    public void activatesLinkingTheChosenMemberRecord() {
        // The row lookup in detail() searches by text, so the three accounts must be loaded first.
        TestApp.waitUntil(() -> rv().getAdapter().getItemCount() == 3);
        TapAccountDetailActivity d = detail("Phạm Minh Châu");
        // The owner name is the load signal: once it shows, the member list and spinner are
        // checked.
        TestApp.waitUntil(() -> ((TextView) d.findViewById(R.id.tvOwnerName)).getText().toString().equals("Trần Văn An"));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rvMemberList)).getAdapter().getItemCount());
        Spinner member = d.findViewById(R.id.spinner_using_register_info);
        // Polled until visible instead of asserted at once. Its two entries line up with the two
        // members listed above.
        TestApp.waitUntil(() -> member.getVisibility() == View.VISIBLE);
        assertEquals(2, member.getAdapter().getCount());

        // no member chosen: refused with the screen's message
        d.findViewById(R.id.btnActive).performClick();
        // Confirms the question dialog under that tag; the refusal message only shows after this
        // confirmation.
        Mgmt.accept(d, "ask_active_fragment");
        TextView popup = TestApp.dialog(d, "dialog_default_view").getDialog().findViewById(R.id.message);
        assertEquals("Vui lòng chọn thành viên cần liên kết", popup.getText().toString());
        // Status 1 on the server row for resident 701 shows that the refused attempt changed
        // nothing.
        assertEquals(1, Mgmt.row(server, "tapAccounts", "residentId", 701).get("statusId").getAsInt());
        // Closed before retrying, so the second attempt starts with no message dialog open.
        TestApp.dialog(d, "dialog_default_view").dismiss();

        // The default selection was refused above, so position 1 is the member to link. The checks
        // below expect it to be record 8103.
        member.setSelection(1);
        d.findViewById(R.id.btnActive).performClick();
        Mgmt.accept(d, "ask_active_fragment");
        // Status 3 marks the account active. The linked member record takes the same status and
        // the resident's name.
        TestApp.waitUntil(() -> Mgmt.row(server, "tapAccounts", "residentId", 701).get("statusId").getAsInt() == 3);
        JsonObject linked = Mgmt.row(server, "listingMembers", "memberId", 8103);
        assertEquals(3, linked.get("statusId").getAsInt());
        assertEquals("Phạm Minh Châu", linked.get("name").getAsString());
        TestApp.waitUntil(d::isFinishing);
        back();
        // After the reload the activated account is gone, leaving two of the three.
        TestApp.waitUntil(() -> rv().getAdapter().getItemCount() == 2);
        assertTrue(!TestApp.texts(rv()).contains("Phạm Minh Châu"));
    }

    @Test
    public void activatesAsTheChosenTypeAndCancelsAnother() {
        TapAccountDetailActivity d = detail("Đỗ Thu Hà");
        TestApp.waitUntil(() -> ((TextView) d.findViewById(R.id.tvOwnerName)).getText().toString().equals("Lý Quang Huy"));
        Spinner type = d.findViewById(R.id.spnResidentType);
        // Waits for the loaded selection at position 2 before setting 3, so the new choice is the
        // last write. The server then stores typeId 3, the same number as the position.
        TestApp.waitUntil(() -> type.getSelectedItemPosition() == 2);
        type.setSelection(3);
        d.findViewById(R.id.btnActive).performClick();
        Mgmt.accept(d, "ask_active_fragment");
        TestApp.waitUntil(() -> Mgmt.row(server, "tapAccounts", "residentId", 702).get("statusId").getAsInt() == 3);
        assertEquals(3, Mgmt.row(server, "tapAccounts", "residentId", 702).get("typeId").getAsInt());
        TestApp.waitUntil(d::isFinishing);
        back();

        TapAccountDetailActivity other = detail("Hoàng Văn Nam");
        // A non-empty username is this detail's load signal.
        TestApp.waitUntil(() -> ((TextView) other.findViewById(R.id.tvUsername)).getText().length() > 0);
        other.findViewById(R.id.btnCancel).performClick();
        Mgmt.accept(other, "ask_cancel_fragment");
        // Cancelling stores status 5, distinct from the active status 3.
        TestApp.waitUntil(() -> Mgmt.row(server, "tapAccounts", "residentId", 703).get("statusId").getAsInt() == 5);
        // The snackbar text on the root view is checked before the detail finishes.
        TestApp.waitUntil(() -> Mgmt.snack(other.findViewById(R.id.rootView)).equals("Đã hủy yêu cầu kích hoạt"));
        TestApp.waitUntil(other::isFinishing);
        back();
        // After one activation and one cancellation, only the untouched account remains.
        TestApp.waitUntil(() -> rv().getAdapter().getItemCount() == 1);
        assertTrue(TestApp.texts(rv()).contains("Phạm Minh Châu"));
    }
}
