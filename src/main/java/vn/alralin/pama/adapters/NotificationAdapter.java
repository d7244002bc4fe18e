/*
 * Shows notifications from an internal list that callers fill through setNotiData, which replaces
 * the contents, or addNotiData, which appends to them. Each row is first handed to the holder's
 * bind with the listener. Its title, timestamp, read state (bold when unread), stripe colour and
 * icon are then set. The row count comes from mCount, which both data methods refresh after
 * changing the list.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.NotificationViewHolder;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.interfaces.NotiTaskListener;
import vn.alralin.pama.models.PMNotification;
import vn.alralin.pama.utils.Utils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    /**
     * The adapter owns this list; caller lists are copied in with addAll, so later changes to
     * those lists do not reach it.
     */
    private final List<PMNotification> notifications = new ArrayList<>();
    /**
     * Row count reported to RecyclerView; the two data methods keep it equal to
     * notifications.size().
     */
    private int mCount = 0;
    private final Context mContext;
    private final NotiTaskListener listener;
    private final LayoutInflater mInflater;

    public NotificationAdapter(Context context, NotiTaskListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * The list is cleared before adding, so replacing it with an empty list leaves zero rows.
     */
    public void setNotiData(List<PMNotification> tasks) {
        notifications.clear();
        notifications.addAll(tasks);
        mCount = notifications.size();
    }

    /**
     * New items are appended after the existing rows; for example, 20 held plus 10 new gives an
     * mCount of 30.
     */
    public void addNotiData(List<PMNotification> tasks) {
        notifications.addAll(tasks);
        mCount = notifications.size();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        PMNotification task = notifications.get(position);
        holder.bind(task, listener);
        holder.titlePush.setText(task.title);
        holder.time.setText(Utils.getDateTimeFormat(mContext, task.createdDate, false));
        if (!task.read) {
            holder.titlePush.setTypeface(null, Typeface.BOLD);
        } else {
            holder.titlePush.setTypeface(null, Typeface.NORMAL);
        }
        // Odd positions are white and even ones are f5f5f5, the reverse of the feedback lists.
        if (position % 2 != 0) {
            holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.layoutItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5f5));
        }
        // The task-notification type gets the private icon, type 15 gets the leave-day icon, and
        // every other type gets the public icon.
        if (task.notificationTypeId == Constants.TypeNotification.TASK_NOTI.getType()) {
            holder.logoPush.setImageResource(R.drawable.ic_private_notification_24dp);
        } else if (task.notificationTypeId == 15) {
            holder.logoPush.setImageResource(R.drawable.ic_leave_day_noti);
        } else {
            holder.logoPush.setImageResource(R.drawable.ic_public_notification_24dp);
        }
    }


    @Override
    public int getItemCount() {
        return mCount;
    }
}
