package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;

/**
 * Section header row of the task lists (layout_task_header): a date or the backlog title.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView header;

    public HeaderHolder(View itemView) {
        super(itemView);
        header = itemView.findViewById(R.id.header);
    }
}
