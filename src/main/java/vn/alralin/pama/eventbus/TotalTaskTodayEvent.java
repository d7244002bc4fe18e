/*
 * Event object carrying one public int total of today's tasks.
 */
package vn.alralin.pama.eventbus;

public class TotalTaskTodayEvent {
    public int total;

    public TotalTaskTodayEvent(int total) {
        this.total = total;
    }
}
