/*
 * Two task endpoints: reading one task operation's detail as an Observable, and updating a task's
 * status as a Call that the caller must execute or enqueue.
 */
package com.vn.alralin.data.api

import com.vn.alralin.domain.model.BaseResponse
import com.vn.alralin.domain.model.WorkDetailData
import com.vn.alralin.domain.request.ChangeStatusRequest
import com.vn.alralin.domain.request.TaskPayInfo

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TaskDetailServices {

    @GET("task-service/api/taskOperation/{taskId}")
    fun getTaskOperationDetail(@Path("taskId") taskId: String): Observable<BaseResponse<WorkDetailData>>

    /**
     * The access token travels as the access_token query parameter, not as a header.
     */
    @POST("taskCommandService/updateStatus")
    fun updateTaskStatus(@Query("access_token") accessToken: String, @Body dataRequest: ChangeStatusRequest): Call<BaseResponse<TaskPayInfo>>
}
