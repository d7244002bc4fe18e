/*
 * Turns a push payload into a system notification that opens an activity. Each public on* method
 * builds an Intent for its target activity with FLAG_ACTIVITY_CLEAR_TOP and adds extras where the
 * target needs them. It wraps the Intent in a one-shot PendingIntent with request code 0 and
 * passes it to generateBigTextStyleNotification. That method makes sure the channel exists and
 * posts under the fixed id 888, so a newer notification replaces the one already shown.
 */
package vn.alralin.pama.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.ActiveTapAccountActivity;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.activities.ManageFeedbackActivity;
import vn.alralin.pama.activities.ServiceManagementActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.models.PMNotification;

public class NotificationUtils {
    private final NotificationManagerCompat mNotificationManagerCompat;
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
        // Uses the application context, so the manager is not tied to the lifetime of the caller's
        // context.
        mNotificationManagerCompat = NotificationManagerCompat.from(mContext.getApplicationContext());
    }

    public void onNotificationTask(PMNotification notiData) {
        Intent notificationIntent = new Intent(mContext, TaskDetailActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // The taskId and notiId extras are put in a Bundle and attached together; the task id
        // comes from the nested task content of the notification.
        bundle.putInt("taskId", notiData.getNotiTaskContent().taskId);
        bundle.putInt("notiId", notiData.notificationId);
        notificationIntent.putExtras(bundle);
        // Intents that differ only in extras are treated as the same PendingIntent.
        // FLAG_UPDATE_CURRENT swaps in the new taskId and notiId. FLAG_ONE_SHOT lets the
        // PendingIntent fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        generateBigTextStyleNotification(notiData, contentIntent);
    }

    public void onNotificationInfo(PMNotification notiData) {
        Intent notificationIntent = new Intent(mContext, TaskDetailActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Opens TaskDetailActivity with no taskId or notiId extras.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        generateBigTextStyleNotification(notiData, contentIntent);
    }

    public void onServiceNotification(PMNotification notiData) {
        Intent notificationIntent = new Intent(mContext, ServiceManagementActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // There is no FLAG_UPDATE_CURRENT here, but this Intent has no extras, so a matching
        // PendingIntent that already exists has nothing out of date.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        generateBigTextStyleNotification(notiData, contentIntent);
    }

    public void onFeedbackNotification(PMNotification notiData) {
        Intent notificationIntent = new Intent(mContext, ManageFeedbackActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        generateBigTextStyleNotification(notiData, contentIntent);
    }

    public void onActiveTapNotification(PMNotification notiData) {
        Intent notificationIntent = new Intent(mContext, ActiveTapAccountActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        generateBigTextStyleNotification(notiData, contentIntent);
    }

    public void onShowLeaveDayDetailNotification(PMNotification notiData) {
        Intent notificationIntent = new Intent(mContext, LeaveDayDetailActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // for_approve is always true here, and the leaving id is read from the notification's own
        // content rather than from the task content.
        notificationIntent.putExtra("for_approve", true);
        notificationIntent.putExtra("leaving_id", notiData.getNotiContent().leavingId);

        // FLAG_UPDATE_CURRENT makes a matching PendingIntent that already exists carry this
        // leaving_id instead of an older one.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        generateBigTextStyleNotification(notiData, contentIntent);
    }

    private void generateBigTextStyleNotification(PMNotification notiData, PendingIntent pendingIntent) {
        // The channel id is null below API 26; NotificationCompat.Builder ignores the channel
        // there.
        String channelId = NotificationUtils.this.createNotificationChannel(mContext);

        // When expanded, the notification shows the title as body text and the task content's
        // message as the heading, with an empty summary line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                .bigText(notiData.title)
                .setBigContentTitle(notiData.getNotiTaskContent().message)
                .setSummaryText("");

        // When collapsed, the content title is empty and the notification's title appears as the
        // text.
        Notification notification = new NotificationCompat.Builder(mContext.getApplicationContext(), channelId)
                .setStyle(bigTextStyle)
                .setContentTitle("")
                .setContentText(notiData.title)
                .setSmallIcon(R.mipmap.ic_logo_white)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo))
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.colorPrimary))
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .build();
        // Because the id is fixed, only one of these notifications is visible at a time; each call
        // replaces the previous one.
        mNotificationManagerCompat.notify(888, notification);
    }

    /**
     * Called before every notification. Registering a channel id that already exists is allowed,
     * and it leaves that channel's importance unchanged. Returns "pama_channel" on API 26 and
     * later and null on earlier versions.
     */
    public String createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Pama Channel";
            String description = "Pama Channel Description";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String CHANNEL_ID = "pama_channel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            return CHANNEL_ID;
        }
        return null;
    }
}
