package vn.alralin.pama.widgets.calendar.manager;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The range of days the calendar shows at once (a month or a week), kept between a min and a
 * max date.
 */
public abstract class RangeUnit {
    private LocalDate mFrom;
    private LocalDate mTo;
    protected final LocalDate mMinDate;
    protected final LocalDate mMaxDate;

    protected RangeUnit(LocalDate from, LocalDate to, LocalDate minDate, LocalDate maxDate) {
        mFrom = from;
        mTo = to;
        mMinDate = minDate;
        mMaxDate = maxDate;
    }

    public LocalDate getFrom() {
        return mFrom;
    }

    public LocalDate getTo() {
        return mTo;
    }

    protected void setRange(LocalDate from, LocalDate to) {
        mFrom = from;
        mTo = to;
    }

    /** True when the unit before this one still holds a day on or after the min date. */
    public boolean hasPrev() {
        return mMinDate == null || !mFrom.minusDays(1).isBefore(mMinDate);
    }

    /** True when the unit after this one still holds a day on or before the max date. */
    public boolean hasNext() {
        return mMaxDate == null || !mTo.plusDays(1).isAfter(mMaxDate);
    }

    public abstract boolean next();

    public abstract boolean prev();

    /** The days to draw, one list of seven per row, each row from Monday to Sunday. */
    public List<List<LocalDate>> getWeeks() {
        List<List<LocalDate>> weeks = new ArrayList<>();
        LocalDate day = mFrom.withDayOfWeek(DateTimeConstants.MONDAY);
        while (!day.isAfter(mTo)) {
            List<LocalDate> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                week.add(day);
                day = day.plusDays(1);
            }
            weeks.add(week);
        }
        return weeks;
    }
}
