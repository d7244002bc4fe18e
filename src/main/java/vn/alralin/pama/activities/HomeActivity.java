/*
 * Builds the app's main tabbed screen. It reads the logged-in user, decides whether a feedback tab
 * is present, then fills a ViewPager with fragments and links it to a TabLayout that uses custom
 * icon views. The current tab index drives the toolbar title (onChooseView) and which toolbar
 * buttons and orange or white icons are shown (changeTabIcon). Both methods branch on
 * hasFeedbackFunction, because the extra tab moves notifications and profile one position later.
 * updateBadge and updateNotiTitleBarView receive counts from outside and refresh the notification
 * tab's badge and the title. The adapter picks up the fragment instances the FragmentManager
 * actually shows, so the button handlers act on live fragments.
 */
package vn.alralin.pama.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import vn.alralin.pama.R;
import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.fragments.HistoryTaskFragment;
import vn.alralin.pama.fragments.HomeCalendarTaskFragment;
import vn.alralin.pama.fragments.HomeContainerFragment;
import vn.alralin.pama.fragments.HomeTaskFragment;
import vn.alralin.pama.fragments.ManageFeedbackFragment;
import vn.alralin.pama.fragments.NotificationFragment;
import vn.alralin.pama.fragments.ProfileFragment;
import vn.alralin.pama.fragments.dialogs.NotiTwoButtonDialogFragment;
import vn.alralin.pama.models.FunctionDTO;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.presenters.HomeActivityPresenter;
import vn.alralin.pama.views.HomeActivityView;
import vn.alralin.pama.widgets.CustomViewPager;

/**
 * Serves as the presenter's view, as the click handler for the three toolbar buttons, and as the
 * accept callback of the exit confirmation dialog.
 */
public class HomeActivity extends BaseActivity<HomeActivityView, HomeActivityPresenter> implements HomeActivityView, View.OnClickListener, NotiTwoButtonDialogFragment.AcceptListener {

    private Toolbar toolbar;
    /**
     * Notification count appended to the notification tab's title when it is above zero.
     */
    private int totalNotification = 0;
    /**
     * Page currently shown. It starts from the "tab_index" intent extra and is updated on every
     * page selection, so later title refreshes target the visible tab.
     */
    private int mTabIndex = 0;
    private TextView mTitle;
    private ViewPagerAdapter mAdapter;
    private ImageView mBtnCalendar, mBtnFeedback,mBtnQrCode;
    /**
     * Replaced by the adapter's instantiateItem with the instance the pager really displays, which
     * may be a restored one rather than the one created here.
     */
    private HomeContainerFragment homeContainerFragment;

    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    /**
     * Set once in onCreate before any view setup. It fixes the tab count (four or five) and every
     * index mapping below.
     */
    boolean hasFeedbackFunction;
    PMUser userLogin;

    /**
     * Stays null when the user lacks the feedback function, because setupViewPager only creates it
     * in that case.
     */
    ManageFeedbackFragment manageFeedbackFragment;

    /**
     * Unselected tab icons in page order. The array length must equal the adapter's page count,
     * since setupTabIcons and changeTabIcon index it by tab position.
     */
    int[] tabIcons = {
            R.drawable.ic_today_white_24dp,
            R.drawable.ic_history_white_24dp,
            R.drawable.ic_notifications_white_24dp,
            R.drawable.ic_account_box_white_24dp
    };

