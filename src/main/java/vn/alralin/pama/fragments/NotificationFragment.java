/*
 * Shows the user's notifications in a paged list, with a presenter doing the loading and calling
 * back through the view methods here. The first page and the badge total are requested when the
 * view is created, on pull to refresh, and on resume while the static isReload flag is true;
 * scrolling asks for further pages. Tapping a notification marks it read through the presenter,
 * then opens a task, a leave request or a fixed popup.
 */
package vn.alralin.pama.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivity;
import vn.alralin.pama.activities.HomeActivity;
import vn.alralin.pama.activities.LeaveDayDetailActivity;
import vn.alralin.pama.adapters.NotificationAdapter;
import vn.alralin.pama.base.EndlessRecyclerViewScrollListener;
import vn.alralin.pama.eventbus.NotiBadgeEvent;
import vn.alralin.pama.interfaces.NotiTaskListener;
import vn.alralin.pama.models.PMNotification;
import vn.alralin.pama.models.PMNotificationEnt;
import vn.alralin.pama.presenters.NotificationPresenter;
import vn.alralin.pama.views.NotificationView;
import vn.alralin.pama.views.viewstate.DataViewState;

/**
 * The type arguments tie the base fragment's content view, view state and presenter to the
 * notification list types.
 */
public class NotificationFragment extends BaseDataFragment<RecyclerView, PMNotificationEnt, NotificationView, NotificationPresenter> implements NotificationView, NotiTaskListener {

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.emptyDataView)
    View mNoDataView;
    @BindView(R.id.load_more)
    ProgressBar mLoadMore;

    private EndlessRecyclerViewScrollListener scrollListener;
    private NotificationAdapter mAdapter;
    private Unbinder unbinder;

    /**
     * Because the flag is static, every instance shares it and it can be set from anywhere;
     * onResume clears it after reloading, and the detail handlers clear it before navigating.
     */
    public static boolean isReload = false;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public LceViewState<PMNotificationEnt, NotificationView> createViewState() {
        // The type token gives DataViewState the generic list type, which erasure would otherwise
        // hide at runtime.
        return new DataViewState<>(new TypeToken<List<PMNotificationEnt>>() {
        }.getType());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the refresh listener is set, because mSwipeRefreshLayout is
        // null until then; unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network connection the spinner is stopped and nothing is requested.
                if (checkNetwork()) {
                    onDataEmptyView(false);
                    // Paging state is reset together with the reload of the first page.
                    scrollListener.resetPage();
                    mSwipeRefreshLayout.setRefreshing(true);
                    getPresenter().getTotalBadgeNoti();
                    getPresenter().loadData(true);
                    scrollListener.setLoadMoreEnd();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentView.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page) {
                // Each page number from the scroll listener is handed to the presenter unchanged.
                getPresenter().loadMoreData(page);
                if (page < getPresenter().totalPage) {
                    scrollListener.setLoadMoreEnd();
                }
            }
        };
        contentView.addOnScrollListener(scrollListener);
        mAdapter = new NotificationAdapter(getContext(), this);
        contentView.setAdapter(mAdapter);
        ((BaseActivity) getActivity()).logEvent("NotificationFragment");
        // The first load passes false, while pull to refresh passes true.
        getPresenter().loadData(false);
        getPresenter().getTotalBadgeNoti();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs once for each time the flag is set, since it is cleared right after.
        if (isReload) {
            scrollListener.resetPage();
            getPresenter().getTotalBadgeNoti();
            getPresenter().loadData(false);
            isReload = false;
        }
    }

    @Override
    public NotificationPresenter createPresenter() {
        return new NotificationPresenter();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void displayMoreData(PMNotificationEnt data) {
        // Further pages go through addNotiData, while onDisplayData uses setNotiData for a first
        // page.
        mAdapter.addNotiData(data.notifications);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void onMessageError(String message) {
        // The spinner is always stopped here. The popup appears only while
        // the fragment is visible.
        mSwipeRefreshLayout.setRefreshing(false);
        if (isVisible()) {
            ((HomeActivity) getActivity()).showPopupDefault(message, 3);
        }
    }

    @Override
    public void onDisplayData(PMNotificationEnt notificationEnt) {
        // A null result and an empty list both show the empty view; only a non-null result updates
        // the adapter and the title bar count.
        if (notificationEnt == null) {
            onDataEmptyView(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            onDataEmptyView(notificationEnt.notifications.size() == 0);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setNotiData(notificationEnt.notifications);
            mAdapter.notifyDataSetChanged();
            ((HomeActivity) getActivity()).updateNotiTitleBarView(notificationEnt.totalCount);
        }
    }

    @Override
    public void updateTotalBadge(int total) {
        // The total is posted on the default EventBus rather than written into other views, so any
        // registered NotiBadgeEvent subscriber receives it.
        EventBus.getDefault().post(new NotiBadgeEvent(total));
    }

    @Override
    public void onDataEmptyView(boolean condition) {
        // The empty text is set again on every call, whether the view is being shown or hidden.
        mNoDataView.setVisibility(condition ? View.VISIBLE : View.GONE);
        ((TextView) mNoDataView.findViewById(R.id.noti_empty_data)).setText(getString(R.string.title_notification_empty));
    }

    @Override
    public void onLoadingMore(boolean condition) {
        mLoadMore.setVisibility(condition ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notiTaskDetail(int taskId, int notificationId) {
        // isReload is cleared before leaving, so the list reloads on return only if the flag is
        // set again in the meantime.
        isReload = false;
        getPresenter().maskAsReadNoti(notificationId);
        ((HomeActivity) getActivity()).onTaskDetailActivityView(taskId);
    }

    @Override
    public void notiDefaultInfo(PMNotification notification) {
        // The notification is marked read, then a fixed popup is shown instead of a detail screen.
        getPresenter().maskAsReadNoti(notification.notificationId);
        ((HomeActivity) getActivity()).showPopupNotification("Chúng tôi đang thực hiện chức năng này",
                "Đóng");
    }

    @Override
    public void notiLeavingDetail(int leavingID, int notificationId) {
        isReload = false;
        getPresenter().maskAsReadNoti(notificationId);
        Intent i = new Intent(getActivity(), LeaveDayDetailActivity.class);
        // Opens the leave detail with for_approve set to true and the leave id, after the
        // notification has been marked read.
        i.putExtra("for_approve", true);
        i.putExtra("leaving_id", leavingID);
        startActivity(i);
    }
}
