/*
 * Event object carrying a time range as two millisecond values plus an int type code, all public
 * and mutable.
 */
package vn.alralin.pama.eventbus;

public class MonthEvent {
    public long fromMilisecond = 0;
    public long toMilisecond = 0;
    public int type;

    public MonthEvent(long fromMilisecond, long toMilisecond, int type) {
        this.fromMilisecond = fromMilisecond;
        this.toMilisecond = toMilisecond;
        this.type = type;
    }
}
