/*
 * Caches the views of one active task row held in a SwipeRevealLayout. bind wires three taps to
 * TaskControlListener: the content area opens the task, and the start and finish buttons pass the
 * task to onStartTask and onFinishTask. Apart from view references and the captured task the
 * holder keeps no state, so which buttons and state labels are visible is decided by callers.
 */
package vn.alralin.pama.adapters.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.alralin.pama.R;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;
import vn.alralin.pama.widgets.SwipeRevealLayout;

public class TaskViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layoutContent;
    public RelativeLayout layoutContentChild;
    /**
     * swipeLayout is exposed so callers can open or close the swipe state of a row when it is
     * reused.
     */
    public SwipeRevealLayout swipeLayout;
    public TextView btnStart;
    public TextView btnFinised;
    public TextView time;
    public TextView content;
    public TextView address;
    public TextView taskWaiting;
    public TextView taskStarting;


    public TaskViewHolder(View itemView) {
        super(itemView);
        layoutContent = itemView.findViewById(R.id.layout_content);
        layoutContentChild = itemView.findViewById(R.id.layout_content_child);
        swipeLayout = itemView.findViewById(R.id.swipe_layout);
        btnStart = itemView.findViewById(R.id.btn_start_task);
        btnFinised = itemView.findViewById(R.id.btn_finished_task);
        time = itemView.findViewById(R.id.time);
        content = itemView.findViewById(R.id.content);
        address = itemView.findViewById(R.id.address);
        taskWaiting = itemView.findViewById(R.id.task_state_waiting);
        taskStarting = itemView.findViewById(R.id.task_state_starting);
    }

    /**
     * Each call replaces all three listeners, so every tap on a recycled row reports the task
     * passed to its latest bind.
     */
    public void bind(final Task task, final TaskControlListener listener) {

        // The detail tap is attached to layoutContent, not itemView, so only that area opens the
        // task.
        layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailTask(task);

            }
        });

        // The start and finish buttons only forward the task; any checks on whether the task may
        // start or finish are left to the listener.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStartTask(task);
            }
        });

        btnFinised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFinishTask(task);
            }
        });
    }
}
