/*
 * Checks a staff member's notification tab: paging, pull-to-refresh, the unread badge, and what a
 * tap on each notification type opens. The setup logs in, switches the pager to the third tab, and
 * waits until the first page of 30 rows and a badge of 10 are shown. Row helpers scroll a row into
 * view before reading or tapping it. Server rows are read and changed while holding the server's
 * lock, since the server thread uses the same tables.
 */
package vn.alralin.pama.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import vn.alralin.pama.R;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.fragments.NotificationFragment;

/** The notifications tab of a staff member (staff01: 35 notifications, the 10 newest unread). */
@RunWith(RobolectricTestRunner.class)
public class NotificationTabTest {
    private StandInServer server;
    private HomeActivity home;
    private NotificationFragment tab;
    private RecyclerView list;

    @Before
    public void openTab() throws Exception {
        server = NotifSteps.start();
        home = (HomeActivity) TestApp.login("staff01", "123456");
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        tab = NotifSteps.fragment(home, NotificationFragment.class);
        list = tab.getView().findViewById(R.id.contentView);
        // 30 rows is one page of the 35 notifications, and the badge of 10 equals the unread
        // count.
        TestApp.waitUntil(() -> rows() == 30 && "10".equals(NotifSteps.badge(home, 2)));
    }

    @After
    public void stop() {
        TestApp.stop(server);
    }

    private int rows() {
        // The adapter is set only after the first answer arrives, so a null adapter counts as no
        // rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private String title(int row) {
        // RecyclerView binds only rows in view, so the row is scrolled to first.
        list.scrollToPosition(row);
        TestApp.waitUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title_notification)).getText().toString();
    }

    private void tap(int row) {
        // Called for its scroll-and-wait, so the holder exists for the click.
        title(row);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private boolean read(int notificationId) {
        // The lock keeps this read from overlapping the server's own changes to the table.
        synchronized (server) {
            return server.find("notifications", "notificationId", notificationId).get("read").getAsBoolean();
        }
    }

    @Test
    public void listPagesAndRefreshes() throws Exception {
        // The toolbar shows the total count, 35, not the number of rows loaded.
        assertTrue(((TextView) home.findViewById(R.id.toolbar_title)).getText().toString().endsWith("(35)"));
        assertEquals("Đơn nghỉ phép #301 đã được duyệt", title(0));
        // the last row in view loads the next page
        list.scrollToPosition(29);
        TestApp.waitUntil(() -> rows() == 35);

        // pull to refresh: page one again, with what came in meanwhile
        synchronized (server) {
            JsonObject n = server.find("notifications", "notificationId", 2).deepCopy();
            n.addProperty("notificationId", 99);
            n.addProperty("title", "Công việc mới #99 được giao cho bạn");
            // The later creation date puts the new notification first on page one.
            n.addProperty("createdDate", 1797100000000L);
            n.addProperty("read", false);
            server.table("notifications").add(n);
        }
        // SwipeRefreshLayout keeps its listener in a private field, so the test calls it directly
        // instead of performing a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.getView().findViewById(R.id.layout_refresh))).onRefresh();
        // A refresh returns to one page of 30 rows, and the badge becomes 10 + 1 = 11 with the new
        // unread row.
        TestApp.waitUntil(() -> rows() == 30 && "11".equals(NotifSteps.badge(home, 2)));
        assertEquals("Công việc mới #99 được giao cho bạn", title(0));
    }

    @Test
    public void tapOnTaskMarksReadAndOpensTheTask() {
        tap(1); // notification 2: type 4, task 1022 (staff01's)
        TaskDetailActivity detail = TestApp.next(TaskDetailActivity.class);
        assertEquals(1022, detail.getIntent().getIntExtra("taskId", 0));
        TestApp.waitUntil(() -> TestApp.texts(detail.getWindow().getDecorView()).contains("Thông tắc cống thoát nước"));
        // Opening a notification marks it read, so the badge drops from 10 to 9.
        TestApp.waitUntil(() -> "9".equals(NotifSteps.badge(home, 2)));
        assertTrue(read(2));
    }

    @Test
    public void tapOnLeaveRequestOpensItForApproval() {
        tap(0); // notification 1: type 15, leave request 301 (staff01's own)
        LeaveDayDetailActivity detail = TestApp.next(LeaveDayDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("for_approve", false));
        assertEquals(301, detail.getIntent().getIntExtra("leaving_id", 0));
        TestApp.waitUntil(() -> "Đi khám bệnh".equals(((TextView) detail.findViewById(R.id.tvReason)).getText().toString()));
        // The read mark is sent in the background, so the test waits for it instead of checking
        // once.
        TestApp.waitUntil(() -> read(1));
    }

    @Test
    public void tapOnOtherTypeShowsTheComingSoonPopup() {
        tap(4); // notification 5: type 7
        assertTrue(NotifSteps.dialogText(home, "dialog_one_button_view").contains("Chúng tôi đang thực hiện chức năng này"));
        TestApp.waitUntil(() -> read(5) && "9".equals(NotifSteps.badge(home, 2)));
    }
}
