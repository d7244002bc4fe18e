/*
 * Holds the views of one leave-request history row, looked up once in the constructor so later
 * binds need no layout search. It sets no text, colors or listeners; callers fill the public
 * fields directly.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class LeaveDayHistoryViewHolder extends RecyclerView.ViewHolder {
    public AppTextView tvCreatedDate;
    public AppTextView tvReason;
    public AppTextView tvStatus;
    public AppTextView tvResponse;
    public CardView cvCircle;
    public RelativeLayout layoutStatus;
    public AppTextView tvFromToDate;


    /**
     * findViewById returns null for an id the inflated layout lacks, so the row layout must define
     * all seven ids or the matching field stays null.
     */
    public LeaveDayHistoryViewHolder(View itemView) {
        super(itemView);
        tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);
        tvReason = itemView.findViewById(R.id.tvReason);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        tvResponse = itemView.findViewById(R.id.tvResponse);
        cvCircle = itemView.findViewById(R.id.cvCircle);
        layoutStatus = itemView.findViewById(R.id.layoutStatus);
        tvFromToDate = itemView.findViewById(R.id.tvFromToDate);

    }

}
