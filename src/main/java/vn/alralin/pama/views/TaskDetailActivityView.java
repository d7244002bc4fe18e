/*
 * Deprecated contract for the task-detail host activity: title updates by status code or string,
 * auto-logout, showing detail, passing a RefuseTask list onward, and context access.
 */
package vn.alralin.pama.views;

import android.content.Context;

import com.vn.alralin.domain.model.RefuseTask;

import java.util.List;

/**
 * interface TaskDetailActivityView extend from BaseView
 */
@Deprecated
public interface TaskDetailActivityView extends BaseView {
    void onUpdateTitle(int statusTaskDetail);
    void onAutoLogout(boolean isShow);
    void onSetTitle(String title);
    void onTaskDetailView();
    void onRefuseTaskView(List<RefuseTask> list);
    Context getMyContext();
}
