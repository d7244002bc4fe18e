/*
 * Implements the task-creation operations by wrapping each blocking repository call in
 * Observable.fromCallable, so nothing runs until subscription and any thrown exception arrives as
 * onError. The initial screen data comes from zipping the building and category streams into one
 * TaskRawResponse. Each drill-down lookup and the submit call map to a single repository method,
 * with arguments passed through unchanged.
 */
package vn.alralin.pama.mvvm.presentation.work.usecase

import com.vn.alralin.domain.model.TaskBlock
import com.vn.alralin.domain.model.TaskBuilding
import com.vn.alralin.domain.model.TaskCategory
import com.vn.alralin.domain.model.TaskFloor
import com.vn.alralin.domain.model.TaskRoom
import com.vn.alralin.domain.model.TaskWorkByCategory
import com.vn.alralin.domain.repository.task.CreateTaskRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import vn.alralin.pama.mvvm.presentation.work.create.data.TaskRawResponse

class CreateTaskUseCaseImpl(
    private val repository: CreateTaskRepository
) : CreateTaskUseCase {

    // Loads buildings and task categories together and combines them into one response
    override fun fetchLoadingData(): Observable<TaskRawResponse> {
        // Each fromCallable source emits exactly once, so zip emits one response, and an error in
        // either load fails the whole result. Both loads run synchronously, one after the other,
        // on whatever scheduler the caller subscribes on.
        return Observable.zip(
            getListBuilding(),
            getTaskCategory(),
            BiFunction { building: List<TaskBuilding>, category: List<TaskCategory> ->
                TaskRawResponse(listTaskCategory = category, listTaskBuilding = building)
            }
        )
    }

    override fun getListBuilding(): Observable<List<TaskBuilding>> {
        // The call is deferred, so the repository is queried again on every subscription, with no
        // caching here.
        return Observable.fromCallable {
            repository.getBuildings()
        }
    }

    override fun getTaskCategory(): Observable<List<TaskCategory>> {
        return Observable.fromCallable {
            repository.getTaskCategory()
        }
    }

    override fun getTaskWorkByCategory(category: Int): Observable<List<TaskWorkByCategory>> {
        return Observable.fromCallable {
            repository.getTaskWorkByCategory(category)
        }
    }

    override fun getBlockInBuilding(buildingId: Int): Observable<List<TaskBlock>> {
        return Observable.fromCallable {
            repository.getBlockInBuilding(buildingId)
        }
    }

    override fun getFloorInBlock(blockId: Int): Observable<List<TaskFloor>> {
        return Observable.fromCallable {
            repository.getFloorInBlock(blockId)
        }
    }

    override fun getRoom(
        blockId: Int,
        buildingId: Int,
        floorIndex: Int?
    ): Observable<List<TaskRoom>> {
        return Observable.fromCallable {
            repository.getRoom(blockId, buildingId, floorIndex)
        }
    }

    override fun submitCreateTask(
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
    ): Observable<Boolean> {
        // The repository result is discarded, and true is emitted only after submitCreateTask
        // returns without throwing. Callers therefore never see false and must treat onError as
        // the failure signal.
        return Observable.fromCallable {
            repository.submitCreateTask(
                startTime, finishTime, buildingId, blockId, categoryId, titleId,
                content, note, descriptionPhotos, listingId, floorId
            )
            return@fromCallable true
        }
    }

}
