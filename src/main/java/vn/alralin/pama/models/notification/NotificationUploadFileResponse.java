/*
 * Holds a list of NotificationUploadFileModel entries with an int total; it has getters only.
 */
package vn.alralin.pama.models.notification;

import java.util.ArrayList;

public class NotificationUploadFileResponse {
    public int getTotal() {
        return total;
    }

    private int total;

    public ArrayList<NotificationUploadFileModel> getList() {
        return list;
    }

    private ArrayList<NotificationUploadFileModel> list;
}
