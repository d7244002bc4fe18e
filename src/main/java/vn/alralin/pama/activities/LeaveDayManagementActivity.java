/*
 * Hosts the leave-day management screen, with a content area that starts on the tab 1 fragment.
 * Users at level 1 also get a two-button tab bar that swaps in the tab 2 fragment, and a
 * pending-count label fetched by countForApprover. Other levels never see the tab bar. The add
 * button opens AddNewLeaveDayActivity with request code 101, and a successful result brings back a
 * fresh tab 1. Both the up button and back close the activity.
 */
package vn.alralin.pama.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.LeaveDayManagementTab1Fragment;
import vn.alralin.pama.fragments.LeaveDayManagementTab2Fragment;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.CountForApproverResponse;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.NetworkUtil;

public class LeaveDayManagementActivity extends BaseActivityV2 {
    private Toolbar toolbar;
    private TextView mTitle;
    RadioGroup rgTab;
    RadioButton rb1;
    RadioButton rb2;
    FragmentManager fragmentManager;
    /**
     * Read once in onCreate; its level decides whether tabs appear and its token authorises the
     * count request.
     */
    PMUser pmUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_day_management);

        pmUser = DbManager.newInstance(this).getCurrentLoginUser();
        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        rgTab = findViewById(R.id.rgTab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTitle = findViewById(R.id.toolbar_title);
        mTitle.setText(getString(R.string.leave_day_management).toUpperCase());

        findViewById(R.id.btnAdd).setOnClickListener( v -> {
            Intent i = new Intent(LeaveDayManagementActivity.this, AddNewLeaveDayActivity.class);
            startActivityForResult(i, 101);
        });
        LeaveDayManagementTab1Fragment fragment = new LeaveDayManagementTab1Fragment();
        fragmentManager = getSupportFragmentManager();
        // The first fragment is added, not replaced, and also goes on the back stack. Later tab
        // switches replace whatever is in the content area.
        fragmentManager.beginTransaction().add(R.id.content, fragment, "123").addToBackStack("123").commit();


        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        // Every check change creates a new fragment instance, so a tab reloads each time it is
        // selected. The selected tab's text turns white and the other gets the accent colour.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    LeaveDayManagementTab1Fragment fragment = new LeaveDayManagementTab1Fragment();
                    fragmentManager.beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
                    rb1.setTextColor(Color.parseColor("#ffffff"));
                    rb2.setTextColor(Color.parseColor("#E8963E"));
                } else {
                    LeaveDayManagementTab2Fragment fragment = new LeaveDayManagementTab2Fragment();
                    fragmentManager.beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
                    rb1.setTextColor(Color.parseColor("#E8963E"));
                    rb2.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });

        // Only level 1 fetches the pending count; every other level hides the tab bar and stays on
        // tab 1.
        if (pmUser.level == 1) {
            countForApprover();
        } else {
            rgTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the add button's request. After a new request is saved, moving from tab 2 to
        // tab 1 fires the change listener, which loads a new tab 1 fragment. If tab 1 is already
        // checked, a new tab 1 fragment is loaded here.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (rgTab.getCheckedRadioButtonId() == R.id.rb2) {
                rgTab.check(R.id.rb1);
            } else {
                // Unlike a tab switch, this replacement is not added to the back stack.
                fragmentManager.beginTransaction().replace(R.id.content, new LeaveDayManagementTab1Fragment()).commit();
            }
        }
    }

    /**
     * Requests the number of leave requests awaiting this approver. Without connectivity it shows
     * the error popup and sends nothing.
     */
    void countForApprover() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        getCompositeDisposable().add(NetworkService.countForApprover(pmUser.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CountForApproverResponse>() {
                    @Override
                    public void onNext(CountForApproverResponse countForApproverResponse) {
                        // A count of 0 or less leaves the tab 2 label at its default text. For a
                        // count of 5, the label is formatted with that 5.
                        if (countForApproverResponse.data > 0) {
                            rb2.setText(getString(R.string.approve_leave_day_with_param, countForApproverResponse.data));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing directly means the fragment back stack entries from tab switches are never
        // popped one by one.
        finish();
    }
}
