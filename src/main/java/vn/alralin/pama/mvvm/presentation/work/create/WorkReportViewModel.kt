/*
 * Backs a work-report creation screen: it keeps the user's input (images, start and end times,
 * text) in a ReportData and keeps the pickable lists with their selected indexes in one
 * TaskRawResponse LiveData. fetchData loads the first lists, and each later fetch reads the
 * current selection to request a dependent list, then publishes a copy with the downstream
 * selections reset to -1. validate checks times and the work selection. submitCreateTask turns the
 * chosen indexes into ids, resizes and uploads the images, then submits the task. Every
 * subscription is passed to autoDispose with the shared disposable.
 */
package vn.alralin.pama.mvvm.presentation.work.create

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import org.koin.core.component.inject
import vn.alralin.pama.mvvm.presentation.base.CoreViewModel
import vn.alralin.pama.mvvm.presentation.base.constant.ViewState
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.observableTransformer
import vn.alralin.pama.mvvm.presentation.work.create.data.ReportData
import vn.alralin.pama.mvvm.presentation.work.create.data.TaskRawResponse
import vn.alralin.pama.mvvm.presentation.work.usecase.CreateTaskUseCase
import vn.alralin.pama.utils.FileUtil
import com.vn.alralin.domain.usecase.UploadImageUseCase
import java.io.File

/**
 * The use cases come through the constructor, while the Context comes from Koin.
 */
