/*
 * Contract for the home container activity, driven entirely by int codes: title-bar and badge
 * updates, view choice, task-detail and payment navigation, auto-logout.
 */
package vn.alralin.pama.views;

public interface HomeActivityView extends BaseView {
    void updateNotiTitleBarView(final int status);
    void onAutoLogout(final boolean isShow);
    void onChooseView(final int type);
    void onTaskDetailActivityView(final int statusPayment);
    void updateBadge(final int status);
    void onTaskPaymentView(final int statusAppointment);
}
