/*
 * Loads one employee's leave history filtered by status and publishes it to the screen.
 * getLeavingHistory builds the request, runs the repository call through the shared transformer
 * and loading hook, posts the list or hands the error to showError, and registers the subscription
 * with the inherited disposable.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel

import androidx.lifecycle.LiveData

import com.vn.alralin.domain.model.EmployeesLeaveModel
import com.vn.alralin.domain.repository.leavemanagement.LeaveManagementRepository
import com.vn.alralin.domain.request.EmployeesLeaveRequest

import org.koin.core.component.inject

import vn.alralin.pama.mvvm.presentation.base.CoreViewModel
import vn.alralin.pama.mvvm.presentation.base.livedata.SingleLiveEvent
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.loading
import vn.alralin.pama.mvvm.presentation.extendtions.observableTransformer

class LeavingHistoryViewModel : CoreViewModel() {
    private val leaveManagementRepository: LeaveManagementRepository by inject()

    private val _employeeLeavingHistory = SingleLiveEvent<List<EmployeesLeaveModel>>()
    val employeeLeavingHistory: LiveData<List<EmployeesLeaveModel>> =
        _employeeLeavingHistory

    fun getLeavingHistory(requestedBy: Int, statusId: String?) {
        val request = EmployeesLeaveRequest(
            requestedBy = requestedBy,
            statusId = statusId
        )
        // The response's list is posted without an emptiness check, so an empty history still
        // reaches observers, unlike the status load in LeaveManagementViewModel.
        val observable = leaveManagementRepository
            .getListLeavingHistory(request)
            .compose(observableTransformer())
            .loading { loading(it) }
            .subscribe({ response ->
                _employeeLeavingHistory.postValue(response.list)
            }, {
                showError(it)
            })

        observable.autoDispose(disposable)
    }

}
