/*
 * Hosts one of two fragments, password change or task history, chosen by the integer type_screen
 * extra that onCreate reads from the launch intent. Once the presenter asks for a new view state,
 * onNewViewStateInstance loads the matching fragment and sets its toolbar title; any other value
 * loads nothing. The presenter's other callbacks open a task's details or the login screen.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.ChangePasswordFragment;
import vn.alralin.pama.fragments.HistoryTaskFragment;
import vn.alralin.pama.presenters.ProfileActivityPresenter;
import vn.alralin.pama.views.ProfileActivityView;

public class ProfileActivity extends BaseActivity<ProfileActivityView, ProfileActivityPresenter> implements ProfileActivityView {
    /**
     * Set from the type_screen extra in onCreate, which must run before onNewViewStateInstance
     * reads it.
     */
    private int mTypeScreen;
    public static final int SCREEN_TASK_HISTORY = 1;
    public static final int SCREEN_CHANGE_PASSWORD = 0;
    private Toolbar toolbar;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);

        // The launch intent must carry extras; 0 selects the password screen and 1 the history
        // screen.
        mTypeScreen = getIntent().getExtras().getInt("type_screen");


    }

    @Override
    public ProfileActivityPresenter createPresenter() {
        return new ProfileActivityPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack only the top one is popped; with one or
        // none the activity closes with the reverse slide animation.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            this.finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onSetTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setCustomTitle(String title) {

    }

    @Override
    public void onNewViewStateInstance() {
        // A type_screen value other than 0 or 1 leaves the screen with a title bar and no
        // fragment.
        if (mTypeScreen == SCREEN_CHANGE_PASSWORD) {
            onChangePasswordView();
        } else if (mTypeScreen == SCREEN_TASK_HISTORY){
            onHistoryTaskView();
        }
    }

    @Override
    public void onHistoryTaskView() {
        onSetTitle(getString(R.string.title_actionbar_history));
        Fragment fragment = new HistoryTaskFragment();
        loadParentFragment(fragment, false);
    }

    @Override
    public void onTaskDetailActivityView(int taskId) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        bundle.putBoolean("task_history", true);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onAutoLogout(boolean error) {
        // Only a true error leads to the login screen and closes this one; false does nothing.
        if (error) {
            onLoginView();
            finish();
        }
    }

    @Override
    public void onChangePasswordView() {
        onSetTitle(getString(R.string.header_change_password));
        Fragment fragment = new ChangePasswordFragment();
        loadParentFragment(fragment, false);
    }
}
