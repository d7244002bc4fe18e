/*
 * Steps a month-long range one calendar month at a time; each move is refused when hasNext or
 * hasPrev finds the neighbouring month out of range.
 */
package vn.alralin.pama.widgets.calendar.manager;

import org.joda.time.LocalDate;

/** A calendar month, from its first to its last day. */
public class Month extends RangeUnit {

    public Month(LocalDate date, LocalDate minDate, LocalDate maxDate) {
        super(date.withDayOfMonth(1), date.dayOfMonth().withMaximumValue(), minDate, maxDate);
    }

    @Override
    public boolean next() {
        if (!hasNext()) return false;
        // Steps from the month's first day, so the end is found again: the 1st of March plus one
        // month is the 1st of April, which ends on the 30th.
        LocalDate first = getFrom().plusMonths(1);
        setRange(first, first.dayOfMonth().withMaximumValue());
        return true;
    }

    @Override
    public boolean prev() {
        if (!hasPrev()) return false;
        LocalDate first = getFrom().minusMonths(1);
        setRange(first, first.dayOfMonth().withMaximumValue());
        return true;
    }
}
