/*
 * Tests the manager's leave-request screens under Robolectric against a freshly started server.
 * Each test logs in, opens the leave screen from the home button, and reads the status tabs and
 * their ViewPager2 pages of request rows. Helpers poll the fragment manager until pages, the
 * detail fragment and reply dialogs exist. They read rows through the adapter's models and tap
 * rows by leave id. The tests cover the tab labels and colours, the keyword, department and date
 * filters, and approving or rejecting with a reason. They also cover the employee's history and a
 * server refusal, comparing the screen with the server's stored leave rows, whose seeded ids and
 * counts the expected values rely on.
 */
package vn.alralin.pama.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vn.alralin.domain.model.EmployeesLeaveModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.mvvm.presentation.base.CoreAdapter;
import vn.alralin.pama.mvvm.presentation.leavemanagement.LeaveManagementActivity;
import vn.alralin.pama.mvvm.presentation.leavemanagement.fragment.EmployeeLeaveDetailFragment;
import vn.alralin.pama.mvvm.presentation.leavemanagement.fragment.EmployeeLeavingHistoryViewPagerFragment;

/** Leave management for a manager, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LeaveManagementTest {
    private StandInServer server;
    /**
     * The application context, used to resolve the same string and colour resources the screen
     * uses.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /** The manager logs in; MoHomeActivity's leave-management card starts the screen. */
    private Activity home() {
        // Returns the activity the login ends on; open() starts from it.
        return TestApp.login("manager01", "123456");
    }

    private static LeaveManagementActivity open(Activity home) {
        home.findViewById(R.id.btn_leave_management).performClick();
        LeaveManagementActivity a = TestApp.next(LeaveManagementActivity.class);
        // Tabs arrive from the server, so pages cannot be selected until at least one tab exists.
        TestApp.waitUntil(() -> ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount() > 0);
        return a;
    }

    /** The list page at the position, once it shows its first answer. */
    private static RecyclerView page(FragmentActivity a, int position) {
        ((ViewPager2) a.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        // A one-element array lets the polling lambda pass the found list out, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] rv = new RecyclerView[1];
        TestApp.waitUntil(() -> {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which by default equals the position.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + position);
            // The page fragment, its view or the list may each be missing while the page is still
            // being created, so each is checked in turn.
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rcv_leave_management);
            // Also requires a non-empty adapter, so a page whose filter matches nothing would
            // never satisfy this wait.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return rv[0];
    }

    @SuppressWarnings("unchecked")
    private static List<EmployeesLeaveModel> items(RecyclerView rv) {
        List<EmployeesLeaveModel> out = new ArrayList<>();
        CoreAdapter<EmployeesLeaveModel> adapter = (CoreAdapter<EmployeesLeaveModel>) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(adapter.get(i));
        return out;
    }

    private static List<String> staff(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (EmployeesLeaveModel m : items(rv)) out.add(m.getStaffName());
        return out;
    }

    private static void tapRow(RecyclerView rv, int leavingId) {
        List<EmployeesLeaveModel> items = items(rv);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getLeavingId() == leavingId) {
                // findViewHolderForAdapterPosition returns null for a position that isn't laid
                // out, so the row is scrolled into view first. The trivial wait lets that scroll
                // be laid out.
                rv.scrollToPosition(i);
                TestApp.waitUntil(() -> true);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // A leave id not among the loaded models fails the test instead of silently tapping
        // nothing.
        throw new AssertionError("no row " + leavingId);
    }

    /** The list's row showing the text, scrolled into view (the screen holds one or two rows). */
    private static View rowWith(RecyclerView list, String text) {
        View row = TestApp.row(list, text);
        // A null from TestApp.row becomes an assertion failure that names the missing text.
        if (row != null) return row;
        throw new AssertionError("no row with " + text);
    }

    private static EmployeeLeaveDetailFragment detail(FragmentActivity a, RecyclerView rv, int leavingId) {
        tapRow(rv, leavingId);
        // loaded: the detail's own status field (the list's rows below have one too) shows text
        TestApp.waitUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return f instanceof EmployeeLeaveDetailFragment && f.getView() != null
                    && ((TextView) f.getView().findViewById(R.id.txt_leave_status)).getText().length() > 0;
        });
        // Looked up again after the wait, because the polling lambda can only return a boolean.
        return (EmployeeLeaveDetailFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The reply dialog is a child of the detail fragment. Only the first child is considered, and
     * the wait also requires its Dialog, so callers can reach its views at once.
     */
    private static DialogFragment responseDialog(Fragment detail) {
        TestApp.waitUntil(() -> !detail.getChildFragmentManager().getFragments().isEmpty()
                && ((DialogFragment) detail.getChildFragmentManager().getFragments().get(0)).getDialog() != null);
        return (DialogFragment) detail.getChildFragmentManager().getFragments().get(0);
    }

    /** Taps the date field of the date filter and picks the day in the dialog it opens. */
    private static void pickDate(FragmentActivity a, int field, long millis) {
        a.findViewById(field).performClick();
        Dialog[] dialog = new Dialog[1];
        TestApp.waitUntil(() -> {
            // Searches only the child fragment managers of the activity's fragments, so the date
            // dialog is expected to be hosted one level down, not on the activity.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof DialogFragment && ((DialogFragment) c).getDialog() != null) dialog[0] = ((DialogFragment) c).getDialog();
                }
            }
            return dialog[0] != null && dialog[0].isShowing();
        });
        // Calendar uses the default time zone, so the picked day is the local day of the instant.
        // MONTH is 0-based, as DatePicker.updateDate expects.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        ((DatePicker) dialog[0].findViewById(R.id.date_picker)).updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog[0].findViewById(R.id.btn_ok).performClick();
        // Waiting for the close keeps the next pickDate from finding this dialog still showing.
        TestApp.waitUntil(() -> !dialog[0].isShowing());
    }

    /** The app's buttons drop a click that follows another within 800 ms (safeClick). */
    private static void pastClickThrottle() {
        // 900 ms leaves a 100 ms margin beyond the 800 ms window.
        long end = System.currentTimeMillis() + 900;
        TestApp.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private int status(int leavingId) {
        // Reads statusId from the server's stored row rather than the screen, so the checks
        // confirm what the app sent.
        return server.find("leaves", "leavingId", leavingId).get("statusId").getAsInt();
    }

    @Test
    public void statusTabsFromTheServerListTheRequestsWithStaffDepartmentDateAndColouredStatus() {
        LeaveManagementActivity a = open(home());
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // Five tabs: "all" at position 0 comes from a string resource; the others carry status
        // names, with the approved tab at position 2.
        assertEquals(5, tabs.getTabCount());
        assertEquals(app.getString(R.string.all), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.txt_tab_layout)).getText().toString());
        assertEquals("Đã duyệt", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.txt_tab_layout)).getText().toString());

        RecyclerView all = page(a, 0);
        // every request the manager answers (not the manager's own), newest first
        assertEquals(8, all.getAdapter().getItemCount());
        // 352 is the newest seeded request, so it heads the list.
        assertEquals(352, (int) items(all).get(0).getLeavingId());
        assertFalse(staff(all).contains("Lê Quốc Hùng"));
        View row = rowWith(all, "Phạm Thị Hoa");
        String texts = TestApp.texts(row);
        assertTrue(texts, texts.contains("Lễ tân") && texts.contains("Chờ duyệt"));
        TextView status = row.findViewById(R.id.txt_leave_status);
        // A waiting request's status is drawn in colorBlueEC9; an approved one, checked below,
        // uses colorBlue3BB.
        assertEquals(ContextCompat.getColor(app, R.color.colorBlueEC9), status.getCurrentTextColor());
        assertTrue(((TextView) row.findViewById(R.id.txt_leave_day)).getText().length() > 0);

        RecyclerView approved = page(a, 2);
        // Every row on the approved tab has statusId 2, the id the approval test later reads back
        // from the server.
        for (EmployeesLeaveModel m : items(approved)) assertEquals(2, (int) m.getStatusId());
        assertEquals(2, approved.getAdapter().getItemCount());
        assertEquals(ContextCompat.getColor(app, R.color.colorBlue3BB),
                ((TextView) rowWith(approved, "Đã duyệt").findViewById(R.id.txt_leave_status)).getCurrentTextColor());
    }

    @Test
    public void keywordDepartmentAndDateFiltersNarrowTheListOfEveryTab() {
        LeaveManagementActivity a = open(home());
        RecyclerView all = page(a, 0);

        // keyword, searched from the keyboard
        TextView search = a.findViewById(R.id.edt_search);
        search.setText("Hoa");
        // IME_ACTION_SEARCH simulates the keyboard's search key, which runs the keyword search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three of the eight requests belong to the one employee whose name matches.
        TestApp.waitUntil(() -> staff(all).stream().allMatch("Phạm Thị Hoa"::equals) && all.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.btn_clear_text_filter).performClick();
        // Clearing the keyword brings back all eight.
        TestApp.waitUntil(() -> all.getAdapter().getItemCount() == 8);

        // department, picked from the managed departments
        a.findViewById(R.id.btn_filter).performClick();
        // "all" and the three departments (level 8888 manages every one)
        TestApp.waitUntil(() -> a.findViewById(R.id.rcv_department) != null
                && ((RecyclerView) a.findViewById(R.id.rcv_department)).getAdapter().getItemCount() == 4);
        // The chosen department's name replaces the filter button's label, checked below.
        rowWith(a.findViewById(R.id.rcv_department), "Kỹ thuật").performClick();
        TestApp.waitUntil(() -> staff(all).stream().allMatch("Nguyễn Thị Lan"::equals) && all.getAdapter().getItemCount() == 3);
        assertEquals("Kỹ thuật", ((TextView) a.findViewById(R.id.txt_btn_filter)).getText().toString());

        // dates: the one day of request 353, picked in the date dialogs
        a.findViewById(R.id.btn_filter_date).performClick();
        TestApp.waitUntil(() -> a.findViewById(R.id.btn_apply) != null);
        // Both ends are the same instant, so the range is a single day. The expected text below is
        // formatted in the default time zone, as the picker is.
        pickDate(a, R.id.txt_from_date, 1796403600000L);
        pickDate(a, R.id.txt_to_date, 1796403600000L);
        String day = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(1796403600000L));
        assertEquals(day, ((TextView) a.findViewById(R.id.txt_to_date)).getText().toString());
        a.findViewById(R.id.btn_apply).performClick();
        // With the date range applied, only request 353 remains.
        TestApp.waitUntil(() -> all.getAdapter().getItemCount() == 1);
        assertEquals(353, (int) items(all).get(0).getLeavingId());

        // a tab opened afterwards follows the same filter
        RecyclerView approved = page(a, 2);
        // The approved tab is first created here, after the filters were set. It also shows only
        // 353, so the filter state is shared across tabs.
        assertEquals(1, approved.getAdapter().getItemCount());
        assertEquals(353, (int) items(approved).get(0).getLeavingId());
    }

    @Test
    public void theApproverApprovesOrRejectsWithAReasonAndDetailAndListShowTheNewStatus() {
        LeaveManagementActivity a = open(home());
        RecyclerView all = page(a, 0);

        // Leave 351 is still waiting, so its detail offers the approve button.
        EmployeeLeaveDetailFragment detail = detail(a, all, 351);
        String texts = TestApp.texts(detail.getView());
        assertTrue(texts, texts.contains("Phạm Thị Hoa") && texts.contains("Nghỉ ốm") && texts.contains("Chờ duyệt"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_approve).getVisibility());
        a.findViewById(R.id.btn_approve).performClick();
        DialogFragment approve = responseDialog(detail);
        // Approving sends without a reason; the status text then changes and the approve button
        // hides.
        approve.getDialog().findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(() -> "Đã duyệt".contentEquals(((TextView) a.findViewById(R.id.txt_leave_status)).getText()));
        assertEquals(View.GONE, a.findViewById(R.id.btn_approve).getVisibility());
        // Status 2 on the server is the approved state.
        assertEquals(2, status(351));
        // the list behind reloaded with the new status
        TestApp.waitUntil(() -> items(all).stream().anyMatch(m -> m.getLeavingId() == 351 && m.getStatusId() == 2));

        a.onBackPressed();
        // Back pops the detail. The wait accepts either an empty container or a fragment of
        // another type in it.
        TestApp.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null
                || !(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EmployeeLeaveDetailFragment));
        detail = detail(a, all, 352);
        a.findViewById(R.id.btn_reject).performClick();
        DialogFragment reject = responseDialog(detail);
        // The decor view, kept as d, gives access to the dialog's fields and error view.
        View d = reject.getDialog().getWindow().getDecorView();
        TextView reason = d.findViewById(R.id.txt_content_dialog);
        // an empty reason is refused: the error shows and nothing is sent
        d.findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(() -> true);
        assertEquals(View.VISIBLE, d.findViewById(R.id.txt_content_error).getVisibility());
        assertTrue(reject.getDialog().isShowing());
        // Status 1 is the waiting state the seed gave request 352.
        assertEquals(1, status(352));
        // an over-long reason is cut at 200 characters
        reason.setText(new String(new char[250]).replace('\0', 'x'));
        assertEquals(200, reason.getText().length());
        reason.setText("Thiếu người trực ca");
        // The refused send a moment ago started the click throttle; without waiting past it, this
        // second send would be dropped.
        pastClickThrottle();
        d.findViewById(R.id.btnSend).performClick();
        TestApp.waitUntil(() -> "Từ chối".contentEquals(((TextView) a.findViewById(R.id.txt_leave_status)).getText()));
        // Status 3 is the rejected state; the reason is stored in the row's response field and
        // shown on the detail.
        assertEquals(3, status(352));
        assertEquals("Thiếu người trực ca", server.find("leaves", "leavingId", 352).get("response").getAsString());
        assertTrue(TestApp.texts(detail.getView()).contains("Thiếu người trực ca"));
    }

    @Test
    public void theDetailOpensTheEmployeesLeaveHistoryByStatus() {
        LeaveManagementActivity a = open(home());
        detail(a, page(a, 0), 351);
        a.findViewById(R.id.btn_leave_history).performClick();
        TestApp.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof EmployeeLeavingHistoryViewPagerFragment);
        View history = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // The history view carries its own five status tabs.
        TestApp.waitUntil(() -> ((TabLayout) history.findViewById(R.id.tab_layout)).getTabCount() == 5);
        // Hoa's requests: 303 and 351 waiting, 305 rejected
        TestApp.waitUntil(() -> {
            // The first history page, covering every status, lists the employee's three requests.
            RecyclerView rv = history.findViewById(R.id.rcv_leaving_history);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3;
        });
        ((ViewPager2) history.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        TestApp.waitUntil(() -> {
            // Several pages can keep a list with the same id alive at once, so all are collected
            // and only the one currently shown is checked.
            for (RecyclerView rv : lists(history)) {
                if (rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1) {
                    return TestApp.texts(rv).contains("Từ chối");
                }
            }
            return false;
        });
    }

    /**
     * Depth-first collection of every view under v, v included, that carries the history list's
     * id.
     */
    private static List<RecyclerView> lists(View v) {
        List<RecyclerView> out = new ArrayList<>();
        if (v.getId() == R.id.rcv_leaving_history) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(lists(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void aServerErrorShowsOnTheScreen() {
        // the manager's rights are withdrawn after login: the server refuses the departments list
        Activity home = home();
        // Changed on the server's row after login, so the login itself succeeds and only the later
        // request sees level 2.
        server.find("users", "userName", "manager01").addProperty("level", 2);
        LeaveManagementActivity a = open(home);
        DialogFragment popup = TestApp.dialog(a, "dialog_default_view");
        assertEquals("Bạn không có quyền quản lý nghỉ phép",
                ((TextView) popup.getDialog().findViewById(R.id.message)).getText().toString());
    }
}