    /**
     * Selected (orange) counterparts of tabIcons, in the same order.
     */
    int[] tabIconsSelected = {
            R.drawable.ic_today_orange_24dp,
            R.drawable.ic_history_orange_24dp,
            R.drawable.ic_notifications_orange_24dp,
            R.drawable.ic_account_box_orange_24dp
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLogin = DbManager.newInstance(this).getCurrentLoginUser();
        hasFeedbackFunction = false;
        // A null or empty function list leaves the flag false, giving the four-tab layout. A match
        // on "feedback_management" ignores case, and further matches change nothing.
        if(userLogin.functionList!=null && userLogin.functionList.size()>0){
            for(int i=0;i<userLogin.functionList.size();i++){
                FunctionDTO functionDTO = userLogin.functionList.get(i);
                if(functionDTO.functionCode!=null &&
                        functionDTO.functionCode.equalsIgnoreCase("feedback_management"))
                    hasFeedbackFunction = true;
            }
        }

        // Users with feedback management get an extra feedback tab at index 2
        if(hasFeedbackFunction){
            // Both arrays are replaced before setupViewPager and setupTabIcons run, so their five
            // entries line up with the five fragments inserted there.
            tabIcons  = new int[] {
                    R.drawable.ic_today_white_24dp
            ,                R.drawable.ic_history_white_24dp,
                    R.drawable.ic_feedback_white,
                    R.drawable.ic_notifications_white_24dp,
                    R.drawable.ic_account_box_white_24dp

            };
            tabIconsSelected  = new int[]{
                    R.drawable.ic_today_orange_24dp,
                    R.drawable.ic_history_orange_24dp
                    ,
                    R.drawable.ic_feedback_orange,
                    R.drawable.ic_notifications_orange_24dp,
                    R.drawable.ic_account_box_orange_24dp

            };
        }
        setContentView(R.layout.activity_home);

        String language = DbManager.newInstance(getBaseContext()).getCurrentLanguage();
        changeLanguage(language);

        toolbar = findViewById(info.androidhive.barcode.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        viewPager = findViewById(R.id.viewpager);
        mTitle = findViewById(R.id.toolbar_title);
        mBtnCalendar = findViewById(R.id.btn_calendar);
        mBtnFeedback = findViewById(R.id.btn_feedback);
        mBtnQrCode = findViewById(R.id.btn_qr_code);
        mBtnFeedback.setOnClickListener(this);
        mBtnCalendar.setOnClickListener(this);
        mBtnQrCode.setOnClickListener(this);
        // The adapter must be set before setupWithViewPager, because the TabLayout creates its
        // tabs from the adapter's page count.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // onRestartActivity relaunches with this extra set to 3. Without extras the first tab is
        // used.
        if (getIntent().getExtras() != null) {
            mTabIndex = getIntent().getExtras().getInt("tab_index", 0);
        }

        // mTabIndex must already hold the requested tab here, because setupTabIcons selects it.
        setupTabIcons();
        // Called directly because the page-change listener is only attached below and would not
        // fire for the initial tab.
        onChooseView(mTabIndex);
        changeTabIcon(mTabIndex);

        // A limit of 4 keeps every page, up to five, alive, so fragments and their state are not
        // destroyed while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored so updateNotiTitleBarView can rebuild the title for whichever page is
                // showing.
                mTabIndex = position;
                onChooseView(position);

                changeTabIcon(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        checkNetwork();
       getPresenter().changeLanguage(this);

    }


    @Override
    public void setCustomTitle(String title) {
        mTitle.setText(title);
    }

    private void setupTabIcons() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets an inflated layout_tab view. Its icon_tab image is swapped later, and
            // its noti_count text holds the badge.
            tabLayout.getTabAt(i).setCustomView(getTabView(tabIcons[i]));
        }
        tabLayout.getTabAt(mTabIndex).select();
    }

