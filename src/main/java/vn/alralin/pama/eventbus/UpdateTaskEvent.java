/*
 * Event object carrying one public boolean update flag, set at construction.
 */
package vn.alralin.pama.eventbus;

public class UpdateTaskEvent {
    public boolean update;

    public UpdateTaskEvent(boolean update) {
        this.update = update;
    }
}
