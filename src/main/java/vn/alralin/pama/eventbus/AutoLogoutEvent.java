/*
 * Event object carrying one public boolean telling whether the logout was automatic.
 */
package vn.alralin.pama.eventbus;

public class AutoLogoutEvent {
    public boolean isAutoLogout = false;

    public AutoLogoutEvent(boolean isAutoLogout) {
        this.isAutoLogout = isAutoLogout;
    }
}
