package vn.alralin.pama.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.ManageFeedbackFragment;

/**
 * The managers' feedback screen (from MoHomeActivity and feedback pushes): it hosts
 * ManageFeedbackFragment, and the toolbar's filter button opens the fragment's filter screen.
 */
public class ManageFeedbackActivity extends BaseActivityV2 {

    ManageFeedbackFragment manageFeedbackFragment;
    private Toolbar toolbar;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_feedback);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.manage_feedback_title));

        if (savedInstanceState == null) {
            manageFeedbackFragment = new ManageFeedbackFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.feedbackContainer, manageFeedbackFragment)
                    .commit();
        } else {
            manageFeedbackFragment = (ManageFeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.feedbackContainer);
        }

        findViewById(R.id.btnFilter).setOnClickListener(v -> manageFeedbackFragment.showFilterScreen());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
