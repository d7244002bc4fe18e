/*
 * Contract for a list of upcoming tasks built on BaseDataView of TaskEnt. It adds grouped display,
 * per-date task lists, a task count title, a reset with start and end times and a span count,
 * no-data and loading states, and errors keyed by position.
 */
package vn.alralin.pama.views;

import android.content.Context;

import java.util.List;

import vn.alralin.pama.models.Task;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.models.TaskGroup;

public interface FutureTaskView extends BaseDataView<TaskEnt> {
    void onDisplayData(List<TaskGroup> listTaskAll);

    void showTaskCountTitle(final int taskCount);

    void onResetData(final long sDate, final long eDate, final int spanCount);

    void onDisplayTaskByDate(List<Task> listTaskByDate);

    void onLoading(final boolean isTopLoad);

    void onNoDataView(final boolean isShow);

    void onMessageError(String message, final int position);

    Context getMyContext();
}
