/*
 * Holds the views of one leave-request row in the management list, looked up once in the
 * constructor. It has the same status, reason and date fields as the history row, plus a Fresco
 * avatar, staff name and phone for the requester. Nothing is filled or wired here, so callers set
 * content through the public fields.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public class LeaveDayManagementViewHolder extends RecyclerView.ViewHolder {
    public AppTextView tvCreatedDate;
    public AppTextView tvReason;
    public AppTextView tvStatus;
    public AppTextView tvResponse;
    public CardView cvCircle;
    public RelativeLayout layoutStatus;
    public AppTextView tvFromToDate;
    public SimpleDraweeView sdvAvatar;
    public AppTextView tvStaffName;
    public AppTextView tvPhone;

    /**
     * Every lookup runs against the inflated row; a missing id leaves its field null rather than
     * failing here, so the error only surfaces when a caller uses that field.
     */
    public LeaveDayManagementViewHolder(View itemView) {
        super(itemView);
        tvCreatedDate = itemView.findViewById(R.id.tvCreatedDate);
        tvReason = itemView.findViewById(R.id.tvReason);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        tvResponse = itemView.findViewById(R.id.tvResponse);
        cvCircle = itemView.findViewById(R.id.cvCircle);
        layoutStatus = itemView.findViewById(R.id.layoutStatus);
        tvFromToDate = itemView.findViewById(R.id.tvFromToDate);
        sdvAvatar = itemView.findViewById(R.id.sdvAvatar);
        tvStaffName = itemView.findViewById(R.id.tvStaffName);
        tvPhone = itemView.findViewById(R.id.tvPhone);

    }

}
