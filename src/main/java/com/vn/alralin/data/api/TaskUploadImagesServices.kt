/*
 * Endpoints for submitting a new task and uploading its files; both return a Retrofit Call that
 * the caller runs, with the result wrapped in BaseResponse.
 */
package com.vn.alralin.data.api

import com.vn.alralin.domain.model.BaseResponse
import com.vn.alralin.domain.model.TaskCreatePostBodyRequest
import com.vn.alralin.domain.model.TaskSubmitResponse
import com.vn.alralin.domain.model.UploadImageResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskUploadImagesServices {

    @POST("task-service/api/taskOperation")
    fun submitCreateTask(@Body  createRequestBody: TaskCreatePostBodyRequest): Call<BaseResponse<TaskSubmitResponse>>

    /**
     * Without an explicit fileType the query sent is fileType=TASK; the body goes out exactly as
     * the caller built it.
     */
    @POST("file-service/api/file/uploads")
    fun uploadFiles(@Query(value = "fileType") fileType: String = "TASK", @Body imageFile: RequestBody): Call<BaseResponse<List<UploadImageResponse>>>
}
