/*
 * Mutable holder for one report's fields; both times default to the same value, computed anew for
 * each instance.
 */
package vn.alralin.pama.mvvm.presentation.work.create.data

import vn.alralin.pama.utils.DateTimePickerUtil

data class ReportData(
    var description: CharSequence? = null,
    var timeStart: Long = DateTimePickerUtil.getCurrentDateAt00(),
    var timeEnd: Long = DateTimePickerUtil.getCurrentDateAt00(),
    var listImages: List<String> = arrayListOf(),
    var note: CharSequence? = null
)
