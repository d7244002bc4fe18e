/*
 * Steps a Monday-to-Sunday range by whole weeks, refusing any move that hasNext or hasPrev rejects
 * for crossing the max or min date.
 */
package vn.alralin.pama.widgets.calendar.manager;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/** A week from Monday to Sunday. */
public class Week extends RangeUnit {

    public Week(LocalDate date, LocalDate minDate, LocalDate maxDate) {
        // Both ends come from the given day's own week: a Wednesday the 10th gives Monday the 8th
        // to Sunday the 14th.
        super(date.withDayOfWeek(DateTimeConstants.MONDAY), date.withDayOfWeek(DateTimeConstants.SUNDAY), minDate, maxDate);
    }

    @Override
    public boolean next() {
        if (!hasNext()) return false;
        setRange(getFrom().plusWeeks(1), getTo().plusWeeks(1));
        return true;
    }

    @Override
    public boolean prev() {
        if (!hasPrev()) return false;
        setRange(getFrom().minusWeeks(1), getTo().minusWeeks(1));
        return true;
    }
}
