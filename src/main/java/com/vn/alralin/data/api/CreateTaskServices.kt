/*
 * Retrofit endpoints used while composing a task: lookups of buildings, blocks, floors, rooms,
 * task categories and the titles under a category, plus loading a document for editing. Most
 * methods return a Retrofit Call that the caller must execute or enqueue itself, while
 * getTaskDocumentDetail returns an RxJava Observable. Every payload is wrapped in BaseResponse, so
 * callers check its code before reading it.
 */
package com.vn.alralin.data.api

import com.vn.alralin.domain.model.BaseResponse
import com.vn.alralin.domain.model.DocumentDetail
import com.vn.alralin.domain.model.TaskBlock
import com.vn.alralin.domain.model.TaskBuildingListResponse
import com.vn.alralin.domain.model.TaskCategoryListResponse
import com.vn.alralin.domain.model.TaskFloorListResponse
import com.vn.alralin.domain.model.TaskRoom
import com.vn.alralin.domain.model.TaskRoomRequest
import com.vn.alralin.domain.model.TaskWorkByCategoryListResponse

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CreateTaskServices {

    /**
     * The id is put into the path, so buildingId 12 requests buildings/selectbox-block/12 relative
     * to the base URL.
     */
    @GET("buildings/selectbox-block/{buildingId}")
    fun getBlockInBuilding(@Path("buildingId")buildingId: Int): Call<BaseResponse<List<TaskBlock>>>

    @GET("taskCategory/operation")
    fun getListTaskCategory(): Call<BaseResponse<TaskCategoryListResponse>>

    @GET("taskTitle/category/{categoryId}")
    fun getListTaskWorkByCategory(@Path("categoryId")categoryId: Int): Call<BaseResponse<TaskWorkByCategoryListResponse>>

    @POST("listings/suggestions")
    fun getRoom(@Body  roomRequest: TaskRoomRequest): Call<BaseResponse<List<TaskRoom>>>

    @GET("buildings/blocks/{blockId}/floors-name")
    fun getFloorInBlock(@Path("blockId")blockId: Int): Call<BaseResponse<TaskFloorListResponse>>

    /**
     * Called with no argument, this posts an empty map as the body.
     */
    @POST("buildings")
    fun getBuildings(@Body  buildingIds: Map<String, Int> = mapOf()): Call<BaseResponse<TaskBuildingListResponse>>

    @GET("document/edit/{documentId}")
    fun getTaskDocumentDetail(@Path("documentId")documentId: String): Observable<BaseResponse<DocumentDetail>>
}
