/*
 * Lists today's tasks followed by backlog tasks in one RecyclerView, each section under a label
 * row whose taskId is -1. setTaskData rebuilds the two section lists and their concatenation.
 * finishTask and startTask edit them in place and refresh the view; finishTask also posts the new
 * task count on the EventBus. Binding an item row posts a system notification when that task
 * starts within 45 minutes, so notifications are raised as rows are bound.
 */
package vn.alralin.pama.adapters;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.adapters.viewholder.HeaderHolder;
import vn.alralin.pama.adapters.viewholder.TaskViewHolder;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.eventbus.TotalTaskTodayEvent;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;
import vn.alralin.pama.utils.Utils;

public class TaskTodayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Concatenation of todayTasks then improcessTasks, headers included. finishTask depends on
     * that order to map an index back to its section.
     */
    private final List<Task> tasks = new ArrayList<>();
    private final List<Task> todayTasks = new ArrayList<>();
    /**
     * Backlog section, with its label row at index 0 whenever the section is not empty.
     */
    private final List<Task> improcessTasks = new ArrayList<>();
    private final LayoutInflater mInflater;
    private boolean mIsCalendarView = false;
    private int mCount = 0;
    private final TaskControlListener listener;
    private final Context mContext;
    NotificationManager notificationManager;

    public TaskTodayAdapter(Context context, TaskControlListener listener, boolean isCalendarView) {
        this.mContext = context;
        this.listener = listener;
        mIsCalendarView = isCalendarView;
        mInflater = LayoutInflater.from(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Example: 2 today tasks and 1 backlog task outside calendar view give [date label, t, t,
     * backlog label, b] and mCount 5. In calendar view the date label is left out but the backlog
     * label stays. The date label uses the first today task's startTime. The RecyclerView is not
     * notified here.
     */
    public void setTaskData(List<Task> taskToday, List<Task> taskImprocess) {

        todayTasks.clear();
        improcessTasks.clear();
        tasks.clear();

        todayTasks.addAll(taskToday);
        if (todayTasks.size() > 0 && !mIsCalendarView) {
            Task taskLabel = new Task();
            taskLabel.taskId = -1;
            taskLabel.title = Utils.getDateFormat(mContext, taskToday.get(0).startTime);
            todayTasks.add(0, taskLabel);
        }

        improcessTasks.addAll(taskImprocess);
        if (improcessTasks.size() > 0) {
            Task taskLabel = new Task();
            taskLabel.taskId = -1;
            taskLabel.title = mContext.getString(R.string.title_task_backlog);
            improcessTasks.add(0, taskLabel);
        }
        tasks.addAll(todayTasks);
        tasks.addAll(improcessTasks);
        mCount = tasks.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = mInflater.inflate(R.layout.layout_task_header, parent, false);
            return new HeaderHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = mInflater.inflate(R.layout.item_task_today, parent, false);
            return new TaskViewHolder(v);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    public void clearAdapter() {
        tasks.clear();
        todayTasks.clear();
        improcessTasks.clear();
        mCount = 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // Any row with taskId -1, from either section, is drawn as a header.
        return tasks.get(position).taskId == -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Task taskObject = tasks.get(position);
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder holderTask = (TaskViewHolder) holder;
            holderTask.bind(taskObject, listener);
            // A recycled holder may still be swiped open from its previous row, so it is closed
            // before this task is shown.
            if (holderTask.swipeLayout.isOpened()) {
                holderTask.swipeLayout.close(true);
            }
            holderTask.content.setText(taskObject.title);
            holderTask.layoutContent.setBackgroundResource(taskObject.urgent != null && taskObject.urgent ? R.drawable.bg_task_status_cogency : R.drawable.bg_task_status);

            // Requires at least one location. Block becomes the block name, the apartment name,
            // both joined by " - ", or empty when neither is set.
            String block = "";
            if (!TextUtils.isEmpty(taskObject.taskLocation.get(0).blockName) && TextUtils.isEmpty(taskObject.taskLocation.get(0).apartmentName)) {
                block = taskObject.taskLocation.get(0).blockName;
            } else if (TextUtils.isEmpty(taskObject.taskLocation.get(0).blockName) && !TextUtils.isEmpty(taskObject.taskLocation.get(0).apartmentName)) {
                block = taskObject.taskLocation.get(0).apartmentName;
            } else if (!TextUtils.isEmpty(taskObject.taskLocation.get(0).blockName) && !TextUtils.isEmpty(taskObject.taskLocation.get(0).apartmentName)) {
                block = taskObject.taskLocation.get(0).blockName + " - " + taskObject.taskLocation.get(0).apartmentName;
            }
            // hide the address if block is empty.
            holderTask.address.setText(taskObject.taskLocation.get(0).buildingName + " (" + block + ")");
            holderTask.address.setVisibility(block.isEmpty() ? View.GONE : View.VISIBLE);

            holderTask.time.setText(Utils.getDateTimeFormat(mContext, taskObject.startTime, taskObject.isCurrentDate));
            // Runs on every bind, so a task close to its start is posted again each time its row
            // is rebound. The fixed notification id keeps that to one notification per task.
            notifyTask(taskObject);
            // All four views are set in every branch because holders are reused across tasks in
            // different states. STARTING offers finish, NONE offers start, WAITING_CANCEL shows
            // only its badge, and any other state shows nothing.
            if (taskObject.status == Constants.TaskState.STARTING.getState()) {
                holderTask.taskStarting.setVisibility(View.VISIBLE);
                holderTask.taskWaiting.setVisibility(View.GONE);
                holderTask.btnFinised.setVisibility(View.VISIBLE);
                holderTask.btnStart.setVisibility(View.GONE);
            } else if (taskObject.status == Constants.TaskState.WAITING_CANCEL.getState()) {
                holderTask.taskStarting.setVisibility(View.GONE);
                holderTask.taskWaiting.setVisibility(View.VISIBLE);
                holderTask.btnFinised.setVisibility(View.GONE);
                holderTask.btnStart.setVisibility(View.GONE);
            } else if (taskObject.status == Constants.TaskState.NONE.getState()) {
                holderTask.taskStarting.setVisibility(View.GONE);
                holderTask.taskWaiting.setVisibility(View.GONE);
                holderTask.btnFinised.setVisibility(View.GONE);
                holderTask.btnStart.setVisibility(View.VISIBLE);
            } else {
                holderTask.taskStarting.setVisibility(View.GONE);
                holderTask.taskWaiting.setVisibility(View.GONE);
                holderTask.btnFinised.setVisibility(View.GONE);
                holderTask.btnStart.setVisibility(View.GONE);
            }
        } else {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.header.setText(taskObject.title);
        }
    }

    private void notifyTask(Task task) {
        // Integer division drops the remainder, so a start 45 minutes 59 seconds away gives 45 and
        // is notified, while 46 minutes away is not. The startTime check excludes tasks already
        // started, whose negative minutes would otherwise pass the second test.
        int minutes = (int) (((task.startTime - System.currentTimeMillis()) / 1000) / 60);
        if (task.startTime > System.currentTimeMillis() && minutes <= 45) {
            Intent openIntent = new Intent(mContext, TaskDetailActivity.class);
            openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putInt("taskId", task.taskId);
            bundle.putInt("notiId", 0);
            openIntent.putExtras(bundle);

            // Using taskId as the request code keeps one pending intent per task.
            // FLAG_UPDATE_CURRENT replaces its extras if one already exists, and FLAG_ONE_SHOT
            // lets it fire only once.
            PendingIntent openPendingIntent = PendingIntent.getActivity(mContext, task.taskId,
                    openIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder specialNotification =
                    createNotification(R.mipmap.ic_logo, task.title);
            specialNotification.setContentIntent(openPendingIntent);
            // The notification id is the taskId, so posting again for the same task replaces the
            // earlier notification instead of adding one.
            notificationManager.notify(task.taskId, specialNotification.build());
        }
    }

    /**
     * icon becomes the large image decoded from resources; the small status icon is always the
     * white logo.
     */
    private NotificationCompat.Builder createNotification(int icon, String content) {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setOnlyAlertOnce keeps a replaced notification for the same task from sounding again.
        // The group key includes the current time, so each notification gets a group of its own.
        return new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.mipmap.ic_logo_white)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(content)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOnlyAlertOnce(true)
                .setGroup("com.android.example.TASK" + System.currentTimeMillis())
                .setSound(sound);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }


    /**
     * Removes the task from tasks and from its section list. When that section is left with only
     * its header row, that row is removed too. Example: today has 3 rows (header and
     * 2 tasks) and backlog has 2; finishing the backlog task at index 4 removes backlog index 1
     * and then the trailing header. If taskId is absent, index ends at tasks.size() and remove
     * throws IndexOutOfBoundsException.
     */
    public void finishTask(int taskId) {
        int index = 0;
        for (Task item : tasks) {
            if (item.taskId == taskId) {
                break;
            }
            index++;
        }
        tasks.remove(index);
        // tasks has already lost the row, but todayTasks still has its old size. An index below
        // that size therefore belongs to today and indexes todayTasks directly; a larger index is
        // shifted by that size into the backlog list.
        if (index < todayTasks.size()) {
            todayTasks.remove(index);
            // In calendar view the today section has no header, so one remaining entry is a real
            // task and is kept.
            if (todayTasks.size() == 1 && !mIsCalendarView) {
                todayTasks.remove(0);
                tasks.remove(0);
            }
        } else {
            improcessTasks.remove(index - todayTasks.size());
            if (improcessTasks.size() == 1) {
                improcessTasks.remove(0);
                // The backlog section sits at the end of tasks, so its lone remaining header is
                // the last row.
                tasks.remove(tasks.size() - 1);
            }
        }
        mCount = tasks.size();
        // Subscribers get the new task count, without the header rows.
        EventBus.getDefault().post(new TotalTaskTodayEvent(mCount - (todayTasks.size() > 0 && !mIsCalendarView ? 1 : 0) - (improcessTasks.size() > 0 ? 1 : 0)));
        notifyDataSetChanged();
    }

    /**
     * Marks the first matching task as started so the next bind shows the finish button. An
     * unknown taskId changes nothing, though the list still refreshes.
     */
    public void startTask(int taskId) {
        for (Task item : tasks) {
            if (item.taskId == taskId) {
                item.status = Constants.TaskState.STARTING.getState();
                break;
            }
        }
        notifyDataSetChanged();
    }
}
