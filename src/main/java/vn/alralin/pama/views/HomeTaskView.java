/*
 * View whose single callback retitles the task screen from status and view-type codes.
 */
package vn.alralin.pama.views;

public interface HomeTaskView extends BaseView {
    void onChangeTitleTaskView(final int status, final int typeView);
}
