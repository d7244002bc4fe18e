/*
 * Draws a header, a weekday row and a grid of day cells from a CalendarManager. The manager owns
 * the shown range, the month or week state, the bounds and the selection; this view only reads it
 * and rebuilds every cell on each change. init must come first: it builds the weekday row and
 * draws, but posts nothing. Header taps move or toggle the manager, then call populateLayout,
 * which redraws and posts the range so a listener can answer with setmListEvent, which redraws
 * again with the marks. A day tap goes through selectDay and redraws without posting.
 */
package vn.alralin.pama.widgets.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.alralin.pama.R;
import vn.alralin.pama.eventbus.MonthEvent;
import vn.alralin.pama.utils.Utils;
import vn.alralin.pama.widgets.calendar.manager.CalendarManager;
import vn.alralin.pama.widgets.calendar.manager.RangeUnit;

/**
 * Month or week calendar between the manager's min and max dates. The header has prev and next
 * buttons and a title that switches month and week. Tapping a day selects it and calls
 * OnDateSelect. Days whose Utils.DATE_EVENT_FORMAT text is in the event list get a mark. Each day
 * cell is tagged with that same text. Moving to another month or week posts an
 * eventbus.MonthEvent with the shown range (type 1 month, 2 week).
 */
public class CollapseCalendarView extends LinearLayout {

    public interface OnDateSelect {
        void onDateSelected(LocalDate date);
    }

    /**
     * Null until init; the click handlers and drawDays check for it, but populateLayout does not,
     * so it needs init first.
     */
    private CalendarManager mManager;
    private OnDateSelect mListener;
    /**
     * Holds the caller's list itself, not a copy, and it is searched with contains for every cell
     * on each redraw.
     */
    private List<String> mListEvent = new ArrayList<>();

