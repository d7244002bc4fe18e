/*
 * Keeps one string read from the JSON key PAMA_NOTIFICATION.jpg through Gson's SerializedName
 * mapping; getKey returns that string.
 */
package vn.alralin.pama.models.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationFileModel implements Serializable {
    public String getKey() {
        return PAMA_NOTIFICATION_JPG;
    }

    @SerializedName("PAMA_NOTIFICATION.jpg")
    private String PAMA_NOTIFICATION_JPG;
}
