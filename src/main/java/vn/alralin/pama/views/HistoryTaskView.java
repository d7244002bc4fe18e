/*
 * Contract for a paged task history on BaseDataView of TaskEnt: onDisplayData supplies the first
 * groups, onDisplayMoreData delivers further ones, with a separate load-more indicator.
 */
package vn.alralin.pama.views;

import android.content.Context;

import java.util.List;

import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.models.TaskGroup;

public interface HistoryTaskView extends BaseDataView<TaskEnt> {
    void onDisplayData(List<TaskGroup> list);
    void onDisplayMoreData(List<TaskGroup> list);
    void onLoadingMore(final boolean isShow);
    void onMessageError(String message, int position);
    void onNoDataView(boolean isShow);
    Context getMyContext();
}
