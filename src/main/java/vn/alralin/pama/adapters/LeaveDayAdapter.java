/*
 * Shows a list of leave requests in one of two row layouts, chosen once by the viewType passed to
 * the constructor. The history row shows the request and its status, while the management row also
 * shows the staff member's avatar, name and a tappable phone number. Every row reports taps to the
 * shared OnItemClickListener with a null view and the row position. Each item's status code sets
 * both a bordered background on the status area and the colour of the status dot and text, through
 * getStatusColor. The Context used for strings, drawables and date formatting is captured in
 * onCreateViewHolder, so binding relies on a holder having been created first.
 */
package vn.alralin.pama.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.LeaveDayHistoryViewHolder;
import vn.alralin.pama.adapters.viewholder.LeaveDayManagementViewHolder;
import vn.alralin.pama.base.OnItemClickListener;
import vn.alralin.pama.models.leaving.LeavingDTO;
import vn.alralin.pama.utils.Utils;

public class LeaveDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LeavingDTO> data;
    private final OnItemClickListener event;
    /**
     * Layout choice for every row; it is compared only against LEAVE_HISTORY, so any value other
     * than 0 gives the management layout.
     */
    private final int viewType;
    /**
     * These are non-final statics, so reassigning either one at run time would change the
     * comparison in onCreateViewHolder for every adapter.
     */
    public static int LEAVE_MANAGEMENT = 1;
    public static int LEAVE_HISTORY = 0;
    /**
     * Set in onCreateViewHolder from the parent view and read during binding and by
     * getStatusColor; it stays null until the first holder is created.
     */
    private Context context;

    public LeaveDayAdapter(List<LeavingDTO> data, OnItemClickListener event, int viewType) {
        this.data = data;
        this.event = event;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so RecyclerView only creates one kind of holder
        // for each adapter instance.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the constructor receives no Context; all later binding depends on
        // it.
        context = parent.getContext();
        // Any viewType other than LEAVE_HISTORY (0) falls through to the management layout, for
        // example 1 or 5.
        if (viewType == LEAVE_HISTORY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_leave_day, parent, false);
            return new LeaveDayHistoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_approve_leave_day, parent, false);
            return new LeaveDayManagementViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are read straight from the list given to the constructor; the adapter keeps that
        // reference and does not copy it.
        LeavingDTO item = data.get(position);
        if (holder instanceof LeaveDayHistoryViewHolder) {
            LeaveDayHistoryViewHolder historyViewHolder = (LeaveDayHistoryViewHolder) holder;
            // The lambda captures the position at bind time, and that index is what the listener
            // receives for this row.
            historyViewHolder.itemView.setOnClickListener(v -> {
                event.onItemViewClick(null, position);
            });
            historyViewHolder.tvReason.setText(item.reason);
            historyViewHolder.tvStatus.setText(item.statusName);

            // A null or empty response hides the view with GONE so it takes no space. The visible
            // branch both shows and fills the view, because a recycled row may arrive hidden.
            if (item.response != null && item.response.length() > 0) {
                historyViewHolder.tvResponse.setVisibility(View.VISIBLE);
                historyViewHolder.tvResponse.setText(item.response);
            } else {
                historyViewHolder.tvResponse.setVisibility(View.GONE);
            }

            // getStatusColor is called twice with the same status, and each call also sets the
            // border on layoutStatus, so the second call only reapplies it. For status 2, both the
            // dot and the text become #8FD811 and the green border is set.
            historyViewHolder.cvCircle.setCardBackgroundColor(Color.parseColor(getStatusColor(item.statusId, historyViewHolder.layoutStatus)));
            historyViewHolder.tvStatus.setTextColor(Color.parseColor(getStatusColor(item.statusId, historyViewHolder.layoutStatus)));

            // The created date is formatted with false as the last argument and then inserted into
            // the created_date_with_param string resource.
            historyViewHolder.tvCreatedDate.setText(context.getString(R.string.created_date_with_param, Utils.getDateFirstDateTimeFormat(context, item.createdDate, false)));
            // The day count, the formatted from date and the formatted to date fill the
            // placeholders of from_to_date_with_param in that order.
            historyViewHolder.tvFromToDate.setText(context.getString(R.string.from_to_date_with_param, item.numberOfDaysOff, Utils.getDateFormat(context, item.fromDate), Utils.getDateFormat(context, item.toDate)));
        } else {
            // Reached for any holder that is not a history holder; the cast relies on
            // onCreateViewHolder having built a management holder.
            LeaveDayManagementViewHolder managementViewHolder = ((LeaveDayManagementViewHolder) holder);
            managementViewHolder.itemView.setOnClickListener(v -> {
                event.onItemViewClick(null, position);
            });
            managementViewHolder.tvReason.setText(item.reason);
            managementViewHolder.tvStatus.setText(item.statusName);

            if (item.response != null && item.response.length() > 0) {
                managementViewHolder.tvResponse.setVisibility(View.VISIBLE);
                managementViewHolder.tvResponse.setText(item.response);
            } else {
                managementViewHolder.tvResponse.setVisibility(View.GONE);
            }

            managementViewHolder.cvCircle.setCardBackgroundColor(Color.parseColor(getStatusColor(item.statusId, managementViewHolder.layoutStatus)));
            managementViewHolder.tvStatus.setTextColor(Color.parseColor(getStatusColor(item.statusId, managementViewHolder.layoutStatus)));

            managementViewHolder.tvCreatedDate.setText(context.getResources().getString(R.string.created_date_with_param, Utils.getDateFirstDateTimeFormat(context, item.createdDate, false)));
            managementViewHolder.tvFromToDate.setText(context.getResources().getString(R.string.from_to_date_with_param, item.numberOfDaysOff, Utils.getDateFormat(context, item.fromDate), Utils.getDateFormat(context, item.toDate)));

                // Only the management row shows the requester; tapping the phone number passes
                // item.phone and the captured context to Utils.callPhone.
                managementViewHolder.sdvAvatar.setImageURI(item.avatar);
                managementViewHolder.tvStaffName.setText(item.staffName);
                managementViewHolder.tvPhone.setText(item.phone);
                managementViewHolder.tvPhone.setOnClickListener(v -> Utils.callPhone(item.phone, context));

        }
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the list passed in, so it reflects any change the caller makes to
        // that list.
        return data.size();
    }

    // Sets the status border on layoutStatus and returns the matching text colour
    @SuppressLint("NewApi")
    String getStatusColor(int statusID, RelativeLayout layoutStatus) {
        // Status codes map to borders as 1 blue, 2 green, 3 red and 4 gray, and the hex string
        // returned is passed to Color.parseColor. Any other code sets no background and returns an
        // empty string.
        switch (statusID) {
            case 1:
                layoutStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_white_line_blue_border));
                return "#419CF0";
            case 2:
                layoutStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_white_line_green_border));
                return "#8FD811";
            case 3:
                layoutStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_white_line_red_border));
                return "#EF5C5C";
            case 4:
                layoutStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_white_line_gray_border));
                return "#888888";
        }
        return "";
    }
}
