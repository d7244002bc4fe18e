/*
 * Shows rooms in a RecyclerView list. Tapping a row toggles that room's checked flag in the shared
 * list, repaints the row's check mark and hands the whole list back to the listener.
 */
package vn.alralin.pama.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.RoomViewHolder;
import vn.alralin.pama.models.notification.RoomModel;

public class RoomAdapter extends RecyclerView.Adapter<RoomViewHolder> {

    public interface RoomAdapterListener {
        void onRoomChecked(ArrayList<RoomModel> selectedList);
    }

    private final ArrayList<RoomModel> list;
    private final RoomAdapterListener listener;

    public RoomAdapter(ArrayList<RoomModel> list, RoomAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room, parent, false));
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, int position) {
        holder.bind(list.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The flag is flipped on the model object itself, so the list the caller passed in
            // changes too. The listener receives every room, checked or not, and picks out the
            // checked ones itself.
            list.get(position).setChecked(!list.get(position).isChecked());
            holder.imgChecked.setBackgroundResource(list.get(position).isChecked()? R.drawable.bg_orange_radius_3:R.drawable.bg_white_radius_3);
            if (listener!=null) listener.onRoomChecked(list);

        });
    }

    @Override
    public int getItemCount() {
        return list.size()==0?0:list.size();
    }
}
