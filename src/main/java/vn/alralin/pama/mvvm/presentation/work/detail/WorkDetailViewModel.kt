/*
 * Loads a task's or a document's detail through use cases and publishes each result as a LiveData
 * event. Both loaders follow one path: the use-case stream goes through the shared transformer,
 * loading is toggled while it runs, then a non-null result is posted or an error is shown.
 * Subscriptions are handed to autoDispose together with disposable.
 */
package vn.alralin.pama.mvvm.presentation.work.detail

import androidx.lifecycle.LiveData
import com.vn.alralin.domain.model.DocumentDetail
import com.vn.alralin.domain.model.WorkDetailData
import com.vn.alralin.domain.usecase.GetDocumentDetailUseCase
import com.vn.alralin.domain.usecase.GetTaskDetailUseCase
import org.koin.core.component.inject
import vn.alralin.pama.R
import vn.alralin.pama.mvvm.presentation.base.CoreViewModel
import vn.alralin.pama.mvvm.presentation.base.constant.ViewState
import vn.alralin.pama.mvvm.presentation.base.livedata.SingleLiveEvent
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.loading
import vn.alralin.pama.mvvm.presentation.extendtions.observableTransformer

class WorkDetailViewModel : CoreViewModel() {
    /**
     * Holds the latest loaded task so the fragment can read its document id on click, outside the
     * LiveData flow.
     */
    var workDetailData: WorkDetailData? = null

    private val getTaskDetailUseCase: GetTaskDetailUseCase by inject()
    private val getDocumentDetailUseCase: GetDocumentDetailUseCase by inject()

    private val _dataDetail = SingleLiveEvent<WorkDetailData>()
    val dataDetail: LiveData<WorkDetailData> = _dataDetail

    private val _viewState = SingleLiveEvent<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val _documentDetail = SingleLiveEvent<DocumentDetail>()
    val documentDetail: LiveData<DocumentDetail> = _documentDetail

    fun getTaskDetail(taskId: String) {
        autoDispose(
            getTaskDetailUseCase.getTaskOperationDetail(taskId)
                .compose(observableTransformer())
                .loading { loading(it) }
                .subscribe({
                    if (it != null) {
                        // Stored before posting, so an observer reacting to dataDetail already
                        // finds the same object in workDetailData.
                        workDetailData = it
                        _dataDetail.postValue(it)
                    } else {
                        // A null result counts as a failure and shows a fixed string resource
                        // instead of a thrown error.
                        showError(R.string.tap_activation)
                    }
                }, {
                    showError(it)
                }), disposable
        )
    }

    fun getDocumentDetail(documentId: String) {
        autoDispose(
            getDocumentDetailUseCase.getTaskDocumentDetail(documentId)
                .compose(observableTransformer())
                .loading { loading(it) }
                .subscribe({
                    if (it != null) {
                        // postValue lets the result be delivered on the main thread whichever
                        // thread the subscriber runs on.
                        _documentDetail.postValue(it)
                    } else {
                        showError(R.string.document_type)
                    }
                }, {
                    showError(it)
                }),
            disposable
        )
    }

}