    public View getTabView(int iconResId) {
        View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_tab, null);
        ImageView imageView = v.findViewById(R.id.icon_tab);
        imageView.setImageResource(iconResId);
        return v;
    }

    private void changeTabIcon(int position) {
        // The calendar toggle only applies to the home container on tab 0.
        mBtnCalendar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (hasFeedbackFunction){
            // With feedback, the feedback button shows on tab 2 and the QR button on the profile
            // tab 4. Without feedback, only the QR rule applies, and it uses profile's index 3.
            mBtnFeedback.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            mBtnQrCode.setVisibility(position == 4 ? View.VISIBLE : View.GONE);
        }
        else{

            mBtnQrCode.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = tabLayout.getTabAt(i).getCustomView();
            ImageView imageView = view.findViewById(R.id.icon_tab);

            int bgId = tabIcons[i];
            // Only the tab at position takes the orange icon. Every other tab is reset to its
            // white icon, so a previously selected tab loses its highlight.
            int bgIdSelected = tabIconsSelected[position];
            if (i == position) {
                imageView.setImageResource(bgIdSelected);
            } else {

                imageView.setImageResource(bgId);

            }
        }
    }

    /**
     * Insertion order sets the page indices that onChooseView, changeTabIcon and updateBadge
     * assume: home 0 and history 1, then feedback 2 if present, then notifications and profile.
     */
    private void setupViewPager(ViewPager viewPager) {
        homeContainerFragment = new HomeContainerFragment();
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        mAdapter.insertNewFragment(homeContainerFragment);
        mAdapter.insertNewFragment(new HistoryTaskFragment());
        if (hasFeedbackFunction){
            manageFeedbackFragment = new ManageFeedbackFragment();
            mAdapter.insertNewFragment(manageFeedbackFragment);
        }
        mAdapter.insertNewFragment(new NotificationFragment());
        mAdapter.insertNewFragment(new ProfileFragment());

        viewPager.setAdapter(mAdapter);

    }


    @Override
    public void onChooseView(int index) {

        // The five-tab mapping: notifications sits at 3 and profile at 4 because feedback takes 2.
        if(hasFeedbackFunction){
            switch (index) {
                case 0:
                    setCustomTitle(getString(R.string.title_calendar_job));
                    break;
                case 1:
                    setCustomTitle(getString(R.string.title_my_task_history));
                    break;
                case 2:
                    setCustomTitle(getString(R.string.title_feedback));
                    break;
                case 3:
                    // For example, with totalNotification 5 the title becomes the notification
                    // title followed by " (5)".
                    if (totalNotification > 0) {
                        setCustomTitle(getString(R.string.title_actionbar_notification) + " (" + totalNotification + ")");
                    } else {
                        setCustomTitle(getString(R.string.title_actionbar_notification));
                    }
                    break;

                case 4:
                    setCustomTitle(getString(R.string.title_actionbar_profile));
                    break;
                default:
                    break;
            }
        }
        else{
            // The four-tab mapping: notifications at 2 and profile at 3.
            switch (index) {
                case 0:
                    setCustomTitle(getString(R.string.title_calendar_job));
                    break;
                case 1:
                    setCustomTitle(getString(R.string.title_my_task_history));
                    break;

                case 2:
                    if (totalNotification > 0) {
                        setCustomTitle(getString(R.string.title_actionbar_notification) + " (" + totalNotification + ")");
                    } else {
                        setCustomTitle(getString(R.string.title_actionbar_notification));
                    }
                    break;

                case 3:
                    setCustomTitle(getString(R.string.title_actionbar_profile));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void onTaskDetailActivityView(int taskId) {
        Intent mIntent = new Intent(HomeActivity.this, TaskDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void updateBadge(int countTask) {
        updateBadger(countTask);
        // The badge belongs to the notification tab, which is index 2 normally and 3 when the
        // feedback tab is present.
        int index = 2;

        if (hasFeedbackFunction){
            index =3;
        }
        TextView noti_count = tabLayout.getTabAt(index).getCustomView().findViewById(R.id.noti_count);
        // A count of 0 hides the badge. Any other value is shown as its decimal text.
        if (countTask == 0) {
            noti_count.setVisibility(View.GONE);
        } else {
            noti_count.setVisibility(View.VISIBLE);
            noti_count.setText(countTask + "");
        }

    }

    @Override
    public void updateNotiTitleBarView(int totalNoti) {
        // The title is recomputed for the current tab, so the new count only becomes visible when
        // the notification tab is showing.
        totalNotification = totalNoti;
        onChooseView(mTabIndex);

    }

    @Override
    public void onAutoLogout(boolean isExpire) {
        // Only an expired session navigates to login. A false value does nothing.
        if (isExpire) {
            onLoginView();
        }
    }

    @Override
    public void onTaskPaymentView(int taskId) {
        // Opens the same detail screen as onTaskDetailActivityView, but puts the id straight on
        // the intent and plays no custom transition.
        Intent mIntent = new Intent(getBaseContext(), TaskDetailActivity.class);
        mIntent.putExtra("taskId", taskId);
        startActivity(mIntent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_calendar:

                // Toggles the home tab between the task list and the calendar view. Any other
                // child fragment is left unchanged.
                Fragment fragmentHome = homeContainerFragment.getCurrentFragment();
                if (fragmentHome instanceof HomeTaskFragment) {
                    homeContainerFragment.changeFragmentView(new HomeCalendarTaskFragment());
                } else if (fragmentHome instanceof HomeCalendarTaskFragment) {
                    homeContainerFragment.changeFragmentView(new HomeTaskFragment());
                }

                break;
            case R.id.btn_qr_code:
                startActivity(new Intent(HomeActivity.this,ScanQRCodeActivity.class));
                break;
            case R.id.btn_feedback:
                // This button is only made visible on tab 2 in the five-tab layout, which is the
                // only case where manageFeedbackFragment is created.
                manageFeedbackFragment.showFilterScreen();

                break;

            default:
                break;
        }
    }

    @Override
    public void onAcceptListener() {
        // Confirming the exit dialog finishes the activity.
        finish();
    }


    @Override
    public HomeActivityPresenter createPresenter() {
        return new HomeActivityPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It shows a confirmation dialog, and this activity receives
        // the accept callback.
        NotiTwoButtonDialogFragment notiTwoButtonDialogFragment = NotiTwoButtonDialogFragment.newInstance(getString(R.string.noti_close_app), 3, this);
        notiTwoButtonDialogFragment.show(getSupportFragmentManager(), "back_fragment");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pushes the new configuration into the base context's resources, then re-inflates the
        // layout so it is built with them.
        getBaseContext()
                .getResources()
                .updateConfiguration(newConfig, getBaseContext()
                        .getResources()
                        .getDisplayMetrics());
        setContentView(R.layout.activity_home);
    }

    /**
     * Relaunches with the same intent and tab 3 preselected. That is the profile tab in the
     * four-tab layout and the notification tab in the five-tab layout.
     */
    public void onRestartActivity() {
        Intent intent = getIntent();
        intent.putExtra("tab_index",3);
        finish();
        startActivity(intent);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled by insertNewFragment before setAdapter, so page positions are the insertion
         * order.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter's instantiateItem reuses a fragment already attached under the
            // pager's tag, for example after recreation, and only falls back to getItem otherwise.
            // Writing it back into the list and the fields keeps the activity's references on the
            // instance that is actually displayed.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            if (fragment instanceof HomeContainerFragment) {
                homeContainerFragment = (HomeContainerFragment) fragment;
            } else if (fragment instanceof ManageFeedbackFragment) {
                manageFeedbackFragment = (ManageFeedbackFragment) fragment;
            }
            return fragment;
        }

        public void insertNewFragment(Fragment fragment) {
            mFragmentList.add(fragment);

        }


    }


}
