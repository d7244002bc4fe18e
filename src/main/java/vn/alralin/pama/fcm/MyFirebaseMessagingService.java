/*
 * Handles incoming push messages. A message is processed only if it has a data payload and the
 * stored state says the user is logged in. The JSON in the "tag" data entry is parsed into a
 * NotiEnt, its badge count is posted on the default EventBus, and then notificationTypeId selects
 * at most one NotificationUtils method to show a notification. For a type that matches no branch,
 * the badge event is still posted but no notification is shown.
 */
package vn.alralin.pama.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import vn.alralin.pama.base.Constants;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.models.NotiEnt;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        Log.d(">>>>>NOTI: ", remoteMessage.toString());

        // A message that has no data entries, or that arrives while logged out, is dropped without
        // a badge event or a notification.
        if ((remoteMessage.getData().size() > 0) && (DbManager.newInstance(getBaseContext()).isLoginState())) {
            // A new NotificationUtils is built for each handled message, using the application as
            // its context.
            notificationUtils = new NotificationUtils(getApplication());
            String tag = remoteMessage.getData().get("tag");
            // The "tag" entry must hold JSON in the NotiEnt shape, because the fields read below
            // come from this parsed object.
            NotiEnt notiEnt = new Gson().fromJson(tag, NotiEnt.class);
            EventBus.getDefault().post(new NotiBadgeEvent(notiEnt.badge));

            // The branches are checked in order and only the first match runs, so the two
            // constant-based types are tested before the literal ids 1, 8, 13 and 15.
            if (notiEnt.getNotiContent().notificationTypeId == Constants.TypeNotification.TASK_NOTI.getType()) {
                notificationUtils.onNotificationTask(notiEnt.getNotiContent());
            } else if (notiEnt.getNotiContent().notificationTypeId == Constants.TypeNotification.NOTI_BASIC.getType()) {
                notificationUtils.onNotificationInfo(notiEnt.getNotiContent());
            } else if (notiEnt.getNotiContent().notificationTypeId == 1) {
                notificationUtils.onServiceNotification(notiEnt.getNotiContent());
            } else if (notiEnt.getNotiContent().notificationTypeId == 8) {
                notificationUtils.onFeedbackNotification(notiEnt.getNotiContent());
            } else if (notiEnt.getNotiContent().notificationTypeId == 13) {
                notificationUtils.onActiveTapNotification(notiEnt.getNotiContent());
            } else if (notiEnt.getNotiContent().notificationTypeId == 15) {
                notificationUtils.onShowLeaveDayDetailNotification(notiEnt.getNotiContent());
            }
        }
    }
}
