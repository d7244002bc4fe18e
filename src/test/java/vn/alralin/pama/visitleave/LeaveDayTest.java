/*
 * Robolectric tests of the leave-day request screens, run as staff01 for their own requests and as
 * staff02 as the approver. Each test calls open(), which starts the server, logs in and launches
 * LeaveDayManagementActivity directly; tearDown stops the server. Activities the app starts are
 * taken with TestApp.next, and their results are handed back to the starting screen by
 * returnResult. Assertions compare the screens with the server's "leaves" table, where statusId is
 * "1" for a new request, "2" after approval, "3" after rejection and "4" after cancellation.
 */
package vn.alralin.pama.visitleave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.AddNewLeaveDayActivity;
import vn.alralin.pama.activities.FilterLeaveDayActivity;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.activities.LeaveDayManagementActivity;
import vn.alralin.pama.fragments.ResponseLeaveDayDialogFragment;

/** Leave days, the older screens: staff01 for own requests, staff02 as the approver. */
@RunWith(RobolectricTestRunner.class)
public class LeaveDayTest {
    /**
     * Assigned in open(), which every test calls first, and stopped in tearDown.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** Logs the user in and opens leave days as the profile tab does. */
    private LeaveDayManagementActivity open(String user) throws Exception {
        server = TestApp.startServer();
        Activity home = TestApp.login(user, "123456");
        // Starts the management screen on top of whatever activity login returned.
        return TestApp.<LeaveDayManagementActivity>start(new Intent(home, LeaveDayManagementActivity.class)).get();
    }

