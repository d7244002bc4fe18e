/*
 * Caches the views of one notification row. bind routes a tap on the whole row to one of three
 * NotiTaskListener callbacks, chosen by the notification's type id. The task and leave branches
 * pass an id from the parsed content plus the notification id, and any other type passes the whole
 * PMNotification.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.interfaces.NotiTaskListener;
import vn.alralin.pama.models.PMNotification;

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    public ImageView logoPush;
    public TextView titlePush;
    public TextView time;
    public RelativeLayout layoutItem;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        layoutItem = itemView.findViewById(R.id.item);
        logoPush = itemView.findViewById(R.id.ic_push);
        titlePush = itemView.findViewById(R.id.title_notification);
        time = itemView.findViewById(R.id.time);
    }

    /**
     * Only the click listener is set; icon, title and time are left for callers. Setting a new
     * listener on each bind keeps a recycled row from reporting its previous notification.
     */
    public void bind(final PMNotification noti, final NotiTaskListener listener) {

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TASK_NOTI is checked first, then the literal type 15; a type matching neither
                // falls through to notiDefaultInfo.
                if (noti.notificationTypeId == Constants.TypeNotification.TASK_NOTI.getType()) {
                    listener.notiTaskDetail(noti.getNotiTaskContent().taskId, noti.notificationId);
                } else if (noti.notificationTypeId == 15) {
                    listener.notiLeavingDetail(noti.getNotiContent().leavingId, noti.notificationId);
                } else {
                    listener.notiDefaultInfo(noti);
                }
            }
        });

    }
}
