/*
 * Shows the history task list with pull-to-refresh and paging. HistoryTaskPresenter.loadData
 * fetches the first page, and loadMoreData fetches each page number the scroll listener passes to
 * onLoadMore. Results return through onDisplayData, which sets the adapter's groups with false and
 * toggles the empty view, and through onDisplayMoreData, which passes true for a further page.
 * Tapping an item opens either the work detail or the task detail screen, chosen by its source
 * type.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivity;
import vn.alralin.pama.activities.TaskDetailActivity;
import vn.alralin.pama.adapters.TaskFutureAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.EndlessRecyclerViewScrollListener;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.models.TaskGroup;
import vn.alralin.pama.mvvm.presentation.work.detail.WorkDetailActivity;
import vn.alralin.pama.presenters.HistoryTaskPresenter;
import vn.alralin.pama.views.HistoryTaskView;
import vn.alralin.pama.views.viewstate.DataViewState;

public class HistoryTaskFragment extends
    BaseDataFragment<RecyclerView, TaskEnt, HistoryTaskView, HistoryTaskPresenter>
    implements HistoryTaskView, TaskControlListener {

  @BindView(R.id.layout_refresh)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.emptyDataView)
  View mNoDataView;
  @BindView(R.id.load_more)
  ProgressBar mLoadMore;
  private TaskFutureAdapter mTaskAdapter;
  private Unbinder unbinder;
  private EndlessRecyclerViewScrollListener scrollListener;

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_history_tasks;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if(checkNetwork()) {
          onNoDataView(false);
          // Refresh restarts paging: the page counter is reset before the first page is requested
          // again.
          scrollListener.resetPage();
          mSwipeRefreshLayout.setRefreshing(true);
          getPresenter().loadData(true);
          scrollListener.setLoadMoreEnd();
        } else {
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }
    });

    // init recycler scroll bottom
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    contentView.setLayoutManager(mLayoutManager);
    // Requests the given page, then calls setLoadMoreEnd while that page number is below the
    // presenter's totalPage.
    scrollListener = new EndlessRecyclerViewScrollListener() {
      @Override public void onLoadMore(int page) {
        getPresenter().loadMoreData(page);
        if (page < getPresenter().totalPage) {
          scrollListener.setLoadMoreEnd();
        }
      }
    };

    // Adds the scroll listener to RecyclerView
    contentView.addOnScrollListener(scrollListener);

    // HISTORY type, with false as the last argument, unlike FutureTaskFragment in calendar mode.
    mTaskAdapter = new TaskFutureAdapter(getMyContext(), this, Constants.TaskType.HISTORY.getType(), false);
    contentView.setAdapter(mTaskAdapter);
    ((BaseActivity) getActivity()).logEvent("HistoryTaskFragment");

    // Without a network the first page is never requested, so the list stays empty until a
    // pull-to-refresh succeeds.
    if (checkNetwork()) {
      getPresenter().loadData(false);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public LceViewState<TaskEnt, HistoryTaskView> createViewState() {
    return new DataViewState<TaskEnt, HistoryTaskView>(
        new TypeToken<TaskEnt>() {
        }.getType());
  }

  @Override
  public HistoryTaskPresenter createPresenter() {
    return new HistoryTaskPresenter();
  }

  @Override
  public Context getMyContext() {
    return getContext();
  }

  @Override
  public void loadData(boolean pullToRefresh) {
  }

  @Override
  public void displayMoreData(TaskEnt data) {

  }

  @Override public void onNoDataView(boolean state) {
    // Unlike FutureTaskFragment there is no null check, so this runs only while the views are
    // bound.
    mNoDataView.setVisibility(state ? View.VISIBLE : View.GONE);
    ((TextView) mNoDataView.findViewById(R.id.noti_empty_data)).setText(
        getString(R.string.title_history_empty));
  }

  @Override
  public void onDisplayData(List<TaskGroup> taskGroups) {
    // An empty first result shows the empty view; any group hides it.
    onNoDataView(taskGroups.size() == 0);
    mSwipeRefreshLayout.setRefreshing(false);
    mTaskAdapter.setTaskData(taskGroups, false);
    mTaskAdapter.notifyDataSetChanged();
  }

  @Override public void onDisplayMoreData(List<TaskGroup> taskGroups) {
    // true here versus false in onDisplayData; the empty view is not touched for further pages.
    mTaskAdapter.setTaskData(taskGroups, true);
    mTaskAdapter.notifyDataSetChanged();
  }

  @Override
  public void onMessageError(String message, int typeError) {
    mSwipeRefreshLayout.setRefreshing(false);
    // Each error shows a popup while online and visible; offline errors only stop the spinner.
    if(checkNetwork() && isVisible()) {
      ((BaseActivity) getActivity()).showPopupDefault(message, typeError);
    }
  }

  @Override public void onLoadingMore(boolean isLoading) {
    // Progress bar for a page being fetched, separate from the refresh spinner.
    mLoadMore.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override public void onDetailTask(Task task) {
    // Same change-password flag reset as in FutureTaskFragment.
    PMApplication.Companion.setChangePassword(false);
    // Source type 3 marks work items, opened by WorkDetailActivity with the id as a string; every
    // other type opens TaskDetailActivity with the numeric id and true.
    if (task.sourceType == 3) { //work
      WorkDetailActivity.startActivity(getActivity(), String.valueOf(task.taskId));
    } else {
      TaskDetailActivity.startActivity(requireActivity(), task.taskId, true);
    }
  }

  @Override public void onStartTask(Task task) {

  }

  @Override public void onFinishTask(Task task) {

  }

}