    /** The screen's list, once it shows rows (all of one answer: the app sets them at once). */
    private static RecyclerView list(Activity a) {
        // Waits until the adapter has at least one item, so a list that stays empty fails the
        // wait.
        TestApp.waitUntil(() -> {
            RecyclerView rv = a.findViewById(R.id.rvList);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        return a.findViewById(R.id.rvList);
    }

    /** The row that shows all the texts, once the list shows it (scrolled to, so it is laid out). */
    private static View row(RecyclerView rv, String... texts) {
        // found carries the match out of the lambda. seen records every row text of the last poll,
        // for the error message.
        View[] found = new View[1];
        StringBuilder seen = new StringBuilder();
        try {
            TestApp.waitUntil(() -> {
                // Cleared on each poll, so the error lists only the final attempt.
                seen.setLength(0);
                for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                    // Scrolls to each position and forces a measure and layout at the list's
                    // current size, so the holder is bound and laid out without waiting for a
                    // frame.
                    rv.scrollToPosition(i);
                    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                    rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                    // Positions still not laid out have no holder and are skipped, not failed.
                    if (h == null) continue;
                    String shown = TestApp.texts(h.itemView);
                    seen.append(i).append(": ").append(shown.replace('\n', '|')).append('\n');
                    boolean all = true;
                    // Every given text must appear in the same row; the first such row in adapter
                    // order is returned.
                    for (String t : texts) all &= shown.contains(t);
                    if (all) {
                        found[0] = h.itemView;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // Replaces the wait's failure with one that lists each seen row as "index: text", with
            // newlines turned into '|'.
            throw new AssertionError("no row shows " + Arrays.toString(texts) + "; rows:\n" + seen);
        }
        return found[0];
    }

    /** The server's leave requests that match. */
    private int count(Predicate<JsonObject> p) {
        int n = 0;
        // Counts across the whole table, whoever the logged-in user is.
        for (JsonElement e : server.table("leaves")) n += p.test(e.getAsJsonObject()) ? 1 : 0;
        return n;
    }

    private static String status(int leavingId, StandInServer s) {
        // statusId is compared as a string, for example "1" for waiting.
        return s.find("leaves", "leavingId", leavingId).get("statusId").getAsString();
    }

    /** Sends the result the child set back to the activity that started it. */
    private static void returnResult(Activity parent, Activity child) {
        // The result code and intent the child set are delivered to the parent, matched by the
        // intent that started the child. An always-true wait follows so the parent can react.
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        TestApp.waitUntil(() -> true);
    }

    /** Picks the range in the date range picker the screen opened, and presses OK. */
    private static void pickDates(Activity a, Calendar from, Calendar to) {
        // The picker lives in the framework fragment manager, not the support one, under the tag
        // "smoothDateRangePicker".
        TestApp.waitUntil(() -> a.getFragmentManager().findFragmentByTag("smoothDateRangePicker") != null
                && a.getFragmentManager().findFragmentByTag("smoothDateRangePicker").getView() != null);
        View root = a.getFragmentManager().findFragmentByTag("smoothDateRangePicker").getView();
        List<View> pickers = new ArrayList<>();
        // The DatePickers are gathered in view-tree order; the first takes the start date and the
        // second the end date.
        collect(root, DatePicker.class, pickers);
        ((DatePicker) pickers.get(0)).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        ((DatePicker) pickers.get(1)).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        ArrayList<View> ok = new ArrayList<>();
        // The OK button is found by the platform's "ok" string, so it works in any locale.
        root.findViewsWithText(ok, a.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        TestApp.waitUntil(() -> true);
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        // A matching view is added and not searched further, so nested pickers are not collected
        // twice.
        if (type.isInstance(v)) {
            out.add(v);
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static Calendar inDays(int days) {
        // Calendar.add carries past the month's end, so 10 days ahead can land in the next month
        // or year.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    private static DialogFragment responseDialog(LeaveDayDetailActivity detail) {
        // Waits until the dialog fragment exists and its dialog is created, then returns the first
        // fragment of that class.
        TestApp.waitUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof ResponseLeaveDayDialogFragment && ((DialogFragment) f).getDialog() != null) return true;
            }
            return false;
        });
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResponseLeaveDayDialogFragment) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void ownRequestsListedAndANewOneAdded() throws Exception {
        LeaveDayManagementActivity screen = open("staff01");
        // For staff01 the approver tab bar is hidden, and only their own requests are listed.
        assertEquals(View.GONE, screen.findViewById(R.id.rgTab).getVisibility());
        // Requests by employee 1, the id the new request below is saved with.
        int own = count(l -> l.get("requestedBy").getAsInt() == 1);
        assertEquals(own, list(screen).getAdapter().getItemCount());
        // The row must show both the reason and the waiting status label.
        row(list(screen), "Về quê có việc gia đình", "Chờ duyệt");

        screen.findViewById(R.id.btnAdd).performClick();
        AddNewLeaveDayActivity add = TestApp.next(AddNewLeaveDayActivity.class);
        add.findViewById(R.id.tvDate).performClick();
        // From 10 to 12 days ahead is counted inclusively, which makes 3 days.
        pickDates(add, inDays(10), inDays(12));
        assertEquals(add.getString(R.string.number_of_day, 3), ((TextView) add.findViewById(R.id.tvNumberOfLeaveDay)).getText().toString());
        ((TextView) add.findViewById(R.id.etReason)).setText("Nghỉ phép năm");
        add.findViewById(R.id.btnSave).performClick();
        TestApp.waitUntil(add::isFinishing);

        JsonObject created = server.find("leaves", "reason", "Nghỉ phép năm");
        assertEquals(1, created.get("requestedBy").getAsInt());
        // A new request is stored as waiting, statusId "1", before the list is told of it.
        assertEquals("1", created.get("statusId").getAsString());
        // The list grows by one only after the add screen's result reaches the management screen.
        returnResult(screen, add);
        TestApp.waitUntil(() -> list(screen).getAdapter().getItemCount() == own + 1);
        row(list(screen), "Nghỉ phép năm", "Chờ duyệt");
    }

    @Test
    public void emptyReasonIsRefused() throws Exception {
        LeaveDayManagementActivity screen = open("staff01");
        // Counts the table before trying to save, to show that no row is added.
        int before = server.table("leaves").size();
        screen.findViewById(R.id.btnAdd).performClick();
        AddNewLeaveDayActivity add = TestApp.next(AddNewLeaveDayActivity.class);
        ((TextView) add.findViewById(R.id.etReason)).setText("   ");
        add.findViewById(R.id.btnSave).performClick();
        TestApp.waitUntil(() -> true);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tvErrorReason).getVisibility());
        assertFalse(add.isFinishing());
        assertEquals(before, server.table("leaves").size());
    }

    @Test
    public void ownRequestEditedThenCancelled() throws Exception {
        LeaveDayManagementActivity screen = open("staff01");
        // This row is request 302, the id the edit and cancel checks read back.
        row(list(screen), "Về quê có việc gia đình").performClick();
        LeaveDayDetailActivity detail = TestApp.next(LeaveDayDetailActivity.class);
        // layoutActionForMe holds the owner's edit and cancel actions and shows once the detail
        // has loaded.
        TestApp.waitUntil(() -> detail.findViewById(R.id.layoutActionForMe).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btnEdit).performClick();
        // Edit reuses the add screen, prefilled with the current reason.
        AddNewLeaveDayActivity edit = TestApp.next(AddNewLeaveDayActivity.class);
        assertEquals("Về quê có việc gia đình", ((TextView) edit.findViewById(R.id.etReason)).getText().toString());
        ((TextView) edit.findViewById(R.id.etReason)).setText("Về quê dự đám cưới");
        edit.findViewById(R.id.btnSave).performClick();
        TestApp.waitUntil(edit::isFinishing);
        // Saving updates request 302 in place; it does not add a new row.
        assertEquals("Về quê dự đám cưới", server.find("leaves", "leavingId", 302).get("reason").getAsString());

        detail.findViewById(R.id.btnCancel).performClick();
        // Cancel asks for confirmation in a dialog tagged "logout_fragment"; accepting sets
        // statusId "4" and closes the detail.
        DialogFragment ask = TestApp.dialog(detail, "logout_fragment");
        ask.getDialog().findViewById(R.id.btn_accept).performClick();
        TestApp.waitUntil(detail::isFinishing);
        assertEquals("4", status(302, server));
    }

    @Test
    public void approverTabCountsAndFilters() throws Exception {
        LeaveDayManagementActivity screen = open("staff02");
        // waiting requests of the others of staff02's department (Lễ tân: employees 4 and 5)
        int waiting = count(l -> l.get("statusId").getAsInt() == 1
                && (l.get("requestedBy").getAsInt() == 4 || l.get("requestedBy").getAsInt() == 5));
        // The approver tab label embeds the count of waiting requests, computed here from the
        // server's table.
        String label = screen.getString(R.string.approve_leave_day_with_param, waiting);
        RadioButton rb2 = screen.findViewById(R.id.rb2);
        TestApp.waitUntil(() -> rb2.getText().toString().equals(label));
        // Checking the second tab shows the approver list along with its filter control.
        rb2.setChecked(true);
        TestApp.waitUntil(() -> screen.findViewById(R.id.tvFilter) != null);
        row(list(screen), "Đỗ Văn Nam", "Làm thủ tục giấy tờ");

        screen.findViewById(R.id.tvFilter).performClick();
        FilterLeaveDayActivity filter = TestApp.next(FilterLeaveDayActivity.class);
        Spinner status = filter.findViewById(R.id.spnStatus);
        Spinner staff = filter.findViewById(R.id.spnStaff);
        TestApp.waitUntil(() -> status.getAdapter() != null && staff.getAdapter() != null);
        status.setSelection(1);   // Chờ duyệt
        staff.setSelection(2);    // Phạm Thị Hoa (0 = all, 1 = Trần Văn Minh)
        filter.findViewById(R.id.tvDate).performClick();
        Calendar from = Calendar.getInstance();
        // The filter date range is set through the same range picker as the add screen.
        from.set(2026, Calendar.OCTOBER, 1);
        Calendar to = Calendar.getInstance();
        to.set(2026, Calendar.DECEMBER, 31);
        pickDates(filter, from, to);
        filter.findViewById(R.id.btn_accept).performClick();
        // Accepting finishes the filter screen at once, with no wait.
        assertTrue(filter.isFinishing());
        Intent chosen = shadowOf(filter).getResultIntent();
        // Spinner position 1 gives status id 1 and position 2 gives employee id 4.
        assertEquals(1, chosen.getIntExtra("selected_status_id", 0));
        assertEquals(4, chosen.getIntExtra("selected_employee_id", 0));
        returnResult(screen, filter);

        // Hoa's request of October was rejected, her next one starts in January, Nam's are others'
        TestApp.waitUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        row(list(screen), "Phạm Thị Hoa", "Đưa con đi khám");
    }

    /** With the server gone, the filter tells so and still closes with "no filter". */
    @Test
    public void filterAcceptedAfterItsListsFailedToLoad() throws Exception {
        LeaveDayManagementActivity screen = open("staff02");
        ((RadioButton) screen.findViewById(R.id.rb2)).setChecked(true);
        TestApp.waitUntil(() -> screen.findViewById(R.id.tvFilter) != null);
        // Stopping the server before the filter opens makes its spinner lists fail to load.
        server.stop();
        screen.findViewById(R.id.tvFilter).performClick();
        FilterLeaveDayActivity filter = TestApp.next(FilterLeaveDayActivity.class);
        // The load failure shows a dialog tagged "dialog_default_view"; accepting still closes the
        // screen.
        TestApp.dialog(filter, "dialog_default_view");
        filter.findViewById(R.id.btn_accept).performClick();
        assertTrue(filter.isFinishing());
    }

    @Test
    public void approveAndRejectWithAReason() throws Exception {
        LeaveDayManagementActivity screen = open("staff02");
        screen.<RadioButton>findViewById(R.id.rb2).setChecked(true);
        TestApp.waitUntil(() -> screen.findViewById(R.id.tvFilter) != null);
        RecyclerView rv = list(screen);

        row(rv, "Phạm Thị Hoa", "Đưa con đi khám").performClick();
        LeaveDayDetailActivity detail = TestApp.next(LeaveDayDetailActivity.class);
        // layoutActionOfHead holds the approve and reject actions, shown to the approver once the
        // detail has loaded.
        TestApp.waitUntil(() -> detail.findViewById(R.id.layoutActionOfHead).getVisibility() == View.VISIBLE);
        assertEquals("Phạm Thị Hoa", ((TextView) detail.findViewById(R.id.tvStaffName)).getText().toString());
        detail.findViewById(R.id.btnApprove).performClick();
        // Approving opens the response dialog; the text sent there is stored as the request's
        // response.
        DialogFragment reply = responseDialog(detail);
        ((TextView) reply.getDialog().findViewById(R.id.txt_content_dialog)).setText("Đồng ý");
        reply.getDialog().findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(detail::isFinishing);
        // Request 303 moves to "2", and after returnResult its row shows the approved label and
        // the response text.
        assertEquals("2", status(303, server));
        returnResult(screen, detail);
        // The same RecyclerView instance is reused after the reload, and row() waits for the new
        // texts.
        row(rv, "Phạm Thị Hoa", "Đưa con đi khám", "Đã duyệt", "Đồng ý");

        row(rv, "Đỗ Văn Nam", "Làm thủ tục giấy tờ").performClick();
        LeaveDayDetailActivity second = TestApp.next(LeaveDayDetailActivity.class);
        TestApp.waitUntil(() -> second.findViewById(R.id.layoutActionOfHead).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.btnReject).performClick();
        DialogFragment reject = responseDialog(second);
        // Rejecting with an empty reason shows the error and leaves request 304 at "1".
        reject.getDialog().findViewById(R.id.btnSend).performClick();
        assertEquals(View.VISIBLE, reject.getDialog().findViewById(R.id.txt_content_error).getVisibility());
        assertEquals("1", status(304, server));
        ((TextView) reject.getDialog().findViewById(R.id.txt_content_dialog)).setText("Thiếu người trực");
        reject.getDialog().findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(second::isFinishing);
        // With a reason given, 304 becomes "3" and the reason is saved in its response field.
        assertEquals("3", status(304, server));
        assertEquals("Thiếu người trực", server.find("leaves", "leavingId", 304).get("response").getAsString());
        returnResult(screen, second);
        row(rv, "Đỗ Văn Nam", "Làm thủ tục giấy tờ", "Từ chối", "Thiếu người trực");
    }
}
