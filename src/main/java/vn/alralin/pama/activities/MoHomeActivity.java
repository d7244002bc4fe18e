/*
 * Shows the manager's home screen: the cached user's avatar and name, a menu of management
 * screens, and count cards whose visibility and badges come from two network counts that are
 * re-requested on every onResume. The isShowPopup flag is the only state behind the send button;
 * each click handler sets it and then calls showHidePopUp to redraw the button and its two send
 * options. Results from the profile and send screens arrive in onActivityResult, which shows a
 * toast, restarts this screen, or logs out and returns to the account screen.
 */
package vn.alralin.pama.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.notification.SendNewsActivity;
import vn.alralin.pama.activities.notification.SendNotificationActivity;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.CountInfoData;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.leaving.CountForApproverResponse;
import vn.alralin.pama.mvvm.presentation.leavemanagement.LeaveManagementActivity;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.AppUtils;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.widgets.AppTextView;

public class MoHomeActivity extends BaseActivityV2 implements View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Holds one icon, used by the single tab that onCreate adds at index 0.
     */
    int[] tabIcons = {
            R.drawable.ic_add_task
    };

    /**
     * Created in onCreate before any request can run, filled by countInfoRequest and cleared in
     * onDestroy.
     */
    CompositeDisposable compositeDisposable;

    SimpleDraweeView myAvatar;

    AppTextView tvUsername;

    AppTextView tvBadgeService;
    AppTextView tvBadgeLeavingManagement;
    AppTextView tvBadgeFeedback;
    AppTextView tvBadgeActive;

    private LinearLayout lnSend;
    private LinearLayout lnSendNotice;
    private LinearLayout lnSendNews;
    private FloatingActionButton fabSend;
    private FloatingActionButton fabSendNews;
    private FloatingActionButton fabSendNotice;
    /**
     * True while the send options are shown; it starts false so the menu is hidden until the send
     * button is pressed.
     */
    private Boolean isShowPopup = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        setContentView(R.layout.activity_mo_home);
        tabLayout = findViewById(R.id.tabs);
        myAvatar = findViewById(R.id.my_avatar);
        tvUsername = findViewById(R.id.tvUsername);
        tvBadgeService = findViewById(R.id.tvBadgeService);
        tvBadgeLeavingManagement = findViewById(R.id.tvBadgeLeavingManagement);
        tvBadgeFeedback = findViewById(R.id.tvBadgeFeedback);
        tvBadgeActive = findViewById(R.id.tvBadgeActive);
        lnSend = findViewById(R.id.lnSend);
        lnSendNotice = findViewById(R.id.lnSendNotice);
        lnSendNews = findViewById(R.id.lnSendNews);
        fabSend = findViewById(R.id.fabSend);
        fabSendNews = findViewById(R.id.fabSendNews);
        fabSendNotice = findViewById(R.id.fabSendNotice);


        tabLayout.addTab(tabLayout.newTab());

        // A height of 0 hides the selection underline, so only the custom icon view of the single
        // tab is visible.
        tabLayout.setSelectedTabIndicatorHeight(0);

        tabLayout.getTabAt(0).setCustomView(getTabView(tabIcons[0]));
        findViewById(R.id.menu1).setOnClickListener(this);
        findViewById(R.id.menu2).setOnClickListener(this);
        findViewById(R.id.menu3).setOnClickListener(this);
        findViewById(R.id.btn_leave_management).setOnClickListener(this);

        // The profile comes from the local cache, not the network, so the avatar and name reflect
        // the user stored at login.
        PMUser profile = DbManager.newInstance(this).getCurrentLoginUser();
        myAvatar.setImageURI(profile.avatar);
        tvUsername.setText(getString(R.string.name_of_mo, profile.lastName));
        myAvatar.setOnClickListener(this);

        // Each press flips the flag, so a first press opens the options and a second press closes
        // them.
        fabSend.setOnClickListener(v -> {
            isShowPopup = !isShowPopup;
            showHidePopUp();
        });
        // The options close before the send screen opens; on RESULT_OK, onActivityResult shows a
        // success toast.
        fabSendNotice.setOnClickListener(v -> {
            isShowPopup = false;
            showHidePopUp();
            startActivityForResult(new Intent(MoHomeActivity.this, SendNotificationActivity.class),Constants.SEND_NOTIFICATION_REQUEST);
        });
        fabSendNews.setOnClickListener(v -> {
            isShowPopup = false;
            showHidePopUp();
            startActivityForResult(new Intent(MoHomeActivity.this, SendNewsActivity.class),Constants.SEND_NEWS_REQUEST);
        });
        // A tap on the dimmed overlay around the options closes them.
        lnSend.setOnClickListener(v -> {
            isShowPopup = false;
            showHidePopUp();
        });
        // Applies the initial false state: options hidden, send icon and orange tint.
        showHidePopUp();
    }

    /**
     * The inflated view has no parent, so the caller must attach it, here as the custom view of
     * tab 0.
     */
    public View getTabView(int iconResId) {
        View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_tab, null);
        ImageView tab = v.findViewById(R.id.icon_tab);
        tab.setImageResource(iconResId);
        return v;
    }

    /**
     * Both counts are fetched again each time the screen comes back, for example after returning
     * from a screen opened in onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        countInfoRequest();
        countInfoApproval();
    }

    /**
     * Redraws the send button and its options from isShowPopup alone, so any caller must set the
     * flag first.
     */
    private void showHidePopUp(){
        if (isShowPopup){
            lnSend.setBackgroundResource(R.color.colorBgPopup50);
            // The overload of getDrawable that takes a theme exists only from Lollipop, so older
            // devices use the overload without a theme.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                fabSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_18, getApplicationContext().getTheme()));
            } else {
                fabSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_18));
            }
            fabSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorGrayC4)));
            lnSendNews.setVisibility(View.VISIBLE);
            lnSendNotice.setVisibility(View.VISIBLE);
            lnSend.setVisibility(View.VISIBLE);
        }else {
            lnSend.setBackground(null);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                fabSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_send, getApplicationContext().getTheme()));
            } else {
                fabSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_send));
            }
            fabSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.orange)));
            lnSendNews.setVisibility(View.GONE);
            lnSendNotice.setVisibility(View.GONE);
            lnSend.setVisibility(View.GONE);
        }
    }

    /**
     * With no connection (status 0) a popup is shown and no request is made; otherwise the cached
     * token is sent, the call runs on the io scheduler and its result is handled on the main
     * thread.
     */
    private void countInfoRequest() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        PMUser pmUser = DbManager.newInstance(this).getCurrentLoginUser();
        compositeDisposable.add(NetworkService.countInfoRequest(pmUser.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CountInfoData>() {
                    @Override
                    public void onNext(CountInfoData data) {
                        // Each card is shown only when its count is above zero, while its badge
                        // text is always set; SERVICE 3 shows the first card with "3", and SERVICE
                        // 0 hides it with "0".
                        findViewById(R.id.cvCard1).setVisibility(data.count.SERVICE > 0 ? View.VISIBLE : View.GONE);
                        findViewById(R.id.cvCard2).setVisibility(data.count.FEEBACK > 0 ? View.VISIBLE : View.GONE);
                        findViewById(R.id.cvCard3).setVisibility(data.count.SIGNUP > 0 ? View.VISIBLE : View.GONE);
                        tvBadgeService.setText("" + data.count.SERVICE);
                        tvBadgeFeedback.setText("" + data.count.FEEBACK);
                        tvBadgeActive.setText("" + data.count.SIGNUP);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same popup as the no-connection case.
                        Log.e("MoHomeActivity", "countInfoRequest failed", e);
                        showPopup(getString(R.string.noti_internet_error), 3);
                    }

                    @Override
                    public void onComplete() { Log.e("d", "d"); }
                }));
    }

    /**
     * Same connectivity check and threading as countInfoRequest, for the count of items waiting
     * for this approver.
     */
    private void countInfoApproval() {
        if (NetworkUtil.getConnectivityStatus(this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        PMUser pmUser = DbManager.newInstance(this).getCurrentLoginUser();
        getCompositeDisposable().add(NetworkService.countForApprover(pmUser.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CountForApproverResponse>() {
                    @Override
                    public void onNext(CountForApproverResponse countForApproverResponse) {
                        // With data 2 the leave card is shown with badge "2"; with 0 it is hidden
                        // and its badge text is left unchanged.
                        if (countForApproverResponse.data > 0) {
                            findViewById(R.id.cvCardLeaveManagement).setVisibility(View.VISIBLE);
                            tvBadgeLeavingManagement.setText(String.valueOf(countForApproverResponse.data));
                        } else {
                            findViewById(R.id.cvCardLeaveManagement).setVisibility(View.GONE);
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
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.my_avatar:
                // The request code 1001 is matched in onActivityResult for both the success and
                // the session-ended result.
                startActivityForResult(new Intent(this, ProfileActivityV2.class), 1001);
                break;
            case R.id.menu1:
                startActivity(new Intent(this, ServiceManagementActivity.class));
                break;
            case R.id.menu2:
                startActivity(new Intent(this, ManageFeedbackActivity.class));
                break;
            case R.id.menu3:
                startActivity(new Intent(this, ActiveTapAccountActivity.class));
                break;
            case R.id.btn_leave_management:
                startActivity(new Intent(this, LeaveManagementActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each request code gets its own check, so any send screen that returns RESULT_OK gets the
        // same toast.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // The intent is read before finish so that the same screen can be started again;
                // onCreate then reloads the avatar and name from the cache.
                Intent i = getIntent();
                finish();
                startActivity(i);
            }
            if (requestCode == Constants.SEND_NEWS_REQUEST){
                AppUtils.showCustomToast(getApplicationContext(),getResources().getString(R.string.text_send_successfully), 1);
            }
            if (requestCode == Constants.SEND_NOTIFICATION_REQUEST) {
                AppUtils.showCustomToast(getApplicationContext(),getResources().getString(R.string.text_send_successfully), 1);
            }
        }
        // the profile screen returns 500 when the session is no longer valid
        if (resultCode == 500 && requestCode == 1001) {
            // Logging out comes before the account screen starts, so that screen opens with no
            // logged-in user.
            DbManager.newInstance(getBaseContext()).onLogOut();
            Intent accountIntent = new Intent(this, AccountActivity.class);
            // The account screen opens with type_screen 1, and finishAffinity then closes this
            // activity and those below it in the task.
            accountIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putInt("type_screen", 1);
            accountIntent.putExtras(bundle);
            startActivity(accountIntent);
            finishAffinity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending count subscriptions, so their callbacks cannot touch views
        // after the screen is destroyed.
        compositeDisposable.clear();
    }

}
