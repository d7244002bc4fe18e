/*
 * Holds a reply's result flag, code, message and a boolean data value, each read through its own
 * getter.
 */
package vn.alralin.pama.models.notification;

public class SendNotificationResponse {
    public boolean isData() {
        return data;
    }

    private boolean data;

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private boolean result;
    private String code;
    private String message;
}
