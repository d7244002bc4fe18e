/*
 * A screen's load status: loading, failed with a Throwable, or succeeded.
 */
package vn.alralin.pama.mvvm.presentation.base.constant

sealed class ViewState {
    object StateLoading: ViewState()
    data class StateError(var e: Throwable): ViewState()
    object StateSuccess: ViewState()
}
