/*
 * Declares leave-management data access: a manager's departments, leave statuses, paged employee
 * leave lists and history, one leave's detail, and status changes. Every method returns an RxJava
 * Observable rather than a direct value.
 */
package com.vn.alralin.domain.repository.leavemanagement

import com.vn.alralin.domain.model.DepartmentManagementModel
import com.vn.alralin.domain.model.EmployeeLeavingDetailModel
import com.vn.alralin.domain.model.EmployeesLeaveModel
import com.vn.alralin.domain.model.LeaveManagementStatusModel
import com.vn.alralin.domain.model.ListResponse
import com.vn.alralin.domain.request.ChangeLeavingStatusRequest
import com.vn.alralin.domain.request.EmployeesLeaveRequest

import io.reactivex.Observable

interface LeaveManagementRepository {
    fun getDepartmentOfManagement(): Observable<List<DepartmentManagementModel>>
    fun getOnLeavesStatus(): Observable<List<LeaveManagementStatusModel>>
    /**
     * Uses the same request type as getListLeavingHistory and yields a ListResponse of the
     * matching leaves.
     */
    fun getListEmployeesLeave(requestData: EmployeesLeaveRequest): Observable<ListResponse<EmployeesLeaveModel>>
    /**
     * Emits a Boolean result for the status change in the request.
     */
    fun changeStatusLeaving(requestData: ChangeLeavingStatusRequest): Observable<Boolean>
    fun getEmployeeLeavingDetail(leavingId: Int): Observable<EmployeeLeavingDetailModel>
    fun getListLeavingHistory(requestData: EmployeesLeaveRequest): Observable<ListResponse<EmployeesLeaveModel>>
}
