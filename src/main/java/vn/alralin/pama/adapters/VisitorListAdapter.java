/*
 * Shows visitors as name and phone rows in a RecyclerView and passes the tapped visitor to the
 * ITouchVisitorItem listener, when one is set.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.models.visitor.VisitorDTO;
import vn.alralin.pama.widgets.AppTextView;

public class VisitorListAdapter extends RecyclerView.Adapter<VisitorListAdapter.ViewHolder> {
    public interface ITouchVisitorItem{
        void touchVisitor(VisitorDTO visitorDTO);
    }
    ITouchVisitorItem listener;
    List<VisitorDTO> data;
    Context mContext;
    /**
     * Replaces the list by reference without notifying the RecyclerView, so the caller refreshes
     * it after this call.
     */
    public void setData(List<VisitorDTO> data) {
        this.data = data;
    }

    public VisitorListAdapter(ITouchVisitorItem listener, List<VisitorDTO> data) {
        this.listener = listener;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click lambda captures this visitor object, so a tap reports the visitor bound to the
        // row at bind time. Rebinding the row sets a new listener.
        VisitorDTO visitorDTO = data.get(position);
        holder.tvVisitorName.setText(visitorDTO.visitorName);
        holder.tvVisitorPhone.setText(visitorDTO.phone);
        holder.itemView.setOnClickListener(v -> {
            if (listener!=null){
                listener.touchVisitor(visitorDTO);
            }

        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null; an empty list shows no rows.
        return data.size();
    }

    /**
     * Looks up the two text views once per inflated row so binding does not search the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppTextView tvVisitorName;
        AppTextView tvVisitorPhone;
        public ViewHolder(View itemView) {
            super(itemView);
            tvVisitorName = itemView.findViewById(R.id.tvVisitorName);
            tvVisitorPhone = itemView.findViewById(R.id.tvVisitorPhone);
        }
    }
}
