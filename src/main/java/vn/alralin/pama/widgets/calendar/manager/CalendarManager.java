package vn.alralin.pama.widgets.calendar.manager;

import org.joda.time.LocalDate;

/**
 * State of the collapsible calendar: the selected day, whether a month or a week is shown, and
 * the shown unit, all kept between the min and max dates.
 */
public class CalendarManager {

    public enum State {
        MONTH,
        WEEK
    }

    private State mState;
    private RangeUnit mUnit;
    private LocalDate mSelected;
    private final LocalDate mMinDate;
    private final LocalDate mMaxDate;

    public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate) {
        mSelected = selected;
        mState = state;
        mMinDate = minDate;
        mMaxDate = maxDate;
        mUnit = state == State.MONTH ? new Month(selected, minDate, maxDate) : new Week(selected, minDate, maxDate);
    }

    public State getState() {
        return mState;
    }

    /** A Month in State.MONTH, a Week in State.WEEK. */
    public RangeUnit getUnits() {
        return mUnit;
    }

    public LocalDate getSelectedDay() {
        return mSelected;
    }

    public boolean isSelectable(LocalDate date) {
        return (mMinDate == null || !date.isBefore(mMinDate)) && (mMaxDate == null || !date.isAfter(mMaxDate));
    }

    /** Selects the day if it lies between the min and max dates. */
    public boolean selectDay(LocalDate date) {
        if (!isSelectable(date)) return false;
        mSelected = date;
        return true;
    }

    public boolean hasNext() {
        return mUnit.hasNext();
    }

    public boolean hasPrev() {
        return mUnit.hasPrev();
    }

    public boolean next() {
        return mUnit.next();
    }

    public boolean prev() {
        return mUnit.prev();
    }

    /**
     * Month to week: the week of the selected day if the month shows it, else the month's first
     * week. Week to month: the month of the week's first day in range.
     */
    public void toggleView() {
        if (mState == State.MONTH) {
            LocalDate day = mSelected;
            if (day.isBefore(mUnit.getFrom()) || day.isAfter(mUnit.getTo())) {
                day = isSelectable(mUnit.getFrom()) ? mUnit.getFrom() : mMinDate;
            }
            mUnit = new Week(day, mMinDate, mMaxDate);
            mState = State.WEEK;
        } else {
            LocalDate day = mUnit.getFrom();
            if (!isSelectable(day)) day = mMinDate;
            mUnit = new Month(day, mMinDate, mMaxDate);
            mState = State.MONTH;
        }
    }
}
