// Stand-in for SmoothDateRangePicker (a date-range dialog library no registry serves): a dialog
// with a start and an end DatePicker. OK hands the range to the listener with months counted
// from 0, as the library does; the end cannot be set before the start. Only what the app calls.
package com.leavjenn.smoothdaterangepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener callback;
    private Calendar minDate;
    private DatePicker startPicker;
    private DatePicker endPicker;

    public SmoothDateRangePickerFragment() {
    }

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener callback) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.callback = callback;
        return fragment;
    }

    /** The earliest day either end of the range can take. */
    public void setMinDate(Calendar calendar) {
        minDate = calendar;
        if (startPicker != null) applyMinDate();
    }

    /**
     * Two stock DatePickers in a scroll view replace the library's own calendar layout; both open
     * on today, and the labels are fixed English text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        Calendar today = Calendar.getInstance();
        startPicker = new DatePicker(getActivity());
        endPicker = new DatePicker(getActivity());
        applyMinDate();
        startPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    Calendar start = Calendar.getInstance();
                    start.clear();
                    start.set(year, month, day);
                    endPicker.setMinDate(start.getTimeInMillis());
                });
        endPicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);

        root.addView(label("Start"));
        root.addView(startPicker);
        root.addView(label("End"));
        root.addView(endPicker);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(getActivity());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(getActivity());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDateRangeSet(this, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                        endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(root);
        return scroll;
    }

    private void applyMinDate() {
        if (minDate == null) return;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH), minDate.get(Calendar.DAY_OF_MONTH));
        startPicker.setMinDate(day.getTimeInMillis());
        endPicker.setMinDate(day.getTimeInMillis());
    }

    private TextView label(String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        return view;
    }
}