    private final TextView mTitle;
    private final TextView mPrev;
    private final TextView mNext;
    private final LinearLayout mWeekDays;
    private final LinearLayout mDays;

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mPrev = headerButton(context, "\u2039");
        mNext = headerButton(context, "\u203A");
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.black87));
        header.addView(mPrev, new LayoutParams(dp(48), dp(40)));
        header.addView(mTitle, new LayoutParams(0, dp(40), 1));
        // The arrows take a fixed 48 dp each, and the title's weight of 1 fills the rest of the
        // header.
        header.addView(mNext, new LayoutParams(dp(48), dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWeekDays = new LinearLayout(context);
        addView(mWeekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // prev() answers whether the shown range moved; only then is the view redrawn and
                // the new range posted, typed by the current state.
                if (mManager != null && mManager.prev()) populateLayout(typeOfState());
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mManager != null && mManager.next()) populateLayout(typeOfState());
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mManager == null) return;
                // Toggling changes the range shown, so populateLayout posts it and the marks for
                // it can be fetched.
                mManager.toggleView();
                populateLayout(typeOfState());
            }
        });
    }

    private TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        button.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return button;
    }

    public void init(CalendarManager manager) {
        mManager = manager;
        mWeekDays.removeAllViews();
        // The names come from the first row's own days, so they stay in the same order as the
        // grid's columns.
        for (LocalDate day : manager.getUnits().getWeeks().get(0)) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            name.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()));
            mWeekDays.addView(name, new LayoutParams(0, dp(28), 1));
        }
        // Draws, but posts no MonthEvent; the first range is posted only when a caller runs
        // populateLayout.
        drawDays();
    }

    public CalendarManager getManager() {
        return mManager;
    }

    public void setListener(OnDateSelect listener) {
        mListener = listener;
    }

    /** Start of the day in millis; month counts from 1, as Utils.getTime. */
    public long getTime(int day, int monthOfYear, int year) {
        return Utils.getTime(day, monthOfYear, year);
    }

    /** Days to mark, each as Utils.getDateEventFormat gives it. */
    public void setmListEvent(List<String> listEvent) {
        // A null list becomes an empty one, so dayCell's contains needs no null check; the grid is
        // redrawn at once so the marks appear.
        mListEvent = listEvent == null ? new ArrayList<String>() : listEvent;
        drawDays();
    }

    /**
     * Redraws the shown unit and posts its range as an eventbus.MonthEvent of the given type:
     * 1 month, 2 week, 0 same range again (only the marks are fetched again).
     */
    public void populateLayout(int type) {
        drawDays();
        RangeUnit unit = mManager.getUnits();
        // Both ends are posted as start-of-day millis, so the end is the midnight that starts the
        // last day, not that day's end.
        EventBus.getDefault().post(new MonthEvent(
                getTime(unit.getFrom().getDayOfMonth(), unit.getFrom().getMonthOfYear(), unit.getFrom().getYear()),
                getTime(unit.getTo().getDayOfMonth(), unit.getTo().getMonthOfYear(), unit.getTo().getYear()),
                type));
    }

    private int typeOfState() {
        // Any state other than MONTH counts as week (2).
        return mManager.getState() == CalendarManager.State.MONTH ? 1 : 2;
    }

    private void drawDays() {
        if (mManager == null) return;
        RangeUnit unit = mManager.getUnits();
        boolean isMonth = mManager.getState() == CalendarManager.State.MONTH;
        mTitle.setText(isMonth
                ? unit.getFrom().toString(DateTimeFormat.forPattern("MM/yyyy"))
                : unit.getFrom().toString("dd/MM") + " - " + unit.getTo().toString("dd/MM/yyyy"));
        // hasPrev and hasNext turn false at the manager's min and max dates; the button is then
        // disabled and dimmed to 0.3.
        mPrev.setEnabled(mManager.hasPrev());
        mPrev.setAlpha(mManager.hasPrev() ? 1f : 0.3f);
        mNext.setEnabled(mManager.hasNext());
        mNext.setAlpha(mManager.hasNext() ? 1f : 0.3f);

        // Every redraw throws away all cells and builds new ones, along with their tags and
        // listeners.
        mDays.removeAllViews();
        // Read on each redraw, so the bold day follows the date while the view stays open.
        LocalDate today = LocalDate.now();
        for (List<LocalDate> week : unit.getWeeks()) {
            LinearLayout row = new LinearLayout(getContext());
            for (LocalDate day : week) {
                // A row can hold days outside from-to, such as the end of the previous month in
                // the first week; those get inUnit false and show gray.
                row.addView(dayCell(day, today, !day.isBefore(unit.getFrom()) && !day.isAfter(unit.getTo())),
                        new LayoutParams(0, dp(44), 1));
            }
            mDays.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View dayCell(final LocalDate day, LocalDate today, boolean inUnit) {
        // Same pattern as Utils.getDateEventFormat, so strings from that method match here and set
        // the mark.
        String key = day.toString(Utils.DATE_EVENT_FORMAT);
        boolean selectable = mManager.isSelectable(day);
        boolean selected = day.equals(mManager.getSelectedDay());

        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setTag(key);

        TextView number = new TextView(getContext());
        number.setGravity(Gravity.CENTER);
        number.setText(String.valueOf(day.getDayOfMonth()));
        if (day.equals(today)) number.setTypeface(Typeface.DEFAULT_BOLD);
        // The selected day is white on a primary-colored circle, whatever its other states.
        if (selected) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            number.setBackground(circle);
            number.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            // Gray when the day cannot be selected or lies outside the shown range.
            number.setTextColor(ContextCompat.getColor(getContext(), selectable && inUnit ? R.color.black87 : R.color.gray));
        }
        // A day that cannot be selected is dimmed to 0.4, even if it is the selected one.
        number.setAlpha(selectable ? 1f : 0.4f);
        cell.addView(number, new LayoutParams(dp(32), dp(32)));

        View mark = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mark.setBackground(dot);
        // INVISIBLE keeps the dot's space, so every cell has the same height whether or not it has
        // a mark.
        mark.setVisibility(mListEvent.contains(key) ? VISIBLE : INVISIBLE);
        LayoutParams markParams = new LayoutParams(dp(6), dp(6));
        markParams.topMargin = dp(2);
        cell.addView(mark, markParams);

        // A day that cannot be selected gets no click listener, so tapping it does nothing.
        if (selectable) {
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when selectDay answers true: the redraw moves the circle first, then
                    // the listener is told.
                    if (mManager.selectDay(day)) {
                        drawDays();
                        if (mListener != null) mListener.onDateSelected(day);
                    }
                }
            });
        }
        return cell;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 44 dp at density 2.75 gives 121 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
