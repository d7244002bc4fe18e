/*
 * Lists feedback items together with the resident who sent them: avatar, name, apartment and
 * building, phone, description and a styled status label, in alternating white and gray rows. Each
 * row has a detail button that opens FeedbackDetailActivity with the item's id. It also has a
 * quick-reply button that hands the item to the ITouchQuickReply callback, and a tappable phone
 * number that goes to Utils.callPhone. The reply button is hidden for status 5. The parent's
 * Context, captured in onCreateViewHolder, is used for resources, for launching the activity and
 * for the call.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.FeedbackDetailActivity;
import vn.alralin.pama.models.feedback.GetFeedbackItem;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppTextView;

public class ManageFeedbackMoAdapter extends RecyclerView.Adapter<ManageFeedbackMoAdapter.ViewHolder> {

    List<GetFeedbackItem> data;
    /**
     * Captured from the parent in onCreateViewHolder; it is used to read resources, to start the
     * detail activity and to place calls.
     */
    Context mContext;
    ITouchQuickReply iTouchQuickReply;

    public interface ITouchQuickReply {
        void touchReply(GetFeedbackItem item);
    }

    public ManageFeedbackMoAdapter(List<GetFeedbackItem> data, ITouchQuickReply iTouchQuickReply) {
        this.data = data;
        this.iTouchQuickReply = iTouchQuickReply;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_mo, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GetFeedbackItem item = data.get(position);
        // Only the id is passed, as the Intent extra named "feedbackId"; the item itself is not
        // sent to the detail screen.
        viewHolder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FeedbackDetailActivity.class);
                intent.putExtra("feedbackId", item.feedbackId);
                mContext.startActivity(intent);
            }
        });
        // Even positions are white and odd ones are gray_f5; both branches set a colour so a
        // recycled row does not keep its old stripe.
        if (position % 2 == 0)
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        else
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f5));

        viewHolder.tvDescription.setText(item.description);
        viewHolder.tvPhoneNumber.setText(item.userPhone);
        viewHolder.tvResidentName.setText(item.userFullname);
        // The apartment comes first and the building second, joined by a hyphen; for apartment A12
        // and building B the text is "A12 - B".
        viewHolder.tvBuildingInfo.setText(String.format("%1$s - %2$s", item.userApartment, item.userBuilding));
        viewHolder.sdvAvatar.setImageURI(item.userPhoto);

        // Status 1 is orange, statuses 3 and 4 are green and status 5 is gray. Any other code
        // clears the icon and the background so a recycled row loses its earlier styling.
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

        viewHolder.tvStatus.setTextColor(Color.parseColor(Utils.getFeedbackStatusColor(item.feedbackStatusId)));
        // The leading space separates the status text from the left compound drawable.
        viewHolder.tvStatus.setText(" " + item.statusName);

        // Every status except 5 shows the reply button; both states are set explicitly because
        // holders are recycled.
        if (item.feedbackStatusId != 5){
            viewHolder.btnReply.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnReply.setVisibility(View.GONE);
        }

        // The reply listener is replaced on every bind, so it always refers to the item currently
        // bound to this row.
        viewHolder.btnReply.setOnClickListener(v -> iTouchQuickReply.touchReply(item));

        // Tapping the phone number passes the resident's number and the captured context to
        // Utils.callPhone.
        viewHolder.tvPhoneNumber.setOnClickListener(v -> Utils.callPhone(item.userPhone, mContext));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvAvatar;
        AppTextView tvStatus;
        AppTextView tvDescription;
        AppTextView tvResidentName;
        AppTextView tvBuildingInfo;
        AppTextView tvPhoneNumber;
        AppButton btnDetail;
        AppButton btnReply;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once for each holder and reused on every bind.
            sdvAvatar = itemView.findViewById(R.id.sdvAvatar);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
            tvResidentName = itemView.findViewById(R.id.tvResidentName);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            btnReply = itemView.findViewById(R.id.btnReply);
            tvBuildingInfo = itemView.findViewById(R.id.tvBuildingInfo);
        }
    }
}
