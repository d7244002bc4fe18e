/*
 * Holds one notification with its ids, title, level, creation time, read flag and a JSON content
 * string; two getters parse that string into either a general content object or a task-specific
 * one.
 */
package vn.alralin.pama.models;

import com.google.gson.Gson;

public class PMNotification {
    public int notificationId;
    public int notificationTypeId;
    public int userId;
    public String title;
    public String jsonContent;
    public int notificationLevelId;
    public int listingId;
    public long createdDate;
    public Boolean read;
    public int buildingId;
    public int destinationType;

    // parse to dto
    private NotiContent notiContent;
    private NotiTaskContent notiTaskContent;

    /**
     * Parses jsonContent again on each call, and Gson returns null when jsonContent is null.
     */
    public NotiTaskContent getNotiTaskContent() {
        return notiTaskContent = new Gson().fromJson(jsonContent, NotiTaskContent.class);
    }

    public NotiContent getNotiContent() {
        return notiContent = new Gson().fromJson(jsonContent, NotiContent.class);
    }
}
