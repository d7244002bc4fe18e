/*
 * Registers the leave-management and work view models in a Koin module, each as a factory, so
 * every injection builds a fresh instance and no state is shared.
 */
package vn.alralin.pama.mvvm.di

import org.koin.dsl.module
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.EmployeeLeaveDetailViewModel
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeaveManagementViewModel
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeavingHistoryViewModel
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.ListLeavingViewModel
import vn.alralin.pama.mvvm.presentation.work.create.WorkReportViewModel
import vn.alralin.pama.mvvm.presentation.work.detail.WorkDetailViewModel

val viewModelModule = module {
    factory { EmployeeLeaveDetailViewModel() }
    factory { LeaveManagementViewModel() }
    factory { LeavingHistoryViewModel() }
    factory { ListLeavingViewModel() }
    factory { WorkDetailViewModel() }
    // Both constructor arguments are resolved by type through get(), so matching definitions must
    // exist elsewhere in the Koin graph, or creating this view model fails.
    factory { WorkReportViewModel(get(), get()) }
}
