/*
 * Contract for a notification list on BaseDataView of PMNotificationEnt, adding whole-entity
 * display, an error message without a code, empty and load-more states, and a total badge count
 * pushed to the view.
 */
package vn.alralin.pama.views;

import android.content.Context;

import vn.alralin.pama.models.PMNotificationEnt;

/**
 * interface NotificationView extend from BaseDataView
 */
public interface NotificationView extends BaseDataView<PMNotificationEnt> {
    void onDisplayData(PMNotificationEnt entity);

    void onMessageError(String message);

    void onDataEmptyView(boolean isShow);

    void onLoadingMore(boolean isShow);

    void updateTotalBadge(final int totalBadge);

    Context getMyContext();
}
