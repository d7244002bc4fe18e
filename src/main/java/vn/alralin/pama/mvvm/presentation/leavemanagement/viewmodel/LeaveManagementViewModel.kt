/*
 * Backs the leave-management screen by loading leave statuses and departments from the repository,
 * each list posted with a synthetic "all" entry first, and by assembling a search filter from
 * keyword, department and date inputs. Both loads run through the shared transformer and loading
 * hook, post successes to their LiveData, route failures to showError and register the
 * subscription with the inherited disposable. The filter methods all mutate the one dataFilter
 * object and republish it. validationDateFilterInput only checks a date pair and changes nothing.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel

import androidx.lifecycle.LiveData

import com.vn.alralin.domain.model.DataFilter
import com.vn.alralin.domain.model.DepartmentManagementModel
import com.vn.alralin.domain.model.LeaveManagementStatusModel
import com.vn.alralin.domain.repository.leavemanagement.LeaveManagementRepository

import org.koin.core.component.inject

import vn.alralin.pama.R
import vn.alralin.pama.mvvm.presentation.base.CoreViewModel
import vn.alralin.pama.mvvm.presentation.base.livedata.SingleLiveEvent
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.loading
import vn.alralin.pama.mvvm.presentation.extendtions.observableTransformer
import vn.alralin.pama.mvvm.presentation.extendtions.toDate

class LeaveManagementViewModel : CoreViewModel() {
    private val leaveManagementRepository: LeaveManagementRepository by inject()

    private val _status = SingleLiveEvent<List<LeaveManagementStatusModel>>()
    val status: LiveData<List<LeaveManagementStatusModel>> = _status

    private val _departmentOfManagement = SingleLiveEvent<MutableList<DepartmentManagementModel>>()
    val departmentOfManagement: LiveData<MutableList<DepartmentManagementModel>> = _departmentOfManagement

    /**
     * Shared, mutable filter state. Each generate method overwrites only its own fields and posts
     * this same instance, so a keyword set earlier survives a later date change.
     */
    var dataFilter = DataFilter(null, null, null, null)
    private val _filter = SingleLiveEvent<DataFilter>()
    val filter: LiveData<DataFilter> = _filter


    fun getLeavingStatus(allText: String) {
        val observable = leaveManagementRepository
            .getOnLeavesStatus()
            .compose(observableTransformer())
            .loading { loading(it) }
            .subscribe({ response ->
                if (response.isNotEmpty()) {
                    // The "all" tab is prepended, so the list has one more entry than the
                    // response. For example, 3 statuses from the server become 4 tabs, with the
                    // null-id entry at index 0.
                    _status.postValue(listOf(generateTabAll(allText)) + response)
                } else showError(null)
            }, {
                showError(it)
            })

        observable.autoDispose(disposable)
    }

    private fun generateTabAll(allText: String) = LeaveManagementStatusModel(null, allText)

    fun getListDepartment(allText: String) {
        val observable = leaveManagementRepository
            .getDepartmentOfManagement()
            .compose(observableTransformer())
            .loading { loading(it) }
            .subscribe({ response ->
                if (!response.isNullOrEmpty()) {
                    // Unlike the status load, an empty or null department list posts nothing and
                    // shows no error.
                    _departmentOfManagement.postValue((listOf(generateDepartmentAllType(allText)) + response).toMutableList())
                }
            }, {
                showError(it)
            })
        observable.autoDispose(disposable)
    }

    /**
     * create option department all
     */
    private fun generateDepartmentAllType(allText: String) =
        DepartmentManagementModel(null, allText, true)

    fun generateTextFilter(keyWord: String? = null) {
        // Empty text is stored as null, so a cleared search box removes the keyword criterion
        // rather than matching an empty string.
        dataFilter.keyWord = if (keyWord.isNullOrEmpty()) null else keyWord
        _filter.postValue(dataFilter)
    }

    fun generateDepartmentFilter(departmentManagement: DepartmentManagementModel) {
        dataFilter.department = departmentManagement
        _filter.postValue(dataFilter)
    }

    fun generateDateFilter(fromDate: String? = null, toDate: String? = null) {
        dataFilter.fromDate = if (fromDate.isNullOrEmpty()) null else fromDate
        dataFilter.toDate = if (toDate.isNullOrEmpty()) null else toDate
        _filter.postValue(dataFilter)
    }

    fun validationDateFilterInput(fromDate: String? = null, toDate: String? = null): Boolean {
        // Rejects a pair where one date is non-empty and the other is an empty string. A null
        // counterpart does not match this test and falls through.
        if (fromDate?.isNotEmpty() == true && toDate?.isEmpty() == true || toDate?.isNotEmpty() == true && fromDate?.isEmpty() == true) {
            showWarning(3, R.string.str_error_date_filter_invalid_2)
            return false
        }

        if (!fromDate.isNullOrEmpty() && !toDate.isNullOrEmpty()) {
            // Both dates are parsed as dd/MM/yyyy, and only a start strictly after the end fails.
            // So 01/05/2023 to 01/05/2023 passes, while 10/05/2023 to 01/05/2023 returns false.
            if (fromDate.toDate("dd/MM/yyyy")?.after(toDate.toDate("dd/MM/yyyy")) == true) {
                showWarning(3, R.string.str_error_date_filter_invalid_1)
                return false
            }
        }
        return true
    }
}
