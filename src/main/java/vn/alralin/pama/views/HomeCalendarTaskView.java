/*
 * Contract for a task calendar: it marks month dates that have tasks from MonthEvent entries,
 * swaps in a child Fragment, and refreshes or reloads events.
 */
package vn.alralin.pama.views;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import vn.alralin.pama.models.MonthEvent;

public interface HomeCalendarTaskView extends BaseView {
    void onShowDateHavingTaskInMonth(List<MonthEvent> evens);

    void changeFragmentView(Fragment fragment);

    void updateEvent();

    void onReloadEvent();

    Context getMyContext();
}
