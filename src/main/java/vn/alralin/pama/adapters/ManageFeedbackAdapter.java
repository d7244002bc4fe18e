/*
 * Lists feedback items in alternating white and light-gray rows, each showing the description, the
 * creation date and a status label styled by the feedback status code. Tapping a row passes the
 * whole item to the ITouchFeedbackItem callback supplied by the caller. The Context used for
 * colours and drawables is taken in onCreateViewHolder and reused while binding.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.models.feedback.GetFeedbackItem;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppTextView;

public class ManageFeedbackAdapter extends RecyclerView.Adapter<ManageFeedbackAdapter.ViewHolder> {

    ITouchFeedbackItem listener;
    List<GetFeedbackItem> data;
    /**
     * Assigned in onCreateViewHolder from the parent; binding reads colours and drawables through
     * it.
     */
    Context mContext;

    /**
     * The callback receives the tapped item itself rather than its position.
     */
    public interface ITouchFeedbackItem {
        void touchFeedbackItem(GetFeedbackItem item);
    }

    public ManageFeedbackAdapter(ITouchFeedbackItem _listener, List<GetFeedbackItem> _data) {
        this.listener = _listener;
        this.data = _data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GetFeedbackItem item = data.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.touchFeedbackItem(item);
            }
        });
        // Even positions are white and odd ones are gray_f5, so rows 0, 2 and 4 are white. Both
        // branches set a colour so a recycled row never keeps its previous stripe.
        if (position % 2 == 0)
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        else
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f5));

        viewHolder.tvDescription.setText(item.description);
        viewHolder.tvDate.setText(Utils.convertMillisecondToDateString(item.createdDate));
        // Status 1 gets an orange icon and border, statuses 3 and 4 share green, and status 5 gets
        // gray. Any other code clears both the icon and the background, so a recycled row drops
        // its earlier styling.
        switch (item.feedbackStatusId){
            case 1:
                viewHolder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_feedback_orange,0,0,0);
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_orange_border));
                break;
            case 3:
            case 4:
                viewHolder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_feedback_green,0,0,0);
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_green_border));
                break;
            case 5:
                viewHolder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_feedback_gray,0,0,0);
                viewHolder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_line_gray_border));
                break;
            default:
                viewHolder.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                viewHolder.tvStatus.setBackground(null);
                break;
        }

        // The text colour comes from Utils for the same status code, separately from the icon and
        // border chosen in the switch above.
        viewHolder.tvStatus.setTextColor(Color.parseColor(Utils.getFeedbackStatusColor(item.feedbackStatusId)));
        // The leading space separates the status text from the left compound drawable.
        viewHolder.tvStatus.setText(" " + item.statusName);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppTextView tvStatus;
        AppTextView tvDescription;
        AppTextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once for each holder and reused on every bind.
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
