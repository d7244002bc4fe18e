/*
 * Notification callbacks: one takes the whole notification, and two take an id with a status.
 */
package vn.alralin.pama.interfaces;

import vn.alralin.pama.models.PMNotification;

public interface NotiTaskListener {
    void notiDefaultInfo(PMNotification notify);
    void notiTaskDetail(int taskId, int status);
    void notiLeavingDetail(int leavingId, int status);
}
