/*
 * Shows resident records as RecyclerView rows with name, listing and building, phone, a resident
 * type label and a formatted registration date. Tapping the phone text passes the number to
 * Utils.callPhone. The detail button opens TapAccountDetailActivity with the listing id, resident
 * id and resident name as extras. The Context used for strings, dates and starting activities is
 * captured in onCreateViewHolder, which RecyclerView always calls before the first bind.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.TapAccountDetailActivity;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.models.active_tap_account.GetResidentActiveDTO;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.AppButton;
import vn.alralin.pama.widgets.AppTextView;

public class ActiveTapAccountAdapter extends RecyclerView.Adapter<ActiveTapAccountAdapter.ViewHolder> {

    List<GetResidentActiveDTO> data;
    /**
     * Taken from the parent in every onCreateViewHolder and null before the first one;
     * getResidenType and both click listeners depend on it being set.
     */
    Context mContext;
    public ActiveTapAccountAdapter(List<GetResidentActiveDTO> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_tap_account, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Final so both click listeners capture the record for this row at bind time; rebinding a
        // recycled holder replaces both listeners with ones for the new record.
        final GetResidentActiveDTO dto = data.get(position);
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, TapAccountDetailActivity.class);
                i.putExtra("listing_id", dto.listingId);
                i.putExtra("resident_id", dto.residentId);
                i.putExtra("resident_name", dto.residentName);
                mContext.startActivity(i);

            }
        });

        holder.tvPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(dto.phone, mContext);

            }
        });
        holder.tvResidentName.setText(dto.residentName);
        // For example, listingName "A1" and buildingName "Tower B" display as "A1 - Tower B".
        holder.tvBuildingInfo.setText(String.format("%1$s - %2$s", dto.listingName, dto.buildingName));
        holder.tvPhoneNumber.setText(dto.phone);
        holder.tvResidentType.setText(getResidenType(dto.typeId));
        holder.tvRegistrationDate.setText(Utils.getDateFormat(mContext, dto.createdDate));

    }

    /**
     * Maps a type id to a localized label using the constants in Constants.ResidentType. Any id
     * other than the three known ones yields an empty string, so the row shows a blank type
     * instead of failing.
     */
    String getResidenType(int type){
        switch (type){
            case Constants.ResidentType.TYPE_OWNER:
                return mContext.getString(R.string.type_owner);
            case Constants.ResidentType.TYPE_TENANT:
                return mContext.getString(R.string.type_tenant);
            case Constants.ResidentType.TYPE_MEMBER:
                return mContext.getString(R.string.type_member);
                default:
                    return "";
        }

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so items the caller adds or removes are counted here but
        // are drawn only after a notify call.
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AppButton btnDetail;
        AppTextView tvResidentName;
        AppTextView tvBuildingInfo;
        AppTextView tvPhoneNumber;
        AppTextView tvResidentType;
        AppTextView tvRegistrationDate;

        public ViewHolder(final View view) {
            super(view);
            btnDetail = view.findViewById(R.id.btnDetail);
            tvResidentName = view.findViewById(R.id.tvResidentName);
            tvBuildingInfo = view.findViewById(R.id.tvBuildingInfo);
            tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber);
            tvResidentType = view.findViewById(R.id.tvResidentType);
            tvRegistrationDate = view.findViewById(R.id.tvRegistrationDate);

        }
    }
}
