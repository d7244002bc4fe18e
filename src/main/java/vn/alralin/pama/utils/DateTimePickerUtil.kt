/*
 * Provides date and time helpers for task scheduling: a two-step picker chain that yields epoch
 * milliseconds, a formatter back to readable text, and a start-of-day value suitable as the
 * picker's lower bound.
 */
package vn.alralin.pama.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimePickerUtil {

    // Shows a date picker followed by a time picker and returns the chosen moment in milliseconds
    fun pickDateTime(context: Context, minDate: Long, callback: (time: Long) -> Unit) {
        // Both pickers open at the current date and time, and the time picker appears only after a
        // date is confirmed.
        val calendar = Calendar.getInstance(Locale.US)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        DatePickerDialog(context, { _, yearResult, monthOfYear, dayOfMonth ->
            TimePickerDialog(context, { _, hourOfDay, minuteOfDay ->
                val c = Calendar.getInstance()
                // DatePicker months are zero-based, matching Calendar, so they pass through
                // without shifting.
                c.set(yearResult, monthOfYear, dayOfMonth, hourOfDay, minuteOfDay)
                callback(c.timeInMillis)
            }, hour, minute, true).show()
        }, year, month, day)
            .apply {
                datePicker.minDate = minDate
            }
            .show()
    }

    fun toHumanDate(time: Long?): String? {
        val formatter = SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.US)
        // A null input returns null through the elvis return before any formatting. Otherwise the
        // pattern puts the 24-hour time first, then day/month/year.
        return formatter.format(Date(time ?: return null))
    }

    // Start of the current day in milliseconds
    fun getCurrentDateAt00(): Long {
        val cal = Calendar.getInstance().apply {
            time = Date()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        // cal is already a Date here, so .time gives its value in milliseconds.
        return cal.time
    }

}
