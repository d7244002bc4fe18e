/*
 * Shows future or past tasks in a RecyclerView, grouped by day. setTaskData flattens day groups
 * into one list and puts a label task with taskId -1 before each day, unless the view is a
 * calendar. getItemViewType treats any taskId of -1 as a header row. Item rows show title,
 * location, start time and, for the history list, a status badge and payment details. None of
 * setTaskData, setTaskByDate or clearAdapter notifies the RecyclerView, so the caller refreshes
 * it.
 */
package vn.alralin.pama.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.adapters.viewholder.HeaderHolder;
import vn.alralin.pama.adapters.viewholder.TaskFutureHistoryViewHolder;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;
import vn.alralin.pama.models.TaskGroup;
import vn.alralin.pama.utils.Utils;

public class TaskFutureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Flat list of rows, with header labels and tasks mixed. mCount mirrors its size and is what
     * getItemCount reports.
     */
    private List<Task> tasks = new ArrayList<>();
    private final LayoutInflater mInflater;
    private int mCount = 0;
    private final TaskControlListener listener;
    private final Context mContext;
    /**
     * Compared with Constants.TaskType.HISTORY to choose how status and price are shown.
     */
    private final int typeTask;
    private boolean mIsCalendarView = false;

    public TaskFutureAdapter(Context context, TaskControlListener listener, int typeTask, boolean isCalendarView) {
        this.mContext = context;
        this.listener = listener;
        this.typeTask = typeTask;
        mIsCalendarView = isCalendarView;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Example: two groups of 2 and 3 tasks, outside calendar view, give [label, t, t, label, t, t,
     * t] and mCount 7. With isLoadMore the new rows go after the old ones, so a day repeated on
     * the next page gets a second label.
     */
    public void setTaskData(List<TaskGroup> taskGroups, boolean isLoadMore) {
        if (!isLoadMore) tasks.clear();
        for (TaskGroup taskGroup : taskGroups) {
            if (!mIsCalendarView) {
                Task taskLabel = new Task();
                taskLabel.taskId = -1;
                taskLabel.title = Utils.getDateFormat(mContext, taskGroup.date);
                tasks.add(taskLabel);
            }
            tasks.addAll(taskGroup.tasks);
        }
        mCount = tasks.size();
    }

    public void setTaskByDate(List<Task> tasks) {
        // The caller's list is kept by reference, so a later clearAdapter empties the caller's
        // list as well.
        this.tasks = tasks;
        mCount = tasks.size();
    }

    public void clearAdapter() {
        tasks.clear();
        mCount = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = mInflater.inflate(R.layout.layout_task_header, parent, false);
            return new HeaderHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = mInflater.inflate(R.layout.item_task_future_history, parent, false);
            return new TaskFutureHistoryViewHolder(v);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // Any row with taskId -1 is drawn as a header, including the label tasks made in
        // setTaskData.
        return tasks.get(position).taskId == -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Task task = tasks.get(position);
        if (holder instanceof TaskFutureHistoryViewHolder) {
            TaskFutureHistoryViewHolder viewHolder = (TaskFutureHistoryViewHolder) holder;
            viewHolder.bind(task, listener);
            viewHolder.content.setText(task.title);
            // urgent is a nullable Boolean, so it is checked for null before unboxing.
            viewHolder.layoutContent.setBackgroundResource(task.urgent != null && task.urgent ? R.drawable.bg_task_status_cogency : R.drawable.bg_task_status);

            // Only the first location is shown, so taskLocation must hold at least one entry.
            // Block becomes "A", "12" or "A - 12" depending on which of the block and apartment
            // names are set, and stays empty when both are missing.
            String block = "";
            if (!TextUtils.isEmpty(task.taskLocation.get(0).blockName) && TextUtils.isEmpty(task.taskLocation.get(0).apartmentName)) {
                block = task.taskLocation.get(0).blockName;
            } else if (TextUtils.isEmpty(task.taskLocation.get(0).blockName) && !TextUtils.isEmpty(task.taskLocation.get(0).apartmentName)) {
                block = task.taskLocation.get(0).apartmentName;
            } else if (!TextUtils.isEmpty(task.taskLocation.get(0).blockName) && !TextUtils.isEmpty(task.taskLocation.get(0).apartmentName)) {
                block = task.taskLocation.get(0).blockName + " - " + task.taskLocation.get(0).apartmentName;
            }
            // The address is shown only when a building name is present, for example "Tower (A -
            // 12)"; otherwise it is cleared.
            if (!TextUtils.isEmpty(task.taskLocation.get(0).buildingName)) {
                String address = task.taskLocation.get(0).buildingName + " (" + block + ")";
                viewHolder.address.setText(address);
            } else {
                viewHolder.address.setText("");
            }

            viewHolder.time.setText(Utils.getDateTimeFormat(mContext, task.startTime, true));

            // History rows show one badge per state; a status outside these four leaves every
            // badge hidden.
            if (typeTask == Constants.TaskType.HISTORY.getType()) {
                viewHolder.taskFinished.setVisibility(task.status == Constants.TaskState.FINISHED.getState() ? View.VISIBLE : View.GONE);
                viewHolder.taskCanceled.setVisibility(task.status == Constants.TaskState.CANCEL.getState() ? View.VISIBLE : View.GONE);
                viewHolder.taskUnfulfilled.setVisibility(task.status == Constants.TaskState.NONE.getState() ? View.VISIBLE : View.GONE);
                viewHolder.taskWaitingCancel.setVisibility(task.status == Constants.TaskState.WAITING_CANCEL.getState() ? View.VISIBLE : View.GONE);

                // Price is hidden for new payments, for a payment status of -1 and for any task
                // not finished. A finished task with another payment status shows the formatted
                // fee, and priceStatus shows unless the payment status is SUCCESS.
                if (task.paymentStatus == Constants.TaskPayment.NEW.getType() || task.paymentStatus == -1 || task.status != Constants.TaskState.FINISHED.getState()) {
                    viewHolder.mLayoutPrice.setVisibility(View.GONE);
                } else {
                    viewHolder.mLayoutPrice.setVisibility(View.VISIBLE);
                    String price = task.paymentStatus != Constants.TaskPayment.NEW.getType() ? String.format(mContext.getString(R.string.title_feeamount_received), task.feeAmountFormat) : String.format(mContext.getString(R.string.title_price), task.feeAmountFormat);
                    viewHolder.feedAmount.setText(price);
                    viewHolder.priceStatus.setVisibility(task.paymentStatus == Constants.TaskPayment.SUCCESS.getType() ? View.GONE : View.VISIBLE);
                }

            } else {
                // Non-history rows never show a price and show at most the waiting-cancel badge.
                // All four badges are set every time because rows are recycled.
                viewHolder.mLayoutPrice.setVisibility(View.GONE);
                if (task.status == Constants.TaskState.WAITING_CANCEL.getState()) {
                    viewHolder.taskWaitingCancel.setVisibility(View.VISIBLE);
                    viewHolder.taskFinished.setVisibility(View.GONE);
                    viewHolder.taskCanceled.setVisibility(View.GONE);
                    viewHolder.taskUnfulfilled.setVisibility(View.GONE);
                } else {
                    viewHolder.taskFinished.setVisibility(View.GONE);
                    viewHolder.taskCanceled.setVisibility(View.GONE);
                    viewHolder.taskUnfulfilled.setVisibility(View.GONE);
                    viewHolder.taskWaitingCancel.setVisibility(View.GONE);
                }
            }
        } else {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.header.setText(task.title);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

}
