/*
 * Base ViewModel that reports UI state through LiveData and owns an RxJava CompositeDisposable and
 * a coroutine scope for subclasses. Loading, error, warning and success requests all post a
 * CommonState to commonUIState, which the screen observes. The disposable is cleared when the
 * ViewModel is cleared.
 */
package vn.alralin.pama.mvvm.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import vn.alralin.pama.mvvm.presentation.base.constant.CommonState
import vn.alralin.pama.mvvm.presentation.base.livedata.MultipleLiveEvent
import vn.alralin.pama.mvvm.presentation.base.livedata.SingleLiveEvent

open class CoreViewModel : ViewModel(), KoinComponent {

    private val _commonUIState: MutableLiveData<CommonState> = MultipleLiveEvent()
    private val _loadingState: MutableLiveData<Boolean> = SingleLiveEvent()
    val commonUIState: LiveData<CommonState> = _commonUIState
    val loadingState: LiveData<Boolean> = _loadingState

    private val dispose: CompositeDisposable by lazy { CompositeDisposable() }

    open val disposable: CompositeDisposable get() = dispose

    open fun getCoroutinesScope(callback: suspend CoroutineScope.() -> Unit) {
        // viewModelScope is cancelled when the ViewModel is cleared, so the callback stops with
        // it.
        viewModelScope.launch {
            callback.invoke(this)
        }
    }

    /**
     * Hiển thị loading
     * @param isLoading trạng thái loading
     */
    fun loading(isLoading: Boolean) {
        // Loading goes through commonUIState as ShowLoading or DismissLoading, not through
        // loadingState.
        if (isLoading) _commonUIState.postValue(CommonState.ShowLoading) else _commonUIState.postValue(CommonState.DismissLoading)
    }

    /**
     * Hiển thị lỗi
     * @param errorType loại lỗi
     */
    fun <ERROR_TYPE> showError(errorType: ERROR_TYPE) {
        postState(
            CommonState.ShowError(
                errorType
            )
        )
    }

    /**
     * Hiển thị cảnh báo
     * @param warningType loại cảnh báo
     * @param message nội dung cảnh báo
     */
    fun showWarning(warningType: Int, message: Int) {
        postState(
            CommonState.ShowWarning(
                warningType, message
            )
        )
    }

    fun showSuccess(message: String? = null) {
        postState(
            CommonState.ShowSuccess(
                message
            )
        )
    }

    /**
     * Cập nhật trạng thái UI
     * @param commonUIState trạng thái mới
     */
    private fun postState(commonUIState: CommonState) {
        // postValue may be called from any thread, and the value reaches observers on the main
        // thread.
        _commonUIState.postValue(commonUIState)
    }

    override fun onCleared() {
        // This clears the private dispose, so a subclass that overrides disposable with another
        // container must clear that one itself.
        dispose.clear()
        super.onCleared()
    }

    protected fun doNothing() {/* DO NOTHING */
    }
}
