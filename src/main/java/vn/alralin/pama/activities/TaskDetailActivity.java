/*
 * Hosts the detail screens for one task whose id comes in the launching intent, and titles them by
 * task state. The presenter framework calls onNewViewStateInstance, which sets the default title,
 * loads TaskDetailFragment and, when a notification id was passed, asks the presenter to mark that
 * notification read. The static NotificationFragment.isReload flag is shared with that fragment
 * and set on every such start. Back handling first pops stacked fragments and only then leaves the
 * activity, either to HomeActivity (notification case) or by finishing.
 */
package vn.alralin.pama.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.vn.alralin.domain.model.RefuseTask;

import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.fragments.NotificationFragment;
import vn.alralin.pama.fragments.RefuseTaskFragment;
import vn.alralin.pama.fragments.TaskDetailFragment;
import vn.alralin.pama.presenters.TaskDetailActivityPresenter;
import vn.alralin.pama.views.TaskDetailActivityView;

@Deprecated
public class TaskDetailActivity extends BaseActivity<TaskDetailActivityView, TaskDetailActivityPresenter> implements TaskDetailActivityView {
    private Toolbar toolbar;
    private TextView mTitle;
    private int mTaskId;
    private TaskDetailFragment taskDetailFragment;

    private int mPushId;

    /**
     * Static launcher; "taskId" is the key onCreate reads back, and the history flag travels in
     * the same extras bundle.
     */
    public static void startActivity(Activity activity, int taskId, boolean isHistory) {
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        bundle.putBoolean("task_history", isHistory);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        // getExtras() must not be null here, which the launcher above ensures by always adding a
        // bundle; a missing "taskId" key reads as 0.
        mTaskId = getIntent().getExtras().getInt("taskId");
        // A missing "notiId" gives 0, which the rest of the class treats as "not opened from a
        // notification".
        mPushId = getIntent().getExtras().getInt("notiId", 0);
        // When a password change is flagged, the back logic runs at once, so the screen closes or
        // goes to HomeActivity without waiting for the user.
        if (PMApplication.Companion.isChangePassword()) {
            onBackPressed();
        }
    }

    @Override
    public int getTaskId() {
        return mTaskId;
    }

    @Override
    public void setCustomTitle(String title) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public TaskDetailActivityPresenter createPresenter() {
        return new TaskDetailActivityPresenter();
    }

    @Override
    public void onNewViewStateInstance() {
        // NONE matches no branch in onUpdateTitle and so gets the generic detail title until a
        // later state update.
        onUpdateTitle(Constants.TaskState.NONE.getState());
        onTaskDetailView();
        // A notification id other than 0 marks that notification read and sets the static reload
        // flag so NotificationFragment refreshes; the flag is reset to false otherwise so an
        // earlier true value does not linger.
        if (mPushId != 0) {
            NotificationFragment.isReload = true;
            getPresenter().maskAsReadNoti(mPushId);
        } else {
            NotificationFragment.isReload = false;
        }
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry a later fragment sits above the first, and popping
        // returns to it; with one or none the activity itself leaves.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // Opened from a notification, back starts HomeActivity with tab_index 2; CLEAR_TOP closes
        // activities above an existing HomeActivity in the task instead of stacking a new one on
        // top.
        if (mPushId != 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putInt("tab_index", 2);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finish();
        } else {
            finish();
            // overridePendingTransition called right after finish sets the animation for this
            // exit.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onTaskDetailView() {
        taskDetailFragment = new TaskDetailFragment();
        loadDetailFragment(taskDetailFragment, true);
    }

    @Override
    public void onSetTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void onUpdateTitle(int status) {
        // Each known task state maps to its own title; any other value, NONE included, falls
        // through to the generic title.
        if (status == Constants.TaskState.WAITING_CANCEL.getState()) {
            onSetTitle(getString(R.string.title_detail_waiting));
        } else if (status == Constants.TaskState.STARTING.getState()) {
            onSetTitle(getString(R.string.title_detail_running));
        } else if (status == Constants.TaskState.FINISHED.getState()) {
            onSetTitle(getString(R.string.title_detail_finished));
        } else if (status == Constants.TaskState.CANCEL.getState()) {
            onSetTitle(getString(R.string.title_detail_canceled));
        } else {
            onSetTitle(getString(R.string.title_detail));
        }
    }

    @Override
    public void onRefuseTaskView(List<RefuseTask> data) {
        onSetTitle(getString(R.string.header_refuse));
        loadDetailFragment(RefuseTaskFragment.getInstance(data), false);
    }

    @Override
    public Context getMyContext() {
        return getBaseContext();
    }

    @Override
    public void onAutoLogout(boolean isRequest) {
        onBackPressed();
    }
}