class WorkReportViewModel(
    private val createTaskUseCase: CreateTaskUseCase,
    private val uploadImageUseCase: UploadImageUseCase
) : CoreViewModel() {

    /**
     * The Context is only used when images are resized in submitCreateTask.
     */
    private val context: Context by inject()
    /**
     * Created on first access; the setters below change its fields in place.
     */
    val dataReport: ReportData by lazy { ReportData() }
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState> = _viewState


    /**
     * Holds every selection list and chosen index; fetches replace the value with a copy instead
     * of changing it, so observers get a new emission.
     */
    private val _taskListingData = MutableLiveData<TaskRawResponse>()
    val taskListingData: LiveData<TaskRawResponse>
        get() = _taskListingData


    fun setListImage(list: List<String>?) {
        // A null list is ignored; new paths are added after the existing ones.
        list?.let {
            dataReport.listImages = dataReport.listImages.toMutableList().apply { addAll(it) }
        }
    }

    fun removeImage(index: Int) {
        // The index must be within 0 until size, or removeAt throws IndexOutOfBoundsException.
        val muArrayImages = dataReport.listImages.toMutableList()
        muArrayImages.removeAt(index)
        dataReport.listImages = muArrayImages
    }


    fun setStartTime(time: Long) {
        dataReport.timeStart = time
    }


    fun setEndTime(time: Long) {
        dataReport.timeEnd = time
    }


    // null: start time after end time; false: category or work not selected
    fun validate(): Boolean? {
        // Equal times pass this check; for example, start 1000 and end 1000 goes on to the
        // selection checks.
        if (dataReport.timeStart > dataReport.timeEnd) {
            return null
        }

        // A missing LiveData value and the index -1 both count as not selected.
        if ((_taskListingData.value?.selectedTaskCategory ?: -1) == -1) {
            return false
        }


        if ((_taskListingData.value?.selectedTaskWorkByCategory ?: -1) == -1) {
            return false
        }

        // Building, block, floor and room are not checked, so they may still be unset at submit.
        return true
    }


    fun fetchData() {
        // Loading is published first; the success or error callback then replaces it.
        _viewState.value = ViewState.StateLoading
        createTaskUseCase.fetchLoadingData()
            .compose(observableTransformer())
            .subscribe({
                // Replaces the whole value, including every selected index it carries.
                _taskListingData.value = it
                _viewState.value = ViewState.StateSuccess
            }, {
                _viewState.value = ViewState.StateError(it)
            })
            .autoDispose(disposable)
    }


    fun fetchWorkByTaskCategory() {
        // Returns silently if nothing is loaded or no category is selected; getOrNull also returns
        // for -1 or any index out of range.
        val selectedOrd = _taskListingData.value?.selectedTaskCategory ?: return
        val categoryId = _taskListingData.value?.listTaskCategory?.getOrNull(
            selectedOrd
        )?.taskCategoryId ?: return

        createTaskUseCase.getTaskWorkByCategory(categoryId)
            .compose(observableTransformer())
            .subscribe({
                // The selection is reset to -1 because the old index would point into the new
                // list.
                val rawResponse = _taskListingData.value?.copy(
                    listTaskWorkByCategory = it,
                    selectedTaskWorkByCategory = -1
                )
                _taskListingData.value = rawResponse!!

            }, { err ->
                _taskListingData.value?.let { data ->
                    _taskListingData.value = data.copy(listTaskWorkByCategory = null, selectedTaskWorkByCategory = -1)
                }
                showError(err.message)
            })
            .autoDispose(disposable)
    }


    fun fetchBlockInBuilding() {
        val selectedOrd = _taskListingData.value?.selectedBuilding ?: return
        val id = _taskListingData.value?.listTaskBuilding?.getOrNull(
            selectedOrd
        )?.buildingId ?: return

        createTaskUseCase.getBlockInBuilding(id)
            .compose(observableTransformer())
            .subscribe({
                // A new block list also clears floors and rooms, since those depend on the block.
                val rawResponse = _taskListingData.value?.copy(
                    listBlockBuilding = it,
                    selectedBlock = -1,
                    listFloor = null,
                    selectedFloor = -1,
                    listRoom = null,
                    selectedRoom = -1
                )
                _taskListingData.value = rawResponse!!
            }, { err ->
                _taskListingData.value?.let { data ->
                    _taskListingData.value = data.copy(
                        listBlockBuilding = null,
                        selectedBlock = -1,
                        listFloor = null,
                        selectedFloor = -1,
                        listRoom = null,
                        selectedRoom = -1
                    )
                }
                showError(err.message)
            })
            .autoDispose(disposable)
    }


    /**
     * The floor and room requests run side by side; each callback copies the value current when it
     * arrives and only overwrites its own list and selection.
     */
    fun fetchAllFloorAndRoom() {
        // get Floor
        val selectedOrdBuilding = _taskListingData.value?.selectedBuilding ?: return
        // The building id is only needed for the room request below.
        val idBuilding = _taskListingData.value?.listTaskBuilding?.getOrNull(
            selectedOrdBuilding
        )?.buildingId ?: return

        val selectedBlock = _taskListingData.value?.selectedBlock ?: return
        val idBlock = _taskListingData.value?.listBlockBuilding?.getOrNull(
            selectedBlock
        )?.id ?: return


        createTaskUseCase.getFloorInBlock(idBlock)
            .compose(observableTransformer())
            .subscribe({
                val rawResponse = _taskListingData.value?.copy(
                    listFloor = it,
                    selectedFloor = -1
                )
                _taskListingData.value = rawResponse!!

            }, { err ->
                _taskListingData.value?.let { data ->
                    _taskListingData.value = data.copy(listFloor = null, selectedFloor = -1)
                }
                showError(err.message)
            })
            .autoDispose(disposable)

        // get Room
        createTaskUseCase.getRoom(idBlock, idBuilding, null)
            .compose(observableTransformer())
            .subscribe({
                val rawResponse = _taskListingData.value?.copy(
                    listRoom = it,
                    selectedRoom = -1
                )
                _taskListingData.value = rawResponse!!

            }, { err ->
                _taskListingData.value?.let { data ->
                    _taskListingData.value = data.copy(listRoom = null, selectedRoom = -1)
                }
                showError(err.message)
            })
            .autoDispose(disposable)

    }


    fun fetchRoomInFloor() {
        val selectedFloor = _taskListingData.value?.selectedFloor ?: return
        // The floor's floorIndex filters rooms here, while submitCreateTask sends the floor's id.
        val idFloor = _taskListingData.value?.listFloor?.getOrNull(
            selectedFloor
        )?.floorIndex ?: return

        // Building and block come from the chosen floor entry, not from the building and block
        // selections.
        val building = _taskListingData.value?.listFloor?.getOrNull(
            selectedFloor
        )?.buildingId ?: return


        val idBlock = _taskListingData.value?.listFloor?.getOrNull(
            selectedFloor
        )?.blockId ?: return


        createTaskUseCase.getRoom(idBlock, building, idFloor)
            .compose(observableTransformer())
            .subscribe({
                val rawResponse = _taskListingData.value?.copy(
                    listRoom = it,
                    selectedRoom = -1
                )
                _taskListingData.value = rawResponse!!

            }, { err ->
                _taskListingData.value?.let { data ->
                    _taskListingData.value = data.copy(listRoom = null, selectedRoom = -1)
                }
                showError(err.message)
            })
            .autoDispose(disposable)
    }

    fun submitCreateTask() {
        // Location fields are optional: an unset index of -1 makes getOrNull return null, so the
        // task is sent without that id.
        val selectedFloor = _taskListingData.value?.selectedFloor ?: -1
        val idFloor = _taskListingData.value?.listFloor?.getOrNull(
            selectedFloor
        )?.id

        val selectedBuilding = _taskListingData.value?.selectedBuilding ?: -1
        val idBuilding = _taskListingData.value?.listTaskBuilding?.getOrNull(
            selectedBuilding
        )?.buildingId

        val selectedBlock = _taskListingData.value?.selectedBlock ?: -1
        val idBuildingBlock = _taskListingData.value?.listBlockBuilding?.getOrNull(
            selectedBlock
        )?.id

        val selectedRoom = _taskListingData.value?.selectedRoom ?: -1
        val idBuildingRoom = _taskListingData.value?.listRoom?.getOrNull(
            selectedRoom
        )?.id


        // A work item is required; without one the method returns silently, and the category id is
        // taken from the work item, not from the category selection.
        val selectedOrd = _taskListingData.value?.selectedTaskWorkByCategory ?: -1
        val titleId = _taskListingData.value?.listTaskWorkByCategory?.getOrNull(
            selectedOrd
        )?.taskTitleId ?: return

        val categoryId = _taskListingData.value?.listTaskWorkByCategory?.getOrNull(
            selectedOrd
        )?.taskCategoryId ?: return


        // Each path is resized into a file named with the current time and its index, so the
        // second image ends in "_1.jpg". The files are then uploaded, and the list the upload
        // returns is sent along with the task.
        Observable.just(dataReport.listImages)
            .map { listImages ->
                val listCommutedImages = listImages.mapIndexed { index: Int, it: String ->
                    File(
                        FileUtil.resizeAndCompressImageBeforeSend(
                            context, it,
                            "/PAMA${System.currentTimeMillis()}_$index.jpg"
                        )
                    )
                }
                return@map listCommutedImages
            }
            .flatMap { listImages ->
                return@flatMap uploadImageUseCase.uploadImages(listImages)
            }
            .flatMap { listImages ->
                return@flatMap createTaskUseCase.submitCreateTask(
                    dataReport.timeStart,
                    dataReport.timeEnd,
                    idBuilding,
                    idBuildingBlock,
                    categoryId,
                    titleId,
                    dataReport.description?.toString(),
                    dataReport.note?.toString(),
                    listImages,
                    idBuildingRoom,
                    idFloor
                )
            }
            .compose(observableTransformer())
            .doOnSubscribe {
                // Loading is shown once the chain is subscribed, before the images are resized.
                loading(true)
            }
            .subscribe({
                // Loading is cleared on both the success and the error path.
                loading(false)
                showSuccess("")
            }, {
                loading(false)
                showError(it.message)
            })
            .autoDispose(disposable)


    }
}
