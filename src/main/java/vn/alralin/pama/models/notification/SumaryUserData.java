/*
 * Holds two Integer counts, tap and email, either of which may be null.
 */
package vn.alralin.pama.models.notification;

public class SumaryUserData {
    public Integer getTap() {
        return tap;
    }

    private Integer tap;

    public Integer getEmail() {
        return email;
    }

    private Integer email;
}
