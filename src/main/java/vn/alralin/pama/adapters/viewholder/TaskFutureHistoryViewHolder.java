/*
 * Caches the views of one task row in the history list, including a price block and four separate
 * status labels. bind makes a tap anywhere on the row open the task through
 * TaskControlListener.onDetailTask. No text, visibility or state is set here; callers choose which
 * status label to show and fill the rest.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;

public class TaskFutureHistoryViewHolder extends RecyclerView.ViewHolder {

    public CardView layoutContent;
    public RelativeLayout layoutContentChild;
    public TextView feedAmount;
    public TextView time;
    public TextView content;
    public TextView priceStatus;
    public TextView address;

    /**
     * Each status is its own view, so any visibility a caller sets stays on that view when the row
     * is recycled until it is set again.
     */
    public TextView taskFinished;
    public TextView taskUnfulfilled;
    public TextView taskCanceled;
    public TextView taskWaitingCancel;
    public RelativeLayout mLayoutPrice;


    public TaskFutureHistoryViewHolder(View itemView) {
        super(itemView);
        layoutContent = itemView.findViewById(R.id.layout_content);
        layoutContentChild = itemView.findViewById(R.id.layout_content_child);
        time = itemView.findViewById(R.id.time);
        content = itemView.findViewById(R.id.content);
        address = itemView.findViewById(R.id.address);
        taskCanceled = itemView.findViewById(R.id.task_canceled);
        taskFinished = itemView.findViewById(R.id.task_finished);
        taskUnfulfilled = itemView.findViewById(R.id.task_unfulfilled);
        // Field and id names differ here: taskWaitingCancel comes from task_state_waiting,
        // feedAmount from price and priceStatus from status.
        taskWaitingCancel = itemView.findViewById(R.id.task_state_waiting);
        feedAmount = itemView.findViewById(R.id.price);
        priceStatus = itemView.findViewById(R.id.status);
        mLayoutPrice = itemView.findViewById(R.id.layout_price);
    }

    public void bind(final Task task, final TaskControlListener listener) {

        // Replacing the listener on every bind means a recycled row opens the task from its latest
        // bind, not an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailTask(task);
            }
        });


    }
}
