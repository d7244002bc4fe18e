/*
 * Holds the original uploaded file together with a list of uploaded files, each entry being a
 * NotificationFileModel.
 */
package vn.alralin.pama.models.notification;

import java.util.ArrayList;

public class NotificationUploadFileModel {
    private ArrayList<NotificationFileModel> listUploadedFile;

    public ArrayList<NotificationFileModel> getListUploadedFile() {
        return listUploadedFile;
    }

    public NotificationFileModel getOriginalFile() {
        return originalFile;
    }

    private NotificationFileModel originalFile;
}
