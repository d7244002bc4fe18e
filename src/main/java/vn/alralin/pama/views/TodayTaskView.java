/*
 * Contract for today's task list: a TaskEnt is displayed whole, status changes target a list
 * position with a flag for the today view, and reset, clear, loading, count and no-data callbacks
 * manage the list.
 */
package vn.alralin.pama.views;

import android.content.Context;

import vn.alralin.pama.models.TaskEnt;

public interface TodayTaskView extends BaseView {
    void onResetData(final long sDate, final long eDate, final int status);

    void onDisplayData(TaskEnt taskEnt);

    void onLoading(final boolean isTopLoad);

    void onNoDataView(boolean isShow);

    void onChangeTaskStatus(final int position, final int status, final boolean isTodayView);

    void onMessageError(String message, final int position);

    void showTaskCountTitle(final int taskCount);

    void onClearData();

    Context getMyContext();
}
