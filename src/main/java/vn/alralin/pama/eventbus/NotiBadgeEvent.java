/*
 * Event object carrying a badge total; the messaging service posts one for each data message it
 * handles.
 */
package vn.alralin.pama.eventbus;

public class NotiBadgeEvent {
    public int totalBadge;

    public NotiBadgeEvent(int totalBadge) {
        this.totalBadge = totalBadge;
    }
}
