/*
 * Shows FUTURE tasks in a RecyclerView in one of two modes: grouped upcoming tasks (mode 0) or the
 * flat task list of one day (mode 1, created by HomeCalendarTaskFragment). newInstance fixes the
 * mode and the day. onViewCreated, pull-to-refresh and onResetData then branch on them to call
 * either loadData or getTasksByDate on FutureTaskPresenter. The presenter answers through the
 * FutureTaskView callbacks, which stop the refresh spinner and fill the one TaskFutureAdapter.
 * Errors raise a popup only after a user refresh.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.adapters.TaskFutureAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.models.TaskGroup;
import vn.alralin.pama.presenters.FutureTaskPresenter;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.FutureTaskView;
import vn.alralin.pama.views.viewstate.DataViewState;

public class FutureTaskFragment extends
    BaseDataFragment<RecyclerView, TaskEnt, FutureTaskView, FutureTaskPresenter>
    implements FutureTaskView, TaskControlListener {

  @BindView(R.id.layout_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.emptyDataView) View mNoDataView;
  private TaskFutureAdapter mTaskAdapter;
  private Unbinder unbinder;
  /**
   * Set only by pull-to-refresh and cleared after one popup, so errors from the first load or from
   * other reloads stay silent.
   */
  private boolean isShowError = false;
  private int mTypeShow = 0; // 0: upcoming | 1: calendar
  /**
   * Day in epoch milliseconds used in mode 1; loadTaskByDay replaces it, so later refreshes and
   * onResetData target the newest selected day.
   */
  private long mMilisecond = 0;

  public static synchronized FutureTaskFragment newInstance(int typeShow, long milisecond) {
    FutureTaskFragment mFutureTaskFragment = new FutureTaskFragment();
    mFutureTaskFragment.setTypeView(typeShow, milisecond);
    return mFutureTaskFragment;
  }

  private void setTypeView(int typeShow, long milisecond) {
    mTypeShow = typeShow;
    mMilisecond = milisecond;
  }

  /**
   * Stores the day first; if no presenter is attached yet the request is skipped, and
   * onViewCreated in mode 1 later loads this stored day.
   */
  public void loadTaskByDay(long milisecond) {
    mMilisecond = milisecond;
    if (getPresenter() != null) {
      getPresenter().getTasksByDate(milisecond);
    }
  }

  @Override protected int getFragmentLayoutId() {
    return R.layout.fragment_future_tasks;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if(checkNetwork()) {
          onNoDataView(false);
          isShowError = true;
          mSwipeRefreshLayout.setRefreshing(true);
          if (mTypeShow == 0) {
            getPresenter().loadData(true);
          } else {
            getPresenter().getTasksByDate(mMilisecond);
          }
        } else {
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }
    });

    // The adapter must exist before the loads below, since every display callback writes into it.
    mTaskAdapter = new TaskFutureAdapter(getMyContext(), this, Constants.TaskType.FUTURE.getType(), mTypeShow == 1);
    contentView.setAdapter(mTaskAdapter);
    // The first load passes false, where the refresh path passes true.
    if (mTypeShow == 0) {
      getPresenter().loadData(false);
    } else {
      getPresenter().getTasksByDate(mMilisecond);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public LceViewState<TaskEnt, FutureTaskView> createViewState() {
    return new DataViewState<TaskEnt, FutureTaskView>(
        new TypeToken<TaskEnt>() {
        }.getType());
  }

  @Override public FutureTaskPresenter createPresenter() {
    return new FutureTaskPresenter();
  }

  @Override public Context getMyContext() {
    return getContext();
  }

  @Override public void loadData(boolean pullToRefresh) {
  }

  @Override public void displayMoreData(TaskEnt data) {

  }

  @Override public void onLoading(boolean state) {
    loadingView.setVisibility(state ? View.VISIBLE : View.GONE);
  }

  @Override public void onNoDataView(boolean state) {
    // The check covers calls made after unbind has cleared this field; the text is the same
    // empty-today title in both modes.
    if (mNoDataView != null) {
      mNoDataView.setVisibility(state ? View.VISIBLE : View.GONE);
      ((TextView) mNoDataView.findViewById(R.id.noti_empty_data)).setText(getString(
          R.string.title_task_today_empty));
    }
  }

  @Override public void onDisplayData(List<TaskGroup> taskGroups) {
    mSwipeRefreshLayout.setRefreshing(false);
    // false here, whereas HistoryTaskFragment passes true for each further page.
    mTaskAdapter.setTaskData(taskGroups, false);
    mTaskAdapter.notifyDataSetChanged();
  }

  @Override public void onDisplayTaskByDate(List<Task> taskList) {
    mSwipeRefreshLayout.setRefreshing(false);
    mTaskAdapter.setTaskByDate(taskList);
    mTaskAdapter.notifyDataSetChanged();
  }

  @Override public void onMessageError(String message, int typeError) {
    mSwipeRefreshLayout.setRefreshing(false);
    if(isShowError && isVisible()) {
      ((HomeActivity) getActivity()).showPopupDefault(message, typeError);
      isShowError = false;
    }
  }

  @Override public void showTaskCountTitle(int taskFutureCount) {
    // Only the upcoming list is placed under HomeTaskFragment; in calendar mode the parent is
    // HomeCalendarTaskFragment, so the cast is skipped.
    if (mTypeShow == 0) {
      ((HomeTaskFragment) getParentFragment()).onChangeTitleTaskView(taskFutureCount,
          Constants.TaskType.FUTURE.getType());
    }
  }

  @Override public void onResetData(long from, long to, int type) {
    boolean isInTime = from <= mMilisecond && mMilisecond <= to;
    // Types 1 and 2, the month and week codes HomeCalendarTaskFragment.updateEvent posts, empty
    // the list first; type 0 changes nothing.
    if (type != 0) {
      mTaskAdapter.clearAdapter();
      mTaskAdapter.notifyDataSetChanged();
    }
    if (type == 1) {
      // Type 1 reloads only when the stored day shares from's month and year: from in March with a
      // stored day in March reloads, one in April leaves the list cleared.
      if (Utils.getMonth(from) == Utils.getMonth(mMilisecond) && Utils.getYear(from) == Utils.getYear(mMilisecond)) {
        getPresenter().getTasksByDate(mMilisecond);
      }
    } else if (type == 2 && isInTime) {
      // Type 2 reloads only when the stored day lies in [from, to] inclusive; otherwise the list
      // stays cleared.
      getPresenter().getTasksByDate(mMilisecond);
    }
  }

  @Override public void onDetailTask(Task task) {
    // Resets the application-wide change-password flag before HomeActivity opens the task detail
    // by id.
    PMApplication.Companion.setChangePassword(false);
    ((HomeActivity) getActivity()).onTaskDetailActivityView(task.taskId);
  }

  @Override public void onStartTask(Task task) {

  }

  @Override public void onFinishTask(Task task) {

  }
}
