package vn.alralin.pama.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import vn.alralin.pama.R;
import vn.alralin.pama.fragments.ManageFeedbackFragment;

/**
 * The managers' feedback screen: hosts ManageFeedbackFragment, as HomeActivity's feedback tab does
 * for staff, with the same filter button.
 */
public class ManageFeedbackActivity extends BaseActivityV2 {

    private ManageFeedbackFragment manageFeedbackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_feedback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_manage_feedback);

        if (savedInstanceState == null) {
            manageFeedbackFragment = new ManageFeedbackFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.parent_view_container, manageFeedbackFragment).commit();
        } else {
            manageFeedbackFragment = (ManageFeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.parent_view_container);
        }
        findViewById(R.id.btn_feedback).setOnClickListener(v -> manageFeedbackFragment.showFilterScreen());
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
