/*
 * Tests push handling by calling MyFirebaseMessagingService.onMessageReceived directly with a
 * RemoteMessage shaped like a delivered one. push() serializes a notification object to text and
 * nests it as jsonData inside the "tag" data entry, next to the title and the badge. shown() reads
 * the notification the app posted under id 888, and tap() fires its content PendingIntent and
 * returns the intent of the screen it opened. Tests check the home badge, the notification text,
 * the extras each target screen receives, and that nothing is shown when no one is logged in.
 */
package vn.alralin.pama.notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import vn.alralin.pama.TestApp;
import vn.alralin.pama.activities.ActiveTapAccountActivity;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.activities.ManageFeedbackActivity;
import vn.alralin.pama.activities.ServiceManagementActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.fcm.MyFirebaseMessagingService;

/** Push messages as the messaging host delivers them: data "tag" = {title, jsonData, badge}. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Created by NotifSteps.start() before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = NotifSteps.start();
    }

    @After
    public void stop() {
        TestApp.stop(server);
    }

    private static void push(int type, String content, int badge) {
        JsonObject noti = new JsonObject();
        // The id is 50 + type, so a type 4 push carries 54, the notiId the task screen later
        // receives.
        noti.addProperty("notificationId", 50 + type);
        noti.addProperty("notificationTypeId", type);
        noti.addProperty("title", "Push " + type);
        // jsonContent is itself JSON text, so the message fields are nested as a string inside the
        // notification object.
        noti.addProperty("jsonContent", content);
        noti.addProperty("read", false);
        JsonObject tag = new JsonObject();
        tag.addProperty("title", "Push " + type);
        // The notification travels as serialized text, not as a nested JSON object.
        tag.addProperty("jsonData", noti.toString());
        tag.addProperty("badge", badge);
        // Robolectric.setupService creates a new service and runs its onCreate for every push; the
        // message carries only data, under the key "tag".
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("pama@fcm.test").addData("tag", tag.toString()).build());
    }

    private static Notification shown() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when nothing was posted under 888, which pushWhileLoggedOutIsDropped relies
        // on.
        return shadowOf(nm).getNotification(888);
    }

    /** Taps the shown notification; answers the screen it opens. */
    private static Intent tap(Class<?> screen) throws Exception {
        // send() fires the notification's PendingIntent as a tap would.
        shown().contentIntent.send();
        return NotifSteps.started(screen);
    }

    @Test
    public void taskPushShowsNotificationUpdatesBadgeAndOpensTheTask() throws Exception {
        HomeActivity home = (HomeActivity) TestApp.login("staff01", "123456");
        // Badge 2 first shows the count the home loaded at login, 10, before any push.
        TestApp.waitUntil(() -> "10".equals(NotifSteps.badge(home, 2)));
        push(4, "{\"message\":\"Bạn có công việc mới\",\"taskId\":7}", 12);
        // The badge follows the push's badge field, 12, rather than counting up from 10.
        TestApp.waitUntil(() -> "12".equals(NotifSteps.badge(home, 2)));
        // The notification body is the push title, "Push 4".
        assertEquals("Push 4", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent task = tap(TaskDetailActivity.class);
        // taskId comes from jsonContent, and notiId from notificationId 50 + 4.
        assertEquals(7, task.getIntExtra("taskId", 0));
        assertEquals(54, task.getIntExtra("notiId", 0));
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        // These four types are checked with the manager account.
        TestApp.login("manager01", "123456");
        // Every push is read back under id 888, so each tap fires the notification of the latest
        // push.
        push(1, "{\"message\":\"Yêu cầu dịch vụ mới\"}", 1);
        tap(ServiceManagementActivity.class);
        push(8, "{\"message\":\"Phản ánh mới\"}", 2);
        tap(ManageFeedbackActivity.class);
        push(13, "{\"message\":\"Tài khoản mới\"}", 3);
        tap(ActiveTapAccountActivity.class);
        push(15, "{\"message\":\"Đơn nghỉ phép mới\",\"leavingId\":3}", 4);
        Intent leave = tap(LeaveDayDetailActivity.class);
        // A leave push opens the detail for approval, with leavingId from the content passed on as
        // leaving_id.
        assertTrue(leave.getBooleanExtra("for_approve", false));
        assertEquals(3, leave.getIntExtra("leaving_id", 0));
    }

    @Test
    public void pushWhileLoggedOutIsDropped() {
        // The app is launched without a login.
        TestApp.launch();
        push(4, "{\"message\":\"Bạn có công việc mới\",\"taskId\":7}", 12);
        assertNull(shown());
    }
}
