/*
 * Renders a feedback history timeline. Each row shows a description, an update time, who acted,
 * and a status text and indicator icon chosen from the status id. When the entry has images, the
 * row also shows a nested horizontal list driven by FeedbackHistoryImageAdapter. The Context
 * captured in onCreateViewHolder supplies the strings and the nested layout manager.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.models.JsonFeedbackDTO;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class FeedbackHistoryAdapter extends RecyclerView.Adapter<FeedbackHistoryAdapter.ViewHolder> {

    List<JsonFeedbackDTO> data;
    Context mContext;

    public FeedbackHistoryAdapter(List<JsonFeedbackDTO> _data) {
        this.data = _data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_history, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final JsonFeedbackDTO dto = data.get(position);
        viewHolder.tvDescription.setText(dto.description);
        viewHolder.tvTime.setText(Utils.convertMillisecondToDateTimeString(dto.updatedDate));
        // A null or empty image list hides the nested list with GONE so it takes no space. Each
        // bind with images builds a new adapter and layout manager, which replace any left on the
        // recycled holder.
        if (dto.images != null && dto.images.size() > 0) {
            viewHolder.rvImages.setVisibility(View.VISIBLE);
            FeedbackHistoryImageAdapter feedbackHistoryImageAdapter = new FeedbackHistoryImageAdapter(dto.images);
            viewHolder.rvImages.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rvImages.setAdapter(feedbackHistoryImageAdapter);
        } else {
            viewHolder.rvImages.setVisibility(View.GONE);
        }
        // The colour string comes from Utils.getFeedbackStatusColor. Color.parseColor throws
        // IllegalArgumentException if it cannot parse that string.
        viewHolder.tvStatus.setTextColor(Color.parseColor(Utils.getFeedbackStatusColor(dto.feedbackStatusId)));
        // Starts empty, so a status id outside 1 to 5 shows blank status text.
        String noti = "";
        // feedback status: 1 created, 2 viewed, 3 forwarded, 4 processing, 5 done
        switch (dto.feedbackStatusId) {
            case 2:
                noti = mContext.getString(R.string.noti_feedback_viewed);
                viewHolder.ivIndicator.setImageResource(R.drawable.ic_feedback_history_item);
                break;
            case 3:
                noti = mContext.getString(R.string.noti_feedback_forwarded);
                viewHolder.ivIndicator.setImageResource(R.drawable.ic_feedback_history_item);
                break;
            case 4:
                noti = mContext.getString(R.string.noti_feedback_processing);
                viewHolder.ivIndicator.setImageResource(R.drawable.ic_feedback_history_item);
                break;
            case 5:
                noti = mContext.getString(R.string.noti_feedback_done);
                // The done state (5) uses the gray icon, and the created state (1) below uses the
                // orange one. Viewed, forwarded and processing share the default icon.
                viewHolder.ivIndicator.setImageResource(R.drawable.ic_feedback_history_gray_item);
                break;
            case 1:
                noti = mContext.getString(R.string.feedback_created);
                viewHolder.ivIndicator.setImageResource(R.drawable.ic_feedback_history_orange_item);
                break;

            // Leaves the indicator unchanged, so a recycled holder keeps the icon from its
            // previous row.
            default:
                break;
        }
        viewHolder.tvStatus.setText(noti);
        // A userApplicationId of 1 gets the actor_feedback_mo label. Any other value, including 0,
        // gets the resident label.
        if (dto.userApplicationId == 1) {
            viewHolder.tvActor.setText(mContext.getString(R.string.actor_feedback_mo));
        } else {
            viewHolder.tvActor.setText(mContext.getString(R.string.actor_feedback_resident));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIndicator;
        AppTextView tvStatus;
        AppTextView tvDescription;
        AppTextView tvTime;
        AppTextView tvActor;
        RecyclerView rvImages;

        public ViewHolder(final View view) {
            super(view);
            ivIndicator = view.findViewById(R.id.ivIndicator);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvTime = view.findViewById(R.id.tvTime);
            tvActor = view.findViewById(R.id.tvActor);
            rvImages = view.findViewById(R.id.rvImages);

        }
    }
}
