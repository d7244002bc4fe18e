/*
 * Parses the string into a Date with the given pattern and the device's default locale.
 */
package vn.alralin.pama.mvvm.presentation.extendtions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toDate(format: String): Date {
    val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
    return simpleDateFormat.parse(this)
}
