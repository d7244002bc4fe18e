/*
 * Loads one leave request's detail and submits status changes through the injected repository.
 * Each outcome is exposed as a read-only LiveData backed by a private SingleLiveEvent. Both calls
 * run the repository stream through observableTransformer and report progress to loading. Failures
 * go to showError, and each subscription is registered through autoDispose with the shared
 * disposable.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.vn.alralin.domain.model.EmployeeLeavingDetailModel
import com.vn.alralin.domain.repository.leavemanagement.LeaveManagementRepository
import com.vn.alralin.domain.request.ChangeLeavingStatusRequest
import org.koin.core.component.inject
import vn.alralin.pama.mvvm.presentation.base.CoreViewModel
import vn.alralin.pama.mvvm.presentation.base.livedata.SingleLiveEvent
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.loading
import vn.alralin.pama.mvvm.presentation.extendtions.observableTransformer

class EmployeeLeaveDetailViewModel : CoreViewModel() {

    private val leaveManagementRepository: LeaveManagementRepository by inject()

    private val _employeeLeavingDetail = SingleLiveEvent<EmployeeLeavingDetailModel>()
    val employeeLeavingDetail: LiveData<EmployeeLeavingDetailModel> = _employeeLeavingDetail

    private val _changeStatus = SingleLiveEvent<Boolean>()
    val changeStatus: LiveData<Boolean> = _changeStatus

    /**
     * The detail is published with postValue, so it can arrive from any thread, and a failure
     * leaves employeeLeavingDetail unchanged.
     */
    fun getEmployeeLeavingDetail(leavingId: Int) {
        autoDispose(
                leaveManagementRepository.getEmployeeLeavingDetail(leavingId)
                    .compose(observableTransformer())
                    .loading { loading(it) }
                    .subscribe({ detail ->
                        _employeeLeavingDetail.postValue(detail)
                    }, { throwable ->
                        showError(throwable)
                    }), disposable
        )
    }

    /**
     * response is sent as the request's response and may be null when no reason is given.
     */
    fun changeStatusLeaving(statusId: Int, leavingId: Int, response: String? = null) {
        // Named arguments keep the two Int ids from being swapped, since both have the same type.
        val request = ChangeLeavingStatusRequest(
                leavingId = leavingId,
                statusId = statusId,
                response = response
        )
        autoDispose(leaveManagementRepository.changeStatusLeaving(request)
            .compose(observableTransformer())
            .loading { loading(it) }
            .subscribe({
                // Only true is ever posted here: a failed change goes to showError, so observers
                // get no value rather than false.
                _changeStatus.postValue(true)
            }, { throwable ->
                showError(throwable)
            }), disposable)
    }
}
