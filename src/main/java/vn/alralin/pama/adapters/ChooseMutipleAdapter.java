/*
 * Lists ChooseMutipleModel items and lets the user tick them, in multi-select mode (each tap
 * toggles one item) or single-select mode (a tap clears every tick, then toggles the tapped item).
 * The checked flag lives on the model objects, so it survives rebinding and getListChecked reads
 * it back. After each tap the listener, if set, receives either the whole checked list or the
 * tapped item, and every row is redrawn. Items with an empty name ignore taps.
 */
package vn.alralin.pama.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.NotificationThemeHolder;
import vn.alralin.pama.models.notification.ChooseMutipleModel;

public class ChooseMutipleAdapter extends RecyclerView.Adapter<NotificationThemeHolder> {

    public interface ChooseMutipleAdapterListener {
        void onMutipleChecked(ArrayList<ChooseMutipleModel> list);
        void onSingleChecked(ChooseMutipleModel item);

    }

    /**
     * Held by reference; filteredList swaps in another list, and items left out of it keep
     * whatever checked flag they had.
     */
    private ArrayList<ChooseMutipleModel> list;
    /**
     * False by default, so single-select applies until setMutiple(true) is called.
     */
    private boolean isMutiple = false;
    private ChooseMutipleAdapterListener listener;

    public ChooseMutipleAdapter(ArrayList<ChooseMutipleModel> list) {
        this.list = list;
    }

    public void setListener(ChooseMutipleAdapterListener listener) {
        this.listener = listener;
    }

    public void setMutiple(boolean mutiple) {
        isMutiple = mutiple;
    }

    @Override
    public NotificationThemeHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(R.layout.item_notication_theme, viewGroup, false);
        return new NotificationThemeHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationThemeHolder holder, final int position) {

        holder.bind(list.get(position));

        // The position is captured at bind time. Every handled tap ends with notifyDataSetChanged,
        // which rebinds all rows and refreshes the captured positions.
        holder.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(list.get(position).getName())) {
                if (isMutiple) {
                    list.get(position).setChecked(!list.get(position).isChecked());
                    holder.imgChecked.setVisibility(list.get(position).isChecked() ? View.VISIBLE : View.INVISIBLE);

                    if (listener != null) listener.onMutipleChecked(getListChecked());

                } else {
                    if (!TextUtils.isEmpty(list.get(position).getName())) {
                        // Clearing first means a tap on an item that is already checked leaves it
                        // checked: clear sets false, then the toggle sets true. Single mode
                        // therefore never unchecks by tapping.
                        clearAllChecked();
                        list.get(position).setChecked(!list.get(position).isChecked());
                        holder.imgChecked.setVisibility(list.get(position).isChecked() ? View.VISIBLE : View.INVISIBLE);

                        if (listener != null) listener.onSingleChecked(list.get(position));
                    }
                }

                // A full redraw is needed so that rows whose flags clearAllChecked reset are
                // rebound, not only the tapped row.
                notifyDataSetChanged();

            }
        });

    }

    /**
     * Returns a new list of the checked items in list order; it is empty when nothing is checked.
     */
    public ArrayList<ChooseMutipleModel> getListChecked() {
        ArrayList<ChooseMutipleModel> listChecked = new ArrayList<>();
        if (list.size() > 0) {
            for (ChooseMutipleModel item : list) {
                if (item.isChecked()) listChecked.add(item);
            }
        }
        return listChecked;
    }

    public void clearAllChecked() {
        for (ChooseMutipleModel item : list) {
            item.setChecked(false);
        }
    }

    public void filteredList(ArrayList<ChooseMutipleModel> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (list.size() == 0) ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        return Long.valueOf(i);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

}
