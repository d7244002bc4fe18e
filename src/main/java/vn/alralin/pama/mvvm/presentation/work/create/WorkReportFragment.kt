/*
 * Renders a work-report form as an Epoxy list and writes the user's choices into a view model
 * shared with the host activity. buildHolder lays out the form in display order, reading the
 * current selections and lists from taskListingData and dataReport on every build. Selections are
 * stored by mutating the LiveData value in place, which emits nothing, so each handler calls
 * requestModelBuild itself. Several dropdowns form a chain where a new choice triggers a fetch for
 * the next level: task category to work, then building to block to floor to room. Images are shown
 * in a nested strip built by buildStripImagesHolder, and the save button routes through validate
 * before submitting.
 */
package vn.alralin.pama.mvvm.presentation.work.create

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentWorkReportBinding
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.base.constant.ViewState
import vn.alralin.pama.mvvm.presentation.work.epoxy.StripImageController
import vn.alralin.pama.mvvm.presentation.work.epoxy.StripImageEpoxyBuilder
import vn.alralin.pama.mvvm.presentation.work.epoxy.WorkReportController
import vn.alralin.pama.mvvm.presentation.work.epoxy.WorkReportEpoxyBuilder
import vn.alralin.pama.mvvm.presentation.work.holder.ActionButtonEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.DescriptionTextEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.DropdownTextEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.EditInputTextEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.EditNoteEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.MultiDropdownTextEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.PickDateTimeEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.SpacingVerticalEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.StripHorizontalEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.TitleClickableEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.TitleEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.child.StripImagePickEpoxyModel_
import vn.alralin.pama.mvvm.presentation.work.holder.child.StripImageThumbnailEpoxyModel_
import vn.alralin.pama.utils.AlertDialogHelper
import vn.alralin.pama.utils.DateTimePickerUtil
import vn.alralin.pama.utils.PickImageUtil

/**
 * Implements both builder interfaces so that the outer form controller and the nested image-strip
 * controller can each be handed this fragment.
 */
