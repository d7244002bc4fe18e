/*
 * Robolectric tests of the staff home screen's task lists, run against a local server started
 * before each test and stopped after it, with staff01 already logged in. Each test reaches a
 * fragment by polling the fragment managers until the wanted fragment is shown and has a view,
 * then reads that fragment's RecyclerView and asserts on row texts, badge visibilities and tab
 * counters. Some tests add rows to the server's "tasks" table directly, then refresh or page the
 * calendar and wait for the UI to pick them up. Started activities are read from the application
 * shadow's queue, so that queue is drained before any click whose intent is checked.
 */
package vn.alralin.pama.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.fragments.FutureTaskFragment;
import vn.alralin.pama.fragments.HistoryTaskFragment;
import vn.alralin.pama.fragments.HomeCalendarTaskFragment;
import vn.alralin.pama.fragments.HomeContainerFragment;
import vn.alralin.pama.fragments.HomeTaskFragment;
import vn.alralin.pama.fragments.TodayTaskFragment;
import vn.alralin.pama.mvvm.presentation.work.detail.WorkDetailActivity;

/** Staff home: staff01 logs in through the app, then drives the task lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class TaskListsTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test begins from the server's seed
     * data; tests read and add rows through it.
     */
    private StandInServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // The activity returned after login is cast to HomeActivity, so the test fails at once if
        // login lands anywhere else.
        home = (HomeActivity) TestApp.login("staff01", "123456");
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void todayAndBacklogWithCountsAndPullToRefresh() throws Exception {
        // The today list is a child of the home task fragment; child() waits until that child is
        // visible and has a view before its list is read.
        RecyclerView list = list(child(homeTasks(), TodayTaskFragment.class));
        // The adapter holds 8 items while the tab counter below reads 6; the list's texts also
        // include today's date and the backlog title.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 8);
        String shown = TestApp.texts(list);
        // Today's date, formatted by the app's own helper, has to appear among the list's texts.
        assertTrue(shown.contains(vn.alralin.pama.utils.Utils.getDateFormat(home, System.currentTimeMillis())));
        // Index order places one task before the backlog title and the next check places another
        // after it, so the rows are split into two groups.
        assertTrue(shown.indexOf("Sửa vòi nước bị rò rỉ") < shown.indexOf(home.getString(R.string.title_task_backlog)));
        assertTrue(shown.indexOf(home.getString(R.string.title_task_backlog)) < shown.indexOf("Sơn lại tường sảnh"));
        assertEquals(home.getString(R.string.title_jobs_today) + " (6)", text(home, R.id.list_today));

        // The copy keeps every field of task 1002 except the id and title, so it lands in the same
        // list as 1002.
        JsonObject added = server.find("tasks", "taskId", 1002).deepCopy();
        added.addProperty("taskId", 1090);
        added.addProperty("title", "Kiểm tra máy bơm");
        server.table("tasks").add(added);
        // Invokes the swipe layout's listener directly instead of simulating a drag gesture.
        refresh(list);
        TestApp.waitUntil(() -> TestApp.texts(list).contains("Kiểm tra máy bơm"));
        // Adding one task moves the counter from 6 to 7.
        assertEquals(home.getString(R.string.title_jobs_today) + " (7)", text(home, R.id.list_today));
    }

    @Test
    public void startAndFinishFromTheRow() {
        RecyclerView list = list(child(homeTasks(), TodayTaskFragment.class));
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 8);
        // The row for task 1002, as the status(1002) checks below show; before the task is started
        // its finish button is hidden.
        View row = row(list, "Thay bóng đèn hành lang");
        assertEquals(View.GONE, row.findViewById(R.id.btn_finished_task).getVisibility());
        // Starting sets the server status to 2, and the wait also requires the redrawn row to show
        // its starting state. The row is looked up again in each poll because the list may rebind
        // it.
        row.findViewById(R.id.btn_start_task).performClick();
        TestApp.waitUntil(() -> status(1002) == 2
                && row(list, "Thay bóng đèn hành lang").findViewById(R.id.task_state_starting).getVisibility() == View.VISIBLE);
        row(list, "Thay bóng đèn hành lang").findViewById(R.id.btn_finished_task).performClick();
        // Finishing sets status 3 and drops the row from the today list, and the counter goes from
        // 6 to 5.
        TestApp.waitUntil(() -> status(1002) == 3 && !TestApp.texts(list).contains("Thay bóng đèn hành lang"));
        assertEquals(home.getString(R.string.title_jobs_today) + " (5)", text(home, R.id.list_today));

        // a finished task the staff can collect a fee for opens its detail
        drain();
        // Draining first means the next started intent can only come from this click.
        row(list, "Thay khóa cửa căn hộ").findViewById(R.id.btn_finished_task).performClick();
        // A one-element array lets the lambda hand the intent out, since a lambda can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        TestApp.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(3, status(1011));
        Intent detail = started[0];
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told which task to show through the "taskId" extra, here 1011.
        assertEquals(1011, detail.getIntExtra("taskId", 0));
    }

    @Test
    public void upcomingGroupedByDate() {
        // Clicking the future tab label switches the home list to FutureTaskFragment.
        home.findViewById(R.id.list_future).performClick();
        RecyclerView list = list(child(homeTasks(), FutureTaskFragment.class));
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        String shown = TestApp.texts(list);
        // Tomorrow is now plus 86,400,000 ms, which is 24 hours, formatted the same way as the
        // list's date headings.
        String tomorrow = vn.alralin.pama.utils.Utils.getDateFormat(home, System.currentTimeMillis() + 86_400_000L);
        // Tomorrow's heading comes before this task, so upcoming tasks are listed after their
        // date.
        assertTrue(shown.indexOf(tomorrow) < shown.indexOf("Bảo trì thang máy"));
        assertTrue(shown.indexOf("Kiểm tra hệ thống PCCC") < shown.indexOf("Thông tắc cống thoát nước"));
        // As with the today list, the adapter count (7) exceeds the counter (4) because headings
        // are items too.
        assertEquals(home.getString(R.string.title_jobs_future) + " (4)", text(home, R.id.list_future));
    }

    @Test
    public void calendarMarksDaysAndShowsADaysTasks() {
        // The calendar button replaces the home tab's current fragment with the calendar fragment.
        home.findViewById(R.id.btn_calendar).performClick();
        HomeCalendarTaskFragment calendar = current(HomeCalendarTaskFragment.class);
        View view = calendar.getView();
        LocalDate today = LocalDate.now();
        // marked() tests the day cell's second child; today has tasks, so it becomes visible once
        // the month's tasks load.
        TestApp.waitUntil(() -> marked(view, today));
        // The day after tomorrow has no tasks; it is checked only when it falls in the same month,
        // because otherwise its cell may not be on the shown page.
        if (today.plusDays(2).getMonthOfYear() == today.getMonthOfYear()) assertFalse(marked(view, today.plusDays(2)));
        // Before any day is picked, the calendar's day list is a TodayTaskFragment.
        TodayTaskFragment todays = shownDay(calendar, TodayTaskFragment.class);
        TestApp.waitUntil(() -> TestApp.texts(list(todays)).contains("Kiểm tra điều hòa căn hộ"));

        LocalDate tomorrow = today.plusDays(1);
        // If tomorrow is in the next month, for example when today is the last day, no cell
        // carries its tag, so the calendar is paged forward once.
        if (view.findViewWithTag(key(tomorrow)) == null) next(view);
        view.findViewWithTag(key(tomorrow)).performClick();
        // Picking a day other than today puts a FutureTaskFragment in the day container.
        FutureTaskFragment day = shownDay(calendar, FutureTaskFragment.class);
        TestApp.waitUntil(() -> day.getView() != null && TestApp.texts(list(day)).contains("Bảo trì thang máy"));
        // Today's task must not leak into tomorrow's list.
        assertFalse(TestApp.texts(list(day)).contains("Sửa vòi nước bị rò rỉ"));

        // After paging forward, today's cell may no longer be on the page; in that case the step
        // is skipped.
        if (view.findViewWithTag(key(today)) != null) {
            view.findViewWithTag(key(today)).performClick();
            shownDay(calendar, TodayTaskFragment.class);
        }

        // a task put in the next month is marked once the calendar moves there
        LocalDate later = today.plusMonths(1).withDayOfMonth(15);
        // The copy of task 1020 gets a new id and a start at 09:00 on the 15th of next month, in
        // the default time zone.
        JsonObject added = server.find("tasks", "taskId", 1020).deepCopy();
        added.addProperty("taskId", 1091);
        added.addProperty("startTime", later.toDateTimeAtStartOfDay().plusHours(9).getMillis());
        server.table("tasks").add(added);
        // Pages forward at most three times and stops as soon as the title shows the target month.
        // There may be zero clicks if the earlier step already paged there.
        for (int i = 0; i < 3 && !isShownMonth(view, later); i++) next(view);
        // The marker for the 15th appears only after the calendar loads that month's tasks, which
        // now include 1091.
        TestApp.waitUntil(() -> marked(view, later));
    }

    @Test
    public void historyWithBadgesFeesLoadMoreAndDetail() {
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        TestApp.waitUntil(() -> fragment(HistoryTaskFragment.class) != null);
        RecyclerView list = list(fragment(HistoryTaskFragment.class));
        TestApp.waitUntil(() -> TestApp.texts(list).contains("Sửa ổ cắm điện #1"));
        View paid = row(list, "Sửa ổ cắm điện #1");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.task_finished).getVisibility());
        // The collected fee is formatted into the received-fee string, for example "100.000 VND"
        // for this row.
        assertEquals(String.format(home.getString(R.string.title_feeamount_received), "100.000 VND"), text(paid, R.id.price));
        // A paid row shows its finished badge instead of the generic status view; the rows that
        // follow each show a different badge or status view.
        assertEquals(View.GONE, paid.findViewById(R.id.status).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Sửa bồn cầu #7").findViewById(R.id.status).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Kiểm tra đồng hồ nước #3").findViewById(R.id.task_canceled).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Sửa cửa cuốn #4").findViewById(R.id.task_unfulfilled).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Vệ sinh máy lạnh #5").findViewById(R.id.task_state_waiting).getVisibility());
        // This row hides the whole price layout, and it is also the row that opens
        // WorkDetailActivity below.
        assertEquals(View.GONE, row(list, "Thay vòi sen #2").findViewById(R.id.layout_price).getVisibility());

        // Each poll scrolls to the last loaded item and checks again, until a row containing "#34"
        // is attached. rowIndex sees only attached child views, not every adapter item.
        TestApp.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowIndex(list, "#34") >= 0;
        });

        // Drained so that each getNextStartedActivity below returns the intent from the click just
        // before it.
        drain();
        // This row opens WorkDetailActivity, while the paid row opens TaskDetailActivity with
        // taskId 1100.
        row(list, "Thay vòi sen #2").performClick();
        Intent work = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        row(list, "Sửa ổ cắm điện #1").performClick();
        Intent task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(1100, task.getIntExtra("taskId", 0));
    }

    @Test
    public void aDayWithoutTasksShowsTheEmptyView() {
        home.findViewById(R.id.btn_calendar).performClick();
        HomeCalendarTaskFragment calendar = current(HomeCalendarTaskFragment.class);
        View view = calendar.getView();
        // Two days ahead is a day with no tasks; if it falls in the next month, the calendar is
        // paged forward once to reach its cell.
        LocalDate free = LocalDate.now().plusDays(2);
        if (view.findViewWithTag(key(free)) == null) next(view);
        view.findViewWithTag(key(free)).performClick();
        FutureTaskFragment day = shownDay(calendar, FutureTaskFragment.class);
        // Waits for the day fragment's empty view and then checks its message, and that the
        // adapter holds 0 items.
        TestApp.waitUntil(() -> day.getView() != null && day.getView().findViewById(R.id.emptyDataView).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.title_task_today_empty), text(day.getView(), R.id.noti_empty_data));
        assertEquals(0, list(day).getAdapter().getItemCount());
    }

    // ---- helpers

    private int status(int taskId) {
        // Reads the row's "status" as an int while holding the server object's monitor, so the
        // read is serialized with any code that synchronizes on the same object.
        synchronized (server) {
            return server.find("tasks", "taskId", taskId).get("status").getAsInt();
        }
    }

    /**
     * Pops every queued started-activity intent and discards them; the empty loop body is
     * intended.
     */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private HomeTaskFragment homeTasks() {
        return current(HomeTaskFragment.class);
    }

    /** The home tab's shown fragment, once it is of the class and has its view. */
    private <T extends Fragment> T current(Class<T> cls) {
        // Polls until the container exists, its current fragment is of the class and that fragment
        // has a view, then fetches it again to return it.
        TestApp.waitUntil(() -> {
            HomeContainerFragment c = fragment(HomeContainerFragment.class);
            return c != null && cls.isInstance(c.getCurrentFragment()) && c.getCurrentFragment().getView() != null;
        });
        return cls.cast(fragment(HomeContainerFragment.class).getCurrentFragment());
    }

    /** The calendar's day list, once it is of the class and has its view. */
    private static <T extends Fragment> T shownDay(HomeCalendarTaskFragment calendar, Class<T> cls) {
        // The same wait as current(), applied to the calendar's child container
        // calendar_container.
        TestApp.waitUntil(() -> {
            Fragment f = calendar.getChildFragmentManager().findFragmentById(R.id.calendar_container);
            return cls.isInstance(f) && f.getView() != null;
        });
        return cls.cast(calendar.getChildFragmentManager().findFragmentById(R.id.calendar_container));
    }

    /**
     * Returns the first match among the activity's top-level fragments, or null, without waiting.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /**
     * Polls the parent's children for one of the class that has a view and is visible, which skips
     * hidden siblings. A one-element array carries the match out of the lambda.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        Object[] found = new Object[1];
        TestApp.waitUntil(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null && f.isVisible()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    private static RecyclerView list(Fragment f) {
        // Every list fragment here keeps its RecyclerView under contentView; the fragment must
        // already have a view.
        return f.getView().findViewById(R.id.contentView);
    }

    /**
     * Expects the list's direct parent to be a SwipeRefreshLayout and reads its private mListener
     * field by reflection. If the library renames that field, this call throws.
     */
    private static void refresh(RecyclerView list) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Index among the currently attached child views, or -1 if no attached row shows the title.
     */
    private static int rowIndex(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.texts(list.getChildAt(i)).contains(title)) return i;
        }
        return -1;
    }

    /** The row showing the title, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        // The trailing newline makes the title match only where it ends a text line, so "... #1"
        // does not match a row titled "... #10".
        View row = TestApp.row(list, title + "\n");
        if (row != null) return row;
        throw new AssertionError("no row " + title);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String key(LocalDate day) {
        // Day cells are tagged with the date in dd/MM/yyyy form, so this key finds a cell only
        // while its month is on screen.
        return day.toString("dd/MM/yyyy");
    }

    private static boolean marked(View calendar, LocalDate day) {
        ViewGroup cell = calendar.findViewWithTag(key(day));
        // A cell that is not on the shown page counts as unmarked; for a shown cell, child index 1
        // is the marker.
        return cell != null && cell.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** The month title shows the day's month. */
    private static boolean isShownMonth(View calendar, LocalDate day) {
        // A match on the MM/yyyy text anywhere in the calendar view counts as that month being
        // shown.
        return TestApp.texts(calendar).contains(day.toString("MM/yyyy"));
    }

    private static void next(View calendar) {
        // The next-page control is found by its single-character text; if it is missing, the
        // assertNotNull fails the test.
        View next = find(calendar, "\u203A");
        assertNotNull(next);
        next.performClick();
        // An always-true wait, so that whatever work waitUntil does before its first check runs
        // after the click.
        TestApp.waitUntil(() -> true);
    }

    private static View find(View v, String text) {
        // Depth-first search in child order; the first TextView whose text equals the string wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
