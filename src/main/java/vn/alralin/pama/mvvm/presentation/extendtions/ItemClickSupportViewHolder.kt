/*
 * Lets a row holder opt out of ItemClickSupport clicks; both kinds default to allowed.
 */
package vn.alralin.pama.mvvm.presentation.extendtions

interface ItemClickSupportViewHolder {
    fun isClickable() = true
    fun isLongClickable() = true
}
