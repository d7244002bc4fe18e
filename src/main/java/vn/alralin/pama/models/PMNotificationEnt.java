/*
 * Holds a notification list together with a total count.
 */
package vn.alralin.pama.models;

import java.util.List;

public class PMNotificationEnt {
    public int totalCount;
    public List<PMNotification> notifications;
}
