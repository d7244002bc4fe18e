/*
 * Hosts a collapsible calendar above a child container that shows today's tasks or the tasks of a
 * selected day. Date selections go through a 500 ms debounced subject. changeDate then either
 * reloads the FutureTaskFragment already in the container or swaps in a new child fragment. On
 * creation it also asks HomeCalendarTaskPresenter for the days with tasks in the shown month, and
 * onShowDateHavingTaskInMonth hands their formatted dates to the calendar. updateEvent broadcasts
 * the visible month or week range over EventBus.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

import vn.alralin.pama.R;
import vn.alralin.pama.models.MonthEvent;
import vn.alralin.pama.presenters.HomeCalendarTaskPresenter;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.HomeCalendarTaskView;
import vn.alralin.pama.widgets.calendar.CollapseCalendarView;
import vn.alralin.pama.widgets.calendar.manager.CalendarManager;
import vn.alralin.pama.widgets.calendar.manager.Month;
import vn.alralin.pama.widgets.calendar.manager.Week;

public class HomeCalendarTaskFragment
    extends BaseFragment<HomeCalendarTaskView, HomeCalendarTaskPresenter>
    implements HomeCalendarTaskView, CollapseCalendarView.OnDateSelect {

  @BindView(R.id.calendar) CollapseCalendarView mCalendarView;
  FutureTaskFragment mFutureTaskFragment;
  /**
   * Receives every date from onDateSelected; only the debounced subscription made in onViewCreated
   * acts on them.
   */
  PublishSubject<LocalDate> spinnerSubject = PublishSubject.create();
  private Disposable spinnerDisposable;
  private Unbinder unbinder;

  @Override protected int getFragmentLayoutId() {
    return R.layout.fragment_home_calendar;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    LocalDate min = LocalDate.now();
    LocalDate max = LocalDate.now().plusYears(1);
    LocalDate init = LocalDate.now();
    // Selectable range runs from today to one year ahead, opening in month state on today.
    CalendarManager manager = new CalendarManager(init, CalendarManager.State.MONTH, min, max);

    mCalendarView.init(manager);
    mCalendarView.setListener(this);
    // load fragment default
    changeFragmentView(TodayTaskFragment.newInstance(1));

    //update calendar
    Month month = (Month) mCalendarView.getManager().getUnits();
    // The range is the first and last day of the month unit shown, each converted to a time by the
    // calendar view.
    getPresenter().getListDateHavingTaskInMonth(
        mCalendarView.getTime(month.getFrom().getDayOfMonth(), month.getFrom().getMonthOfYear(), month.getFrom().getYear()),
        mCalendarView.getTime(month.getTo().getDayOfMonth(), month.getTo().getMonthOfYear(), month.getTo().getYear())
    );

    // debounce date selection before loading tasks of the selected day
    spinnerDisposable = spinnerSubject.debounce(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LocalDate>() {
          @Override public void accept(LocalDate selectFullDate) throws Exception {
            changeDate(selectFullDate);
          }
        });
  }

  /**
   * Compares the selection with today. With today on the 10th, picking the 10th of this month and
   * year shows TodayTaskFragment. The 11th, the 10th of another year, or any day of another month
   * shows a FutureTaskFragment for 05:00 on that day.
   */
  private void changeDate(LocalDate selectFullDate) {
    /**
     * check neu chon task of today, goi fragment TodayTaskFragment
     * neu chon task cua ngay khac, goi fragment FutureTaskFragment
     * */
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int month = calendar.get(Calendar.MONTH) + 1;
    int selectDate = selectFullDate.getDayOfMonth();
    int selectMonth = selectFullDate.getMonthOfYear();

    // Read before any replacement, so a FutureTaskFragment already shown is reloaded instead of
    // being stacked again.
    Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.calendar_container);

    if (month == selectMonth) {
      if (selectDate != day || selectFullDate.getYear() != calendar.get(Calendar.YEAR)) {
        //call FutureTaskFragment
        if (currentFragment instanceof FutureTaskFragment) {
          // Reloads the fragment currently shown in the container.
          mFutureTaskFragment = (FutureTaskFragment) currentFragment;
          mFutureTaskFragment.loadTaskByDay(getMiliTime(selectFullDate));
        } else {
          mFutureTaskFragment = FutureTaskFragment.newInstance(1, getMiliTime(selectFullDate));
          changeFragmentView(mFutureTaskFragment);
        }
      } else {
        //call TodayTaskFragment
        changeFragmentView(TodayTaskFragment.newInstance(1));
      }
    } else {
      //call FutureTaskFragment
      if (currentFragment instanceof FutureTaskFragment) {
        mFutureTaskFragment = (FutureTaskFragment) currentFragment;
        mFutureTaskFragment.loadTaskByDay(getMiliTime(selectFullDate));
      } else {
        mFutureTaskFragment = FutureTaskFragment.newInstance(1, getMiliTime(selectFullDate));
        changeFragmentView(mFutureTaskFragment);
      }
    }
  }

  @Override public HomeCalendarTaskPresenter createPresenter() {
    return new HomeCalendarTaskPresenter();
  }

  @Override public void onDestroyView() {
    // Disposed first so a pending debounced date cannot start a fragment transaction after the
    // view is gone.
    spinnerDisposable.dispose();
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void changeFragmentView(Fragment fragment) {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fm.beginTransaction();
    fragmentTransaction.replace(R.id.calendar_container, fragment);
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    // Each switch goes onto the child back stack, so Back steps through earlier child fragments.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override public Context getMyContext() {
    return getContext();
  }

  @Override public void onShowDateHavingTaskInMonth(List<MonthEvent> monthEvents) {
    // formatted dates having tasks
    List<String> list = new ArrayList<>();
    for (MonthEvent e: monthEvents) {
      // Each event's numeric date becomes the calendar's date string, and the calendar receives
      // the whole list at once.
      list.add(Utils.getDateEventFormat(e.date.longValue()));
    }
    mCalendarView.setmListEvent(list);
  }

  @Override public void onReloadEvent() {
    mCalendarView.populateLayout(0);
  }

  @Override public void updateEvent() {
    if (mCalendarView.getManager().getState() == CalendarManager.State.MONTH) {
      Month month = (Month) mCalendarView.getManager().getUnits();
      // The full name avoids the imported models.MonthEvent. Type 1 marks a month range and 2 a
      // week range, matching the codes onResetData in FutureTaskFragment handles.
      EventBus.getDefault().post(
          new vn.alralin.pama.eventbus.MonthEvent(
              Utils.getTime(month.getFrom().getDayOfMonth(), month.getFrom().getMonthOfYear(), month.getFrom().getYear()),
              Utils.getTime(month.getTo().getDayOfMonth(), month.getTo().getMonthOfYear(), month.getTo().getYear()),
              1
          )
      );
    } else {
      // Any state other than MONTH is treated as a week unit.
      Week week = (Week) mCalendarView.getManager().getUnits();
      EventBus.getDefault().post(
          new vn.alralin.pama.eventbus.MonthEvent(
              Utils.getTime(week.getFrom().getDayOfMonth(), week.getFrom().getMonthOfYear(), week.getFrom().getYear()),
              Utils.getTime(week.getTo().getDayOfMonth(), week.getTo().getMonthOfYear(), week.getTo().getYear()),
              2
          )
      );
    }
  }

  /**
   * Builds a string such as Y/3/7 05:00:00, which SimpleDateFormat accepts despite the one-digit
   * month and day. It parses in the device time zone into 05:00 of that local day, and returns 0
   * if parsing fails.
   */
  private long getMiliTime(LocalDate date) {
    String dateString = date.getYear() + "/" + date.getMonthOfYear() + "/" + date.getDayOfMonth() +
        " 05:00:00";
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    try {
      return formatter.parse(dateString).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      return 0L;
    }
  }

  @Override public void onDateSelected(LocalDate selectFullDate) {
    // Only feeds the subject; changeDate runs after the debounce.
    spinnerSubject.onNext(selectFullDate);
  }
}
