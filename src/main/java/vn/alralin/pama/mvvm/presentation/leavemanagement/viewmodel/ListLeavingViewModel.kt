/*
 * Fetches the employees on leave for a status, translating the screen's DataFilter into an
 * EmployeesLeaveRequest. getListEmployeesLeave remembers the filter it was given and converts its
 * dd/MM/yyyy dates to milliseconds through the private String extension. It then sends the request
 * through the shared transformer and loading hook, and posts the resulting list or routes the
 * error to showError.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel

import androidx.lifecycle.LiveData

import com.vn.alralin.domain.model.DataFilter
import com.vn.alralin.domain.model.EmployeesLeaveModel
import com.vn.alralin.domain.repository.leavemanagement.LeaveManagementRepository
import com.vn.alralin.domain.request.EmployeesLeaveRequest

import java.util.Calendar

import org.koin.core.component.inject

import vn.alralin.pama.mvvm.presentation.base.CoreViewModel
import vn.alralin.pama.mvvm.presentation.base.livedata.SingleLiveEvent
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.loading
import vn.alralin.pama.mvvm.presentation.extendtions.observableTransformer
import vn.alralin.pama.mvvm.presentation.extendtions.toDate
import vn.alralin.pama.utils.Utils

class ListLeavingViewModel : CoreViewModel() {
    var dataFilter: DataFilter? = null

    private val _employeeLeaveData = SingleLiveEvent<List<EmployeesLeaveModel>>()
    val employeeLeaveData: LiveData<List<EmployeesLeaveModel>> = _employeeLeaveData

    private val leaveManagementRepository: LeaveManagementRepository by inject()

    fun getListEmployeesLeave(statusId: String? = null, dataFilter: DataFilter? = null) {
        // The last filter used is kept in the public field even when it is null, replacing any
        // earlier one.
        this.dataFilter = dataFilter
        // With no filter, every criterion below is null and only statusId narrows the request.
        val fromDate = dataFilter?.fromDate?.convertDateToMillisecond()
        val toDate = dataFilter?.toDate?.convertDateToMillisecond()
        val departmentId = dataFilter?.department?.departmentId
        val keySearch = dataFilter?.keyWord
        val request = EmployeesLeaveRequest(
            departmentId = departmentId,
            statusId = statusId,
            fromDate = fromDate,
            toDate = toDate,
            keyWord = keySearch
        )
        val observable = leaveManagementRepository
            .getListEmployeesLeave(request)
            .compose(observableTransformer())
            .loading { loading(it) }
            .subscribe({ response ->
                _employeeLeaveData.postValue(response.list)
            }, {
                showError(it)
            })

        observable.autoDispose(disposable)
    }

    private fun String.convertDateToMillisecond(): Long? {
        val date = this.toDate("dd/MM/yyyy")
        date?.let {
            val cal = Calendar.getInstance().apply {
                time = it
            }
            // Only year, zero-based month and day are handed on. For example, 05/03/2024 gives
            // 2024, 2 and 5.
            return Utils.convertMillisecondFromDateComponent(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }
        // An unparseable string yields null, so that date bound is sent as null instead of failing
        // the call.
        return null
    }

}
