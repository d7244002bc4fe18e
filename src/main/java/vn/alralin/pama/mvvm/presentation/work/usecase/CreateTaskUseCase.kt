/*
 * Declares the reactive operations a task-creation screen needs: load the building and category
 * lists up front, drill down from building to block, floor and room, list the work items for a
 * category, then submit the new task. Each returns an Observable, so callers choose threads and
 * handle errors through their subscription.
 */
package vn.alralin.pama.mvvm.presentation.work.usecase

import com.vn.alralin.domain.model.TaskBlock
import com.vn.alralin.domain.model.TaskBuilding
import com.vn.alralin.domain.model.TaskCategory
import com.vn.alralin.domain.model.TaskFloor
import com.vn.alralin.domain.model.TaskRoom
import com.vn.alralin.domain.model.TaskWorkByCategory

import io.reactivex.Observable

import vn.alralin.pama.mvvm.presentation.work.create.data.TaskRawResponse

interface CreateTaskUseCase {

    fun fetchLoadingData(): Observable<TaskRawResponse>
    fun getListBuilding(): Observable<List<TaskBuilding>>
    fun getTaskCategory(): Observable<List<TaskCategory>>
    fun getTaskWorkByCategory(category: Int): Observable<List<TaskWorkByCategory>>
    fun getBlockInBuilding(buildingId: Int): Observable<List<TaskBlock>>
    fun getFloorInBlock(blockId: Int): Observable<List<TaskFloor>>
    /**
     * floorIndex may be null, unlike the two required ids; the implementation decides what a null
     * floor means for the room lookup.
     */
    fun getRoom(
        blockId: Int,
        buildingId: Int,
        floorIndex: Int?,
    ): Observable<List<TaskRoom>>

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
    ): Observable<Boolean>
}