class WorkReportFragment : CoreFragment<FragmentWorkReportBinding>(R.layout.fragment_work_report),
    WorkReportEpoxyBuilder, StripImageEpoxyBuilder<String> {
    /**
     * Kept as a lambda so requireActivity runs only when Koin resolves the lazy view model, after
     * the fragment is attached. Scoping to the activity lets other fragments of that activity
     * share the same report state.
     */
    private val viewModelOwner = { ViewModelOwner.from(this.requireActivity(), this.requireActivity()) }
    private val viewModel: WorkReportViewModel by sharedViewModel(owner = viewModelOwner)
    /**
     * Receives this fragment as its WorkReportEpoxyBuilder; every requestModelBuild in this class
     * re-runs the form build against the current view-model state.
     */
    private val controller = WorkReportController(this)
    /**
     * Picked URLs are added to the report's image list. Nothing observes that list, so the models are
     * rebuilt by hand.
     */
    private val pickImageUtil = PickImageUtil(this) { imageUrls ->
        viewModel.setListImage(imageUrls?.toMutableList())
        controller.requestModelBuild()
    }

    override fun onViewEvent() {
        // The controller is attached before any observer fires, so the first emission has a list
        // to render into.
        binding.recyclerView.setController(controller)
        // Rebuilds only when a new taskListingData value is emitted, such as after a fetch;
        // in-place selection changes need the manual rebuilds in the handlers.
        observer(viewModel.taskListingData) {
            controller.requestModelBuild()
        }

        observer(viewModel.viewState) {
            when (it) {
                is ViewState.StateLoading -> {
                    updateViewState(true, false, false)
                }
                is ViewState.StateError -> {
                    updateViewState(false, true, false)
                }
                is ViewState.StateSuccess -> {
                    updateViewState(false, false, true)
                }
            }
        }
    }

    /**
     * With an activity-scoped view model the data may already be loaded when the fragment is
     * recreated; in that case the content is shown directly and no refetch is made.
     */
    override fun onData() {
        if (viewModel.taskListingData.value != null) {
            updateViewState(false, false, true)
        } else {
            viewModel.fetchData()
        }
    }

    /**
     * Each caller passes exactly one true, so only one of spinner, empty view or list is visible
     * at a time.
     */
    private fun updateViewState(loading: Boolean, error: Boolean, content: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.emptyDataView.visibility = if (error) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (content) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Pixel sizes are read from dimension resources on each build and used by the spacer models;
     * the returned order is the on-screen order.
     */
    override fun buildHolder(): List<EpoxyModelWithHolder<*>> {
        val dp12 = resources.getDimensionPixelSize(R.dimen.dp12)
        val dp10 = resources.getDimensionPixelSize(R.dimen.dp10)
        val dp6 = resources.getDimensionPixelSize(R.dimen.dp6)
        val dp20 = resources.getDimensionPixelSize(R.dimen.dp20)

        return arrayListOf(
            TitleEpoxyModel_()
                .id("TITLE_TYPE_ALL")
                .text(getString(R.string.type_of_work_title)),
            DropdownTextEpoxyModel_()
                .id("DROp_TYPE")
                .text(getString(R.string.work_choose_type))
                .currentSelected(viewModel.taskListingData.value?.selectedTaskCategory ?: -1)
                .onItemSelected { position ->
                    val previousSelection = viewModel.taskListingData.value?.selectedTaskCategory ?: -1
                    // Reselecting the same category does nothing; for example, moving from 2 to 3
                    // stores 3, redraws and fetches the work list for the new category, while
                    // picking 2 again skips all of it.
                    if (previousSelection != position) {
                        // Assigning a field on the current value does not notify observers, which
                        // is why the rebuild is requested on the next line. If the value is null,
                        // the assignment is skipped but the rebuild and fetch still run.
                        viewModel.taskListingData.value?.selectedTaskCategory = position
                        controller.requestModelBuild()
                        viewModel.fetchWorkByTaskCategory()
                    }
                }
                .listData(viewModel.taskListingData.value?.listTaskCategory?.map {
                    it.taskCategoryName
                }),
            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),
            TitleEpoxyModel_()
                .id("TITLE_CATEGORY")
                .text(getString(R.string.work_title_detail)),
            DropdownTextEpoxyModel_()
                .id("DROp_WORK")
                .text(getString(R.string.work_choose_type))
                .currentSelected(viewModel.taskListingData.value?.selectedTaskWorkByCategory ?: -1)
                .onItemSelected { position ->
                    viewModel.taskListingData.value?.selectedTaskWorkByCategory = position
                    controller.requestModelBuild()
                }
                .listData(viewModel.taskListingData.value?.listTaskWorkByCategory?.map {
                    it.taskTitle
                }),
            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),
            TitleEpoxyModel_()
                .id("TITLE_DES")
                .text(getString(R.string.description)),
            EditInputTextEpoxyModel_()
                .id("EDIT_DESCRIPTION")
                .hint(getString(R.string.work_input_description_hint))
                .onTextChanged {
                    // Each keystroke is copied into dataReport without a rebuild, so the field is
                    // not rebound while the user types.
                    viewModel.dataReport.description = it
                },
            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),
            TitleEpoxyModel_()
                .id("TITLE_PLACE")
                .text(getString(R.string.work_title_place)),
            DropdownTextEpoxyModel_()
                .id("DROP_HOME")
                .text(getString(R.string.work_choose_apartment))
                .currentSelected(viewModel.taskListingData.value?.selectedBuilding ?: -1)
                .onItemSelected { position ->
                    val previousSelection = viewModel.taskListingData.value?.selectedBuilding ?: -1
                    // A new building choice triggers fetchBlockInBuilding for the block dropdown
                    // below; reselecting the same building leaves the current blocks alone.
                    if (previousSelection != position) {
                        viewModel.taskListingData.value?.selectedBuilding = position
                        controller.requestModelBuild()
                        viewModel.fetchBlockInBuilding()
                    }
                }
                .listData(viewModel.taskListingData.value?.listTaskBuilding?.map {
                    it.buildingName
                }),
            SpacingVerticalEpoxyModel_()
                .id("SPACING10")
                .spacing(dp10),
            DropdownTextEpoxyModel_()
                .id("DROP_BLOCK")
                .text(getString(R.string.work_choose_block))
                .currentSelected(viewModel.taskListingData.value?.selectedBlock ?: -1)
                .onItemSelected { position ->
                    val previousSelection = viewModel.taskListingData.value?.selectedBlock ?: -1
                    // A new block triggers fetchAllFloorAndRoom, which feeds the floor and room
                    // lists of the paired dropdown below.
                    if (previousSelection != position) {
                        viewModel.taskListingData.value?.selectedBlock = position
                        controller.requestModelBuild()
                        viewModel.fetchAllFloorAndRoom()
                    }

                }
                .listData(viewModel.taskListingData.value?.listBlockBuilding?.map {
                    it.value
                }),
            SpacingVerticalEpoxyModel_()
                .id("SPACING10")
                .spacing(dp10),
            MultiDropdownTextEpoxyModel_()
                .id("MULTI")
                .textLeft(getString(R.string.work_choose_floor))
                .currentSelectedLeft(viewModel.taskListingData.value?.selectedFloor ?: -1)
                .listDataLeft(viewModel.taskListingData.value?.listFloor?.map {
                    it.floorName
                })
                .onItemSelectedLeft { position ->
                    val previousSelection = viewModel.taskListingData.value?.selectedFloor ?: -1
                    // A new floor triggers fetchRoomInFloor for the right-hand room list; the room
                    // choice itself only stores and redraws.
                    if (previousSelection != position) {
                        viewModel.taskListingData.value?.selectedFloor = position
                        controller.requestModelBuild()
                        viewModel.fetchRoomInFloor()
                    }
                }
                .textRight(getString(R.string.work_choose_room))
                .currentSelectedRight(viewModel.taskListingData.value?.selectedRoom ?: -1)
                .listDataRight(viewModel.taskListingData.value?.listRoom?.map {
                    it.value
                })
                .onItemSelectedRight { position ->
                    viewModel.taskListingData.value?.selectedRoom = position
                    controller.requestModelBuild()
                },
            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),
            TitleEpoxyModel_()
                .id("TITLE_TIME")
                .text(getString(R.string.work_time_begin_title)),
            SpacingVerticalEpoxyModel_()
                .id("SPACING6")
                .spacing(dp6),
            buildDateTimeHolder(),
            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),
            TitleEpoxyModel_()
                .id("TITLE_STATUS")
                .text(getString(R.string.work_status_title)),
            DescriptionTextEpoxyModel_()
                .id("TYPE_STATUS")
                .text(getString(R.string.work_status_done)),
            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),

            TitleClickableEpoxyModel_()
                .id("IMAGE_TITLE")
                .text(getString(R.string.work_pick_image_title))
                .onClick {
                    // Shows an information dialog with no title about the image limit; it changes
                    // no state.
                    AlertDialogHelper.show(
                        requireContext(),
                        null,
                        getString(R.string.work_maximum_image_info),
                        getString(R.string.title_close)
                    )
                },
            SpacingVerticalEpoxyModel_()
                .id("SPACING6")
                .spacing(dp6),

            StripHorizontalEpoxyModel_(StripImageController(this@WorkReportFragment))
                .id("PICK_IMAGE")
                .listImage(viewModel.dataReport.listImages),

            SpacingVerticalEpoxyModel_()
                .id("SPACING12")
                .spacing(dp12),

            TitleEpoxyModel_()
                .id("TITLE_NOTE")
                .text(getString(R.string.work_pick_note_title)),
            EditNoteEpoxyModel_()
                .id("EDIT_NOTE")
                .hint(getString(R.string.work_pick_note_input_hint))
                .onTextChanged {
                    viewModel.dataReport.note = it
                },
            SpacingVerticalEpoxyModel_()
                .id("SPACING20")
                .spacing(dp20),

            ActionButtonEpoxyModel_()
                .id("BOTTOM_ACTION")
                .textLeft(getString(R.string.work_action_close))
                .onLeftClick {
                    // Close delegates to the activity's back handling rather than popping this
                    // fragment directly.
                    requireActivity().onBackPressed()
                }
                .textRight(getString(R.string.work_action_save))
                .onRightClick {
                    // validate returns a nullable Boolean with three outcomes: true submits the
                    // task, false shows the general validation message, and null falls through to
                    // the date error dialog.
                    val result = viewModel.validate()
                    result?.let {
                        if (it) {
                            viewModel.submitCreateTask()
                        } else {
                            AlertDialogHelper.show(
                                requireContext(),
                                null,
                                getString(R.string.work_validate_message),
                                getString(R.string.title_close)
                            )
                        }
                    } ?: run {
                        showDialogErrorDate()
                    }
                }
        )
    }

    /**
     * Always emits the picker tile first, then one thumbnail per URL in list order; a null or
     * empty list yields only the picker.
     */
    override fun buildStripImagesHolder(listImage: List<String>?): List<EpoxyModelWithHolder<*>> {
        val models = mutableListOf<EpoxyModelWithHolder<*>>()
        models.add(StripImagePickEpoxyModel_()
            .id("STRIP_PICKER")
            .onClick {
                // at most 5 images in total
                val restSlot = 5 - viewModel.dataReport.listImages.size
                pickImageUtil.requestPickImage(restSlot)
            })

        listImage?.let {
            it.forEachIndexed { index, url ->
                models.add(
                    StripImageThumbnailEpoxyModel_()
                        .id("THUMB$index")
                        .imageUrl(url)
                        .onRemoveClick {
                            // The index is captured when the models are built. The rebuild
                            // renumbers the ids, so after removing THUMB1 of three, the former
                            // THUMB2 becomes THUMB1.
                            viewModel.removeImage(index)
                            controller.requestModelBuild()
                        }
                )
            }
        }
        return models
    }

    /**
     * Both labels are formatted from dataReport on every build, so they show the latest stored
     * start and end times.
     */
    private fun buildDateTimeHolder(): PickDateTimeEpoxyModel_ {
        return PickDateTimeEpoxyModel_()
            .id("PICK_TIME")
            .textStartDate(DateTimePickerUtil.toHumanDate(viewModel.dataReport.timeStart))
            .onStartDateClick {
                // Stores the picked start time and redraws so the label updates; the start time is
                // not checked against the current end time.
                DateTimePickerUtil.pickDateTime(requireContext(), 0) {
                    viewModel.setStartTime(it.toLong())
                    controller.requestModelBuild()
                }
            }
            .textEndDate(DateTimePickerUtil.toHumanDate(viewModel.dataReport.timeEnd))
            .onEndDateClick {
                // The start time is read when the picker opens and also passed to it. A picked end
                // earlier than that start is rejected with the dialog and the end is left
                // unchanged; for example, start 1000 and pick 900 is rejected, while pick 1000 is
                // accepted.
                val currentStartDate = viewModel.dataReport.timeStart
                DateTimePickerUtil.pickDateTime(requireContext(), currentStartDate) {
                    if (currentStartDate > it) {
                        showDialogErrorDate()
                        return@pickDateTime
                    }
                    viewModel.setEndTime(it.toLong())
                    controller.requestModelBuild()
                }
            }

    }

    /**
     * Used both by the end-date picker and by save when validate returns null.
     */
    private fun showDialogErrorDate() {
        AlertDialogHelper.show(
            requireContext(),
            null,
            getString(R.string.work_error_pick_date_message),
            getString(R.string.title_close)
        )
    }
}
