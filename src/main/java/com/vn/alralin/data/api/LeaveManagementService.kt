/*
 * Retrofit endpoints for reviewing staff leave: status options, filtered and historical leave
 * lists, the departments a manager can pick, one leave's detail, and changing a leave's status.
 * Every method returns an RxJava Observable of a BaseResponse, which LeaveManagementRepositoryImpl
 * unwraps.
 */
package com.vn.alralin.data.api

import com.vn.alralin.domain.model.BaseResponse
import com.vn.alralin.domain.model.DepartmentManagementModel
import com.vn.alralin.domain.model.EmployeeLeavingDetailModel
import com.vn.alralin.domain.model.EmployeesLeaveModel
import com.vn.alralin.domain.model.LeaveManagementStatusModel
import com.vn.alralin.domain.model.ListResponse
import com.vn.alralin.domain.request.ChangeLeavingStatusRequest
import com.vn.alralin.domain.request.EmployeesLeaveRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LeaveManagementService {

    @GET("leaving/status")
    fun getOnLeavesStatus(): Observable<BaseResponse<List<LeaveManagementStatusModel>>>

    /**
     * Shares its request body and response type with getListEmployeesLeavingHistory; only the path
     * differs, filter here and list there.
     */
    @POST("leaving/filter")
    fun getListEmployeesLeave(@Body body: EmployeesLeaveRequest): Observable<BaseResponse<ListResponse<EmployeesLeaveModel>>>

    /**
     * The departments arrive inside a ListResponse; the repository passes on only its list.
     */
    @GET("department/list/suggestion")
    fun getDepartmentOfManagement(): Observable<BaseResponse<ListResponse<DepartmentManagementModel>>>

    /**
     * A leavingId of 7 requests leaving/detail/7.
     */
    @GET("leaving/detail/{leavingId}")
    fun getEmployeeLeavingDetail(@Path("leavingId")leavingId: Int): Observable<BaseResponse<EmployeeLeavingDetailModel>>

    @POST("leaving/list")
    fun getListEmployeesLeavingHistory(@Body body: EmployeesLeaveRequest): Observable<BaseResponse<ListResponse<EmployeesLeaveModel>>>

    /**
     * The payload is left untyped (Any: Retrofit refuses a wildcard) because the repository reads
     * only the response code.
     */
    @PUT("leaving/change-status")
    fun changeStatusLeaving(@Body body: ChangeLeavingStatusRequest): Observable<BaseResponse<Any>>
}
