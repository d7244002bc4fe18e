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

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

/** Leave days, the older screens (issue 11): staff01 for own requests, staff02 as the approver. */
@RunWith(RobolectricTestRunner.class)
public class LeaveDayTest {
    private StandInServer server;

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** Logs the user in and opens leave days as the profile tab does. */
    private LeaveDayManagementActivity open(String user) throws Exception {
        server = TestApp.startServer();
        Activity home = TestApp.login(user, "123456");
        return TestApp.<LeaveDayManagementActivity>start(new Intent(home, LeaveDayManagementActivity.class)).get();
    }

    private static RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rvList);
        TestApp.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows
                && rv.findViewHolderForAdapterPosition(rows - 1) != null);
        return rv;
    }

    private static String row(RecyclerView rv, int position) {
        return TestApp.texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String status(int leavingId, StandInServer s) {
        return s.find("leaves", "leavingId", leavingId).get("statusId").getAsString();
    }

    /** Sends the result the child set back to the activity that started it. */
    private static void returnResult(Activity parent, Activity child) {
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        TestApp.waitUntil(() -> true);
    }

    /** Picks the range in the date range picker the screen opened, and presses OK. */
    private static void pickDates(Activity a, Calendar from, Calendar to) {
        TestApp.waitUntil(() -> a.getFragmentManager().findFragmentByTag("smoothDateRangePicker") != null
                && a.getFragmentManager().findFragmentByTag("smoothDateRangePicker").getView() != null);
        View root = a.getFragmentManager().findFragmentByTag("smoothDateRangePicker").getView();
        List<View> pickers = new ArrayList<>();
        collect(root, DatePicker.class, pickers);
        ((DatePicker) pickers.get(0)).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        ((DatePicker) pickers.get(1)).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        ArrayList<View> ok = new ArrayList<>();
        root.findViewsWithText(ok, a.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        TestApp.waitUntil(() -> true);
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    private static DialogFragment responseDialog(LeaveDayDetailActivity detail) {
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
        assertEquals(View.GONE, screen.findViewById(R.id.rgTab).getVisibility());
        RecyclerView rv = list(screen, 2);
        assertTrue(row(rv, 0).contains("Về quê có việc gia đình"));

        screen.findViewById(R.id.btnAdd).performClick();
        AddNewLeaveDayActivity add = TestApp.next(AddNewLeaveDayActivity.class);
        add.findViewById(R.id.tvDate).performClick();
        pickDates(add, inDays(10), inDays(12));
        assertEquals(add.getString(R.string.number_of_day, 3), ((TextView) add.findViewById(R.id.tvNumberOfLeaveDay)).getText().toString());
        ((TextView) add.findViewById(R.id.etReason)).setText("Nghỉ phép năm");
        add.findViewById(R.id.btnSave).performClick();
        TestApp.waitUntil(add::isFinishing);

        JsonObject created = server.find("leaves", "reason", "Nghỉ phép năm");
        assertEquals(1, created.get("requestedBy").getAsInt());
        assertEquals("1", created.get("statusId").getAsString());
        returnResult(screen, add);
        RecyclerView reloaded = list(screen, 3);
        assertTrue(row(reloaded, 0).contains("Nghỉ phép năm"));
    }

    @Test
    public void emptyReasonIsRefused() throws Exception {
        LeaveDayManagementActivity screen = open("staff01");
        screen.findViewById(R.id.btnAdd).performClick();
        AddNewLeaveDayActivity add = TestApp.next(AddNewLeaveDayActivity.class);
        ((TextView) add.findViewById(R.id.etReason)).setText("   ");
        add.findViewById(R.id.btnSave).performClick();
        TestApp.waitUntil(() -> true);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tvErrorReason).getVisibility());
        assertFalse(add.isFinishing());
        assertEquals(5, server.table("leaves").size());
    }

    @Test
    public void ownRequestEditedThenCancelled() throws Exception {
        LeaveDayManagementActivity screen = open("staff01");
        list(screen, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        LeaveDayDetailActivity detail = TestApp.next(LeaveDayDetailActivity.class);
        TestApp.waitUntil(() -> detail.findViewById(R.id.layoutActionForMe).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btnEdit).performClick();
        AddNewLeaveDayActivity edit = TestApp.next(AddNewLeaveDayActivity.class);
        assertEquals("Về quê có việc gia đình", ((TextView) edit.findViewById(R.id.etReason)).getText().toString());
        ((TextView) edit.findViewById(R.id.etReason)).setText("Về quê dự đám cưới");
        edit.findViewById(R.id.btnSave).performClick();
        TestApp.waitUntil(edit::isFinishing);
        assertEquals("Về quê dự đám cưới", server.find("leaves", "leavingId", 302).get("reason").getAsString());

        detail.findViewById(R.id.btnCancel).performClick();
        DialogFragment ask = TestApp.dialog(detail, "logout_fragment");
        ask.getDialog().findViewById(R.id.btn_accept).performClick();
        TestApp.waitUntil(detail::isFinishing);
        assertEquals("4", status(302, server));
    }

    @Test
    public void approverTabCountsAndFilters() throws Exception {
        LeaveDayManagementActivity screen = open("staff02");
        RadioButton rb2 = screen.findViewById(R.id.rb2);
        TestApp.waitUntil(() -> rb2.getText().toString().equals(screen.getString(R.string.approve_leave_day_with_param, 2)));
        rb2.setChecked(true);
        TestApp.waitUntil(() -> screen.findViewById(R.id.tvFilter) != null);
        list(screen, 3);

        screen.findViewById(R.id.tvFilter).performClick();
        FilterLeaveDayActivity filter = TestApp.next(FilterLeaveDayActivity.class);
        Spinner status = filter.findViewById(R.id.spnStatus);
        Spinner staff = filter.findViewById(R.id.spnStaff);
        TestApp.waitUntil(() -> status.getAdapter() != null && staff.getAdapter() != null);
        status.setSelection(1);   // Chờ duyệt
        staff.setSelection(2);    // Phạm Thị Hoa (0 = all, 1 = Trần Văn Minh)
        filter.findViewById(R.id.tvDate).performClick();
        Calendar from = Calendar.getInstance();
        from.set(2026, Calendar.DECEMBER, 20);
        Calendar to = Calendar.getInstance();
        to.set(2026, Calendar.DECEMBER, 31);
        pickDates(filter, from, to);
        filter.findViewById(R.id.btn_accept).performClick();
        assertTrue(filter.isFinishing());
        returnResult(screen, filter);

        RecyclerView rv = list(screen, 1);
        assertTrue(row(rv, 0).contains("Phạm Thị Hoa"));
        assertTrue(row(rv, 0).contains("Đưa con đi khám"));
    }

    @Test
    public void approveAndRejectWithAReason() throws Exception {
        LeaveDayManagementActivity screen = open("staff02");
        screen.<RadioButton>findViewById(R.id.rb2).setChecked(true);
        TestApp.waitUntil(() -> screen.findViewById(R.id.tvFilter) != null);
        RecyclerView rv = list(screen, 3);
        assertTrue(row(rv, 1).contains("Đưa con đi khám"));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        LeaveDayDetailActivity detail = TestApp.next(LeaveDayDetailActivity.class);
        TestApp.waitUntil(() -> detail.findViewById(R.id.layoutActionOfHead).getVisibility() == View.VISIBLE);
        assertEquals("Phạm Thị Hoa", ((TextView) detail.findViewById(R.id.tvStaffName)).getText().toString());
        detail.findViewById(R.id.btnApprove).performClick();
        DialogFragment reply = responseDialog(detail);
        ((TextView) reply.getDialog().findViewById(R.id.txt_content_dialog)).setText("Đồng ý");
        reply.getDialog().findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(detail::isFinishing);
        assertEquals("2", status(303, server));
        returnResult(screen, detail);
        TestApp.waitUntil(() -> row(rv, 1).contains("Đã duyệt"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LeaveDayDetailActivity second = TestApp.next(LeaveDayDetailActivity.class);
        TestApp.waitUntil(() -> second.findViewById(R.id.layoutActionOfHead).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.btnReject).performClick();
        DialogFragment reject = responseDialog(second);
        reject.getDialog().findViewById(R.id.btnSend).performClick();
        assertEquals(View.VISIBLE, reject.getDialog().findViewById(R.id.txt_content_error).getVisibility());
        assertEquals("1", status(304, server));
        ((TextView) reject.getDialog().findViewById(R.id.txt_content_dialog)).setText("Thiếu người trực");
        reject.getDialog().findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(second::isFinishing);
        assertEquals("3", status(304, server));
        assertEquals("Thiếu người trực", server.find("leaves", "leavingId", 304).get("response").getAsString());
    }
}
