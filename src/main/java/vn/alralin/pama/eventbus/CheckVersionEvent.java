/*
 * Event object carrying one public boolean for the version-update state, set at construction.
 */
package vn.alralin.pama.eventbus;

public class CheckVersionEvent {
    public boolean updateVersionState = false;

    public CheckVersionEvent(boolean updateVersionState) {
        this.updateVersionState = updateVersionState;
    }
}
