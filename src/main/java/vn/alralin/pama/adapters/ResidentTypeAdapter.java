/*
 * Shows resident user types as a checklist in which every type starts checked. Tapping a row flips
 * that type's default flag and swaps the check icon. It then hands the whole list back to the
 * listener, so the caller sees the current selection.
 */
package vn.alralin.pama.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.ResidentTypeHolder;
import vn.alralin.pama.models.notification.ResidentUserType;

public class ResidentTypeAdapter extends RecyclerView.Adapter<ResidentTypeHolder> {

    private final ArrayList<ResidentUserType> list;
    private final ResidentTypeAdapterListener listener;

    public interface ResidentTypeAdapterListener {
        void onCheckedType(ArrayList<ResidentUserType> list);
    }

    public ResidentTypeAdapter(ArrayList<ResidentUserType> list, ResidentTypeAdapterListener listener) {
        // Every type is marked checked before display, overwriting any flag the caller set; the
        // caller's objects are changed in place.
        for (ResidentUserType item : list) {
            item.setDefault(true);
        }
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ResidentTypeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ResidentTypeHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_resident_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResidentTypeHolder holder, int position) {
        holder.bind(list.get(position));
        // The click toggles the model and updates the icon directly instead of rebinding the row.
        // When a listener is present it receives the shared list; after unchecking one of three
        // types, it sees two checked and one unchecked.
        holder.itemView.setOnClickListener(v -> {
            list.get(position).setDefault(!list.get(position).isDefault());
            holder.imgChecked.setImageResource(list.get(position).isDefault() ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            if (listener != null) {
                listener.onCheckedType(list);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list's current size, so an empty list gives no rows.
        if (list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

}
