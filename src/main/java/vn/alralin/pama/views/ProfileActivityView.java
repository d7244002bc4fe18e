/*
 * Contract for the profile host activity: navigation to change-password, history and task-detail
 * screens, auto-logout toggling, and setting its title.
 */
package vn.alralin.pama.views;

/**
 * interface ProfileActivityView extend from BaseView
 */
public interface ProfileActivityView extends BaseView {
    void onChangePasswordView();

    void onAutoLogout(final boolean isShow);

    void onTaskDetailActivityView(final int statusTask);

    void onHistoryTaskView();

    void onSetTitle(final String title);
}
