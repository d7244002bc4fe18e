/*
 * Backs the task-creation screens with server calls. It offers one stream lookup of a document and
 * synchronous lookups of buildings, blocks, floors, rooms, task categories and works, plus the
 * final create submission. Each synchronous method runs in the same order: execute the request,
 * take the body, pass it to the inherited networkTransform, then read the payload. Lookups use
 * createServices, while the create request goes through uploadImagesServices.
 */
package com.vn.alralin.data.repository.task

import com.vn.alralin.data.api.CreateTaskServices
import com.vn.alralin.data.api.TaskUploadImagesServices
import com.vn.alralin.data.repository.BaseRepository
import com.vn.alralin.domain.exception.NetworkTransformer
import com.vn.alralin.domain.model.DocumentDetail
import com.vn.alralin.domain.model.TaskBlock
import com.vn.alralin.domain.model.TaskBuilding
import com.vn.alralin.domain.model.TaskCategory
import com.vn.alralin.domain.model.TaskCreatePostBodyRequest
import com.vn.alralin.domain.model.TaskCreatePostBuildingBlock
import com.vn.alralin.domain.model.TaskFloor
import com.vn.alralin.domain.model.TaskRoom
import com.vn.alralin.domain.model.TaskRoomRequest
import com.vn.alralin.domain.model.TaskWorkByCategory
import com.vn.alralin.domain.repository.task.CreateTaskRepository

import io.reactivex.Observable

class CreateTaskRepositoryImpl(
        private val createServices: CreateTaskServices,
        private val uploadImagesServices: TaskUploadImagesServices
) : BaseRepository(), CreateTaskRepository {

    /**
     * Unlike the list lookups, this returns a stream. NetworkTransformer unwraps the envelope into
     * the document on code 200 and fails the stream on any other code.
     */
    override fun getDocumentDetail(documentId: String): Observable<DocumentDetail> {
        return createServices.getTaskDocumentDetail(documentId)
                .compose(NetworkTransformer())
    }

    override fun getBuildings(): List<TaskBuilding> {
        val resp = createServices.getBuildings().execute()
        val body = resp.body()
        networkTransform(body)
        // orEmpty covers a null body, null data or null list alike, so callers get an empty list
        // rather than null.
        return body?.data?.list.orEmpty()
    }

    override fun getTaskCategory(): List<TaskCategory> {
        val resp = createServices.getListTaskCategory().execute()
        val body = resp.body()
        networkTransform(body)
        return body?.data?.list.orEmpty()
    }

    override fun getTaskWorkByCategory(categoryId: Int): List<TaskWorkByCategory> {
        val resp = createServices.getListTaskWorkByCategory(categoryId).execute()
        val body = resp.body()
        networkTransform(body)
        return body?.data?.list.orEmpty()
    }

    override fun getBlockInBuilding(buildingId: Int): List<TaskBlock> {
        val resp = createServices.getBlockInBuilding(buildingId).execute()
        val body = resp.body()
        networkTransform(body)
        // Here data is itself the list, with no list wrapper, unlike buildings, categories and
        // floors.
        return body?.data.orEmpty()
    }

    override fun getFloorInBlock(blockId: Int): List<TaskFloor> {
        val resp = createServices.getFloorInBlock(blockId).execute()
        val body = resp.body()
        networkTransform(body)
        return body?.data?.list.orEmpty()
    }

    override fun getRoom(blockId: Int, buildingId: Int, floorIndex: Int?): List<TaskRoom> {
        // TaskRoomRequest takes building, block and floor positionally, which reverses this
        // method's first two parameters. floorIndex may be null.
        val requestBody = TaskRoomRequest(buildingId, blockId, floorIndex)
        val resp = createServices.getRoom(requestBody).execute()
        val body = resp.body()
        networkTransform(body)
        return body?.data.orEmpty()
    }

    override fun submitCreateTask(startTime: Long,
                                  finishTime: Long,
                                  buildingId: Int?,
                                  blockId: Int?,
                                  categoryId: Int,
                                  titleId: Int,
                                  content: String?,
                                  note: String?,
                                  descriptionPhotos: List<String>?,
                                  listingId: Int?,
                                  floorId: Int?): Boolean {
        // a building block is only sent when a building is chosen
        var block: TaskCreatePostBuildingBlock? = null
        if (buildingId != null) {
            // With buildingId 5 and blockId 7 this gives one entry (5, [7]), and with blockId null
            // it gives (5, []). With buildingId null, buildingBlockIds is empty even if blockId is
            // set.
            block = TaskCreatePostBuildingBlock(buildingId, blockId?.let { arrayListOf(it) } ?: arrayListOf())
        }
        val alralinBlockIds = block?.let { arrayListOf(it) } ?: arrayListOf()
        // note is sent as comment. photos become a mutable copy, or stay null when none are given.
        val bodyRequest = TaskCreatePostBodyRequest(startTime, finishTime, buildingBlockIds = alralinBlockIds, categoryId = categoryId, titleId = titleId, content = content, comment = note, photos = descriptionPhotos?.toMutableList(), listingId = listingId, floorId = floorId)
        val resp = uploadImagesServices.submitCreateTask(bodyRequest).execute()
        val body = resp.body()
        networkTransform(body)
        // The response payload is never read, so true is returned whenever networkTransform(body)
        // returns.
        return true
    }
}
