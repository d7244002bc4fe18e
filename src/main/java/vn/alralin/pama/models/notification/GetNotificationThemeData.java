/*
 * Holds a list of NotificationTheme entries and a total that is an Integer and so may be null.
 */
package vn.alralin.pama.models.notification;

import java.util.ArrayList;

public class GetNotificationThemeData {
    private ArrayList<NotificationTheme> list;

    public ArrayList<NotificationTheme> getList() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    private Integer total;
}
