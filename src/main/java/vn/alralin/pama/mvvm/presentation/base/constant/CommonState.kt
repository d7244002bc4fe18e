/*
 * One-off UI commands a view model can emit: toasts, errors of any type, warnings given as two
 * Ints, success messages, and loading shown or dismissed.
 */
package vn.alralin.pama.mvvm.presentation.base.constant

sealed class CommonState {
    data class ShowToast(val message: String, val isLongToast: Boolean = false) : CommonState()
    data class ShowError<out T>(val error: T) : CommonState()
    data class ShowWarning(val warningType: Int, val message: Int) : CommonState()
    data class ShowSuccess(val message: String?) : CommonState()
    object ShowLoading : CommonState()
    object DismissLoading : CommonState()
}
