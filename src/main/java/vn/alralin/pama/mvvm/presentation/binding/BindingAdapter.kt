/*
 * Data-binding adapters that turn raw model fields into view text, text colour, images and
 * visibility. Each is a static extension picked by its layout attribute names. The date adapters
 * format millisecond timestamps through Utils. Null input is handled differently per adapter: some
 * keep the old text, some clear it, some hide the view.
 */
package vn.alralin.pama.mvvm.presentation.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic
import vn.alralin.pama.R
import vn.alralin.pama.mvvm.constant.LeavingStatus
import vn.alralin.pama.mvvm.presentation.extendtions.setImage
import vn.alralin.pama.utils.Utils

object BindingAdapter {
    @androidx.databinding.BindingAdapter("numberOfLeavingDay")
    @JvmStatic
    fun AppCompatTextView.formatLeavingDay(numberOfLeavingDay: Int? = 0) {
        // A null count keeps the existing text; a number such as 3 is put into the
        // format_leaving_day string resource.
        numberOfLeavingDay?.let {
            this.text = this.context.resources.getString(R.string.format_leaving_day, it)
        }
    }

    /**
     * With requireAll true, the adapter runs only when a layout sets both attributes.
     */
    @androidx.databinding.BindingAdapter(value = ["fromDate", "toDate"], requireAll = true)
    @JvmStatic
    fun AppCompatTextView.formatLeavingDate(
        fromDate: Long? = 0,
        toDate: Long? = 0
    ) {
        val from = fromDate?.let { Utils.convertMillisecondToDateString(it) }
        val to = toDate?.let { Utils.convertMillisecondToDateString(it) }

        // Text changes only when both dates convert to non-empty strings; otherwise the previous
        // range stays.
        if (!from.isNullOrEmpty() && !to.isNullOrEmpty()) {
            this.text = String.format("%s - %s", from, to)
        }
    }

    @androidx.databinding.BindingAdapter("createDate")
    @JvmStatic
    fun AppCompatTextView.formatLeavingSendingTime(createDate: Long? = 0) {
        // A null timestamp makes the let return null, which clears the text instead of keeping it.
        text = createDate?.let { Utils.convertMillisecondToDateFirstDateTimeString(it) }
    }

    @androidx.databinding.BindingAdapter("formatDate")
    @JvmStatic
    fun AppCompatTextView.formatDate(date: Long? = 0) {
        text = date?.let { Utils.convertMillisecondToDateTimeString(it) }
    }

    @androidx.databinding.BindingAdapter("textStatusColor")
    @JvmStatic
    fun AppCompatTextView.formatTextColorLeavingStatus(status: Int? = 0) {
        // Null or any code outside the four LeavingStatus constants falls through to the black
        // default.
        val color = when {
            status == LeavingStatus.WAITING_FOR_APPROVE -> {
                ContextCompat.getColor(context, R.color.colorBlueEC9)
            }

            status == LeavingStatus.APPROVED -> {
                ContextCompat.getColor(context, R.color.colorBlue3BB)
            }

            status == LeavingStatus.REJECTED -> {
                ContextCompat.getColor(context, R.color.colorRedE74)
            }

            status == LeavingStatus.CANCELLED -> {
                ContextCompat.getColor(context, R.color.colorGray8D8D)
            }

            else -> {
                ContextCompat.getColor(context, R.color.colorBlack445)
            }
        }
        setTextColor(color)
    }

    /**
     * With requireAll false, either attribute alone triggers this adapter, and a missing isAvatar
     * binds as false.
     */
    @androidx.databinding.BindingAdapter(value = ["setImageResource", "isAvatar"], requireAll = false)
    @JvmStatic
    fun<T> ImageView.setImageResource(
        resource: T?,
        isAvatar: Boolean = false
    ) {
        when (resource) {
            // A null resource shows the default profile icon only for avatars; other images keep
            // their current drawable.
            null -> {
                if (isAvatar) {
                    setImageResource(R.drawable.ic_profile_default)
                }
            }
            else -> this.setImage(resource, isAvatar)
        }
    }

    @androidx.databinding.BindingAdapter("visibleIfNotNull")
    @JvmStatic
    fun View.visibleIfNotNull(value: String?) {
        // The literal string "null" is treated like a missing value and also hides the view.
        visibility = if (value.isNullOrEmpty() || value == "null") View.GONE else View.VISIBLE
    }

    /**
     * This shares the setImageResource attribute with the ImageView adapter; the view's type
     * decides which one applies. The drawable is placed above the text at its intrinsic size.
     */
    @androidx.databinding.BindingAdapter(value = ["setImageResource"], requireAll = false)
    @JvmStatic
    fun <T> AppCompatTextView.setTopImageResource(resource: Int) {
        setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(resource), null, null)
    }

    @androidx.databinding.BindingAdapter(value = ["formatListingName", "formatBuildingName"], requireAll = true)
    @JvmStatic
    fun TextView.formatApartment(listingName: String? = "", buildingName: String? = "") {
        // The names are not checked, so (null, "B") is shown as "null - B".
        text = String.format("%s - %s", listingName, buildingName)
    }

    @androidx.databinding.BindingAdapter(value = ["formatDepartmentName", "formatPositionName"], requireAll = true)
    @JvmStatic
    fun TextView.formatEmployeeTitle(departmentName: String? = "", positionName: String? = "") {
        // Both parts must be non-empty, otherwise the existing text is left unchanged.
        if (departmentName.isNullOrEmpty() || positionName.isNullOrEmpty()) return
        text = String.format("%s - %s", departmentName, positionName)
    }
}
