/*
 * Shows today's tasks and in-process tasks in a pull-to-refresh list, driven by a
 * TodayTaskPresenter that loads data and calls back into the TodayTaskView methods here.
 * onViewCreated binds the views, settles the display type, builds the adapter and starts the first
 * load; the callbacks then toggle the loading and empty views, fill or clear the adapter, or
 * report errors. Start, finish and detail requests arrive through TaskControlListener, and
 * onChangeTaskStatus applies the resulting status to the adapter, the parent calendar fragment
 * and, for paid finished tasks, the detail screen. isShowError links pull-to-refresh to error
 * popups, so only the first error after a manual refresh is shown.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.adapters.TaskTodayAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.interfaces.TaskControlListener;
import vn.alralin.pama.models.Task;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.presenters.TodayTaskPresenter;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.views.TodayTaskView;

public class TodayTaskFragment extends BaseFragment<TodayTaskView, TodayTaskPresenter> implements TodayTaskView, TaskControlListener {

    private Unbinder unbinder;
    /**
     * Set only by a pull-to-refresh and cleared by the first error popup. The initial load in
     * onViewCreated leaves it false, so errors from that load only stop the spinner.
     */
    private boolean isShowError = false;
    /**
     * The display type. With 0, showTaskCountTitle forwards counts to the parent HomeTaskFragment;
     * with 1, the adapter's boolean flag is true. newInstance sets it, and onViewCreated re-reads
     * it from the arguments.
     */
    private int mTypeShow = 0;

    @BindView(R.id.layout_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.contentView) RecyclerView mContentView;
    @BindView(R.id.emptyDataView) View mNoDataView;
    @BindView(R.id.loadingView) View mLoading;

    private TaskTodayAdapter mTaskAdapter;

    /**
     * The type is kept in a field and in the arguments Bundle, so a fragment re-created by the
     * framework keeps its type.
     */
    public static synchronized TodayTaskFragment newInstance(int typeShow) {
        TodayTaskFragment Fragment = new TodayTaskFragment();
        Fragment.setTypeView(typeShow);
        Bundle args = new Bundle();
        args.putInt("typeShow", typeShow);
        Fragment.setArguments(args);
        return Fragment;
    }

    private void setTypeView(int typeView) {
        this.mTypeShow = typeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // getInt falls back to the current field value when the key is missing, so a fragment
            // built without newInstance keeps type 0.
            this.mTypeShow = getArguments().getInt("typeShow", this.mTypeShow);
        }
        // ButterKnife.bind uses TodayTaskFragment_ViewBinding, whose constructor fills the four
        // @BindView fields, so every view access below must come after this line.
        this.unbinder = ButterKnife.bind(this, view);
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without network the refresh is abandoned and the spinner stopped. With network,
                // the list is cleared and the empty view hidden before the load starts.
                if (TodayTaskFragment.this.checkNetwork()) {
                    TodayTaskFragment.this.onClearData();
                    onNoDataView(false);
                    // Arms the error popup for this refresh only; onMessageError disarms it after
                    // one popup.
                    TodayTaskFragment.this.isShowError = true;
                    TodayTaskFragment.this.mSwipeRefreshLayout.setRefreshing(true);
                    TodayTaskFragment.this.getPresenter().loadData(false);
                    Fragment parentFragment = TodayTaskFragment.this.getParentFragment();
                    // The parent is refreshed only when it is a HomeCalendarTaskFragment; under
                    // any other parent this step is skipped.
                    if (parentFragment instanceof HomeCalendarTaskFragment) {
                        ((HomeCalendarTaskFragment) parentFragment).updateEvent();
                    }
                    return;
                }
                TodayTaskFragment.this.mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // The adapter must exist before loadData, because onDisplayData and onClearData write to
        // mTaskAdapter. This fragment is passed as the TaskControlListener that receives start,
        // finish and detail requests.
        this.mTaskAdapter = new TaskTodayAdapter(getMyContext(), this, mTypeShow == 1);
        this.mContentView.setAdapter(this.mTaskAdapter);
        getPresenter().loadData(false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind would throw, and callbacks must not touch
        // the views after this point because those fields are null.
        this.unbinder.unbind();
    }

    public TodayTaskPresenter createPresenter() {
        return new TodayTaskPresenter();
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void onLoading(boolean show) {
        mLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoDataView(boolean show) {
        mNoDataView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The empty-state text is set on every call, including when the view is being hidden.
        TextView tvTitle = mNoDataView.findViewById(R.id.noti_empty_data);
        tvTitle.setText(getString(R.string.title_task_today_empty));
    }

    @Override
    public void onDisplayData(TaskEnt data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only todayTasks are marked isCurrentDate; inprocessTasks are passed unchanged. This loop
        // requires data.todayTasks to be non-null.
        for (Task task : data.todayTasks) {
            task.isCurrentDate = true;
        }
        mTaskAdapter.setTaskData(data.todayTasks, data.inprocessTasks);
        mTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageError(String messageError, int codeError) {
        // The spinner is stopped on every error.
        mSwipeRefreshLayout.setRefreshing(false);
        if (isShowError) {
            ((HomeActivity)getActivity()).showPopupDefault(messageError, codeError);
            isShowError = false;
        }
    }

    @Override
    public void showTaskCountTitle(int number) {
        // Only type 0 reports counts, and it casts the parent to HomeTaskFragment, so a type-0
        // instance must live under that fragment.
        if (mTypeShow == 0) {
            ((HomeTaskFragment)getParentFragment()).onChangeTitleTaskView(number, Constants.TaskType.TODAY.getType());
        }
    }

    @Override
    public void onChangeTaskStatus(int idTask, int status, boolean isPayed) {
        // A status other than FINISHED or STARTING changes nothing in the adapter or calendar.
        if (status == Constants.TaskState.FINISHED.getState()) {
            mTaskAdapter.finishTask(idTask);
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof HomeCalendarTaskFragment) {
                ((HomeCalendarTaskFragment) parentFragment).updateEvent();
            }
        } else if (status == Constants.TaskState.STARTING.getState()) {
            mTaskAdapter.startTask(idTask);
        }
        // The detail screen opens after the adapter update, and only for a finished task with
        // isPayed true. For example, FINISHED with isPayed false only updates the list and the
        // calendar.
        if (status == Constants.TaskState.FINISHED.getState() && isPayed) {
            ((HomeActivity)getActivity()).onTaskDetailActivityView(idTask);
        }
    }

    @Override
    public void onResetData(long fromTime, long toTime, int priorityRealTime) {

        // Kiem tra du lieu tra ve co nam trong thoi gian hien tai khong
        boolean isCurrentDateTask = fromTime <= System.currentTimeMillis() && System.currentTimeMillis() <= toTime;

        // Xoa du lieu cu khi can tai lai
        if (priorityRealTime != 0) {
            // Any nonzero priority clears the list even when no reload follows. For example,
            // priority 1 with fromTime in last month leaves the list empty, and values other than
            // 1 and 2 only clear.
            onClearData();
        }

        // Tai lai khi thang/nam cua fromTime la thang hien tai
        if (priorityRealTime == 1) {
            // Month and year are both compared, so the same month of another year does not trigger
            // a reload.
            if (Utils.getMonth(fromTime) == Utils.getMonth(System.currentTimeMillis()) && Utils.getYear(fromTime) == Utils.getYear(System.currentTimeMillis())) {
                getPresenter().loadData(true);
            }
            return;
        }

        // Tai lai khi khoang thoi gian chua thoi diem hien tai
        if (priorityRealTime == 2) {
            // Priority 2 needs the current time inside the fromTime to toTime range and fromTime
            // in the current month. A range that started last month and covers today does not
            // reload.
            if (isCurrentDateTask && Utils.getMonth(fromTime) == Utils.getMonth(System.currentTimeMillis()) && Utils.getYear(fromTime) == Utils.getYear(System.currentTimeMillis())) {
                getPresenter().loadData(true);
            }
        }
    }

    @Override
    public void onClearData() {
        this.mTaskAdapter.clearAdapter();
        this.mTaskAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStartTask(Task task) {
        // This only asks the presenter for the status change; the list itself changes when
        // onChangeTaskStatus is called.
        getPresenter().updateTaskStatus(task.taskId, Constants.TaskState.STARTING.getState());
    }

    @Override
    public void onFinishTask(Task task) {
        getPresenter().updateTaskStatus(task.taskId, Constants.TaskState.FINISHED.getState());
    }

    @Override
    public void onDetailTask(Task task) {
        PMApplication.Companion.setChangePassword(false);
        ((HomeActivity)getActivity()).onTaskDetailActivityView(task.taskId);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_today_tasks;
    }
}
