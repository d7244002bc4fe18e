/*
 * Implements the leave-management repository by calling LeaveManagementService and reshaping each
 * Observable for the domain layer. Most methods pass the response through NetworkTransformer,
 * which, judging by the return types, turns an Observable of BaseResponse<T> into an Observable of
 * T. changeStatusLeaving alone reads the response code itself and reports the outcome as a
 * Boolean.
 */
package com.vn.alralin.data.repository.leavemanagement

import com.vn.alralin.data.api.LeaveManagementService
import com.vn.alralin.domain.exception.NetworkStatusCode
import com.vn.alralin.domain.exception.NetworkTransformer
import com.vn.alralin.domain.model.DepartmentManagementModel
import com.vn.alralin.domain.model.EmployeeLeavingDetailModel
import com.vn.alralin.domain.model.EmployeesLeaveModel
import com.vn.alralin.domain.model.LeaveManagementStatusModel
import com.vn.alralin.domain.model.ListResponse
import com.vn.alralin.domain.repository.leavemanagement.LeaveManagementRepository
import com.vn.alralin.domain.request.ChangeLeavingStatusRequest
import com.vn.alralin.domain.request.EmployeesLeaveRequest

import io.reactivex.Observable

/**
 * The service is the only collaborator; each method delegates one call to it and the class keeps
 * no other state.
 */
class LeaveManagementRepositoryImpl(val service: LeaveManagementService) : LeaveManagementRepository {

    override fun getOnLeavesStatus(): Observable<List<LeaveManagementStatusModel>> {
        return service.getOnLeavesStatus()
                .compose(NetworkTransformer())
    }

    override fun getListEmployeesLeave(requestData: EmployeesLeaveRequest): Observable<ListResponse<EmployeesLeaveModel>> {
        return service.getListEmployeesLeave(requestData)
                .compose(NetworkTransformer())
    }

    override fun getDepartmentOfManagement(): Observable<List<DepartmentManagementModel>> {
        return service.getDepartmentOfManagement()
                .compose(NetworkTransformer())
                .map {
                    it.list
                }
    }

    override fun getEmployeeLeavingDetail(leavingId: Int): Observable<EmployeeLeavingDetailModel> {
        return service.getEmployeeLeavingDetail(leavingId)
                .compose(NetworkTransformer())
    }

    override fun getListLeavingHistory(requestData: EmployeesLeaveRequest): Observable<ListResponse<EmployeesLeaveModel>> {
        return service.getListEmployeesLeavingHistory(requestData)
                .compose(NetworkTransformer())
    }

    override fun changeStatusLeaving(requestData: ChangeLeavingStatusRequest): Observable<Boolean> {
        return service.changeStatusLeaving(requestData)
                .flatMap {
                    if (it.code == NetworkStatusCode.SUCCESS.statusCode) {
                        Observable.just(true)
                    } else {
                        Observable.just(false)
                    }
                }
    }
}
