/*
 * Holds a title, a badge number and a raw JSON string; getNotiContent parses that string into a
 * notification each time it is called.
 */
package vn.alralin.pama.models;

import com.google.gson.Gson;

public class NotiEnt {
    public String title;
    public String jsonData;
    public int badge;
    private PMNotification notiData;

    public PMNotification getNotiContent() {
        return notiData = new Gson().fromJson(jsonData, PMNotification.class);
    }
}
