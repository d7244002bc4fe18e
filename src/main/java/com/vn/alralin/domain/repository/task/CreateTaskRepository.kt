/*
 * Declares the data access behind creating a task: a location hierarchy of buildings, blocks,
 * floors and rooms, task categories with their titles, submission, and document detail. The
 * lookups and the submit are blocking calls declared to throw Exception, while getDocumentDetail
 * alone returns an Observable.
 */
package com.vn.alralin.domain.repository.task

import com.vn.alralin.domain.model.DocumentDetail
import com.vn.alralin.domain.model.TaskBlock
import com.vn.alralin.domain.model.TaskBuilding
import com.vn.alralin.domain.model.TaskCategory
import com.vn.alralin.domain.model.TaskFloor
import com.vn.alralin.domain.model.TaskRoom
import com.vn.alralin.domain.model.TaskWorkByCategory

import io.reactivex.Observable

interface CreateTaskRepository {
    @Throws(Exception::class)
    fun getBuildings() : List<TaskBuilding>
    @Throws(Exception::class)
    fun getBlockInBuilding(buildingId: Int) : List<TaskBlock>
    @Throws(Exception::class)
    fun getFloorInBlock(blockId: Int) : List<TaskFloor>
    /**
     * floorIndex is nullable, and blockId comes before buildingId, the reverse of their order in
     * submitCreateTask.
     */
    @Throws(Exception::class)
    fun getRoom(blockId: Int, buildingId: Int, floorIndex: Int?) : List<TaskRoom>
    @Throws(Exception::class)
    fun getTaskCategory() : List<TaskCategory>
    @Throws(Exception::class)
    fun getTaskWorkByCategory(categoryId: Int) : List<TaskWorkByCategory>
    /**
     * startTime and finishTime are Long values; buildingId, blockId, listingId and floorId are
     * nullable, while categoryId and titleId are required.
     */
    @Throws(Exception::class)
    fun submitCreateTask(
            startTime: Long,
            finishTime: Long,
            buildingId: Int?,
            blockId: Int?,
            categoryId: Int,
            titleId: Int,
            content: String?,
            note: String?,
            descriptionPhotos: List<String>?,
            listingId: Int?,
            floorId: Int?
    ) : Boolean

    fun getDocumentDetail(documentId: String): Observable<DocumentDetail>
}
