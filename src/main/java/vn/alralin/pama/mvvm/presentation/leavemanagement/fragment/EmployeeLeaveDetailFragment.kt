/*
 * Shows one leave request, loaded by the id passed through newInstance, and lets its approver
 * answer it. onData reads the id from the arguments and asks EmployeeLeaveDetailViewModel for the
 * detail. onDataChange binds each detail update to the layout, toggles the approve and reject
 * buttons and shows or hides the progress bar. When a status change arrives, the shared leave list
 * is told to reload and the detail is fetched again, so the buttons follow the new status.
 * onViewEvent wires the buttons: history opens the requester's leave history, while approve and
 * reject open a response dialog carrying the id and the chosen status.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import vn.alralin.pama.R
import vn.alralin.pama.base.PMApplication
import vn.alralin.pama.databinding.FragmentEmployeeLeaveManagementDetailBinding
import vn.alralin.pama.mvvm.constant.LeavingStatus
import vn.alralin.pama.mvvm.presentation.base.AppViewModel
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.base.constant.CommonState
import vn.alralin.pama.mvvm.presentation.extendtions.addFragment
import vn.alralin.pama.mvvm.presentation.extendtions.gone
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.dialog.LeavingManagementResponseDialog
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.EmployeeLeaveDetailViewModel
import com.vn.alralin.domain.model.EmployeeLeavingDetailModel

class EmployeeLeaveDetailFragment :
    CoreFragment<FragmentEmployeeLeaveManagementDetailBinding>(R.layout.fragment_employee_leave_management_detail) {
    private val viewModel: EmployeeLeaveDetailViewModel by viewModels()

    /**
     * Assigned only by the detail observer; the history button reads it only once the detail has
     * arrived.
     */
    private lateinit var employeeLeavingDetailModel: EmployeeLeavingDetailModel

    /**
     * Null only when the fragment has no arguments; it then stays null, so no fetch runs and the
     * approve and reject taps do nothing.
     */
    private var leavingId: Int? = null

    override fun onData() {
        // Bundle.getInt yields 0 when the key is absent, so a fragment built without newInstance
        // but given other arguments would request id 0.
        leavingId = arguments?.getInt(EXTRA_LEAVING_ID)
        leavingId?.let {
            viewModel.getEmployeeLeavingDetail(it)
        }
    }

    override fun onDataChange() {
        // Runs on every detail emission, including the re-fetch after a status change, so the
        // button visibility is recomputed each time.
        observer(viewModel.employeeLeavingDetail) {
            employeeLeavingDetailModel = it
            binding.employeeLeavingDetail = it
            binding.imgAvatar.setImageURI(it.requester?.avatar)
            // Only the assigned approver may act on a request that is still waiting
            if (employeeLeavingDetailModel.statusId == LeavingStatus.WAITING_FOR_APPROVE
                && employeeLeavingDetailModel.approvedBy == PMApplication.currentUser.userId
            ) {
                binding.btnApprove.visible()
                binding.btnReject.visible()
            } else {
                binding.btnApprove.gone()
                binding.btnReject.gone()
            }
        }
        observer(viewModel.changeStatus) {
            // Hands the emitted value to the list screen's shared view model before this screen
            // refreshes its own copy.
            AppViewModel.LeavingManagementListViewModel.reloadData(it)
            leavingId?.let { it1 ->
                viewModel.getEmployeeLeavingDetail(it1)
            }
        }
        observer(viewModel.commonUIState) {
            // Only the two loading states change the view here; every other CommonState value
            // falls into the empty branch.
            when (it) {
                is CommonState.ShowLoading -> {
                    binding.progressBar.visible()
                }
                is CommonState.DismissLoading -> {
                    binding.progressBar.gone()
                }
                else -> {
                }
            }
        }
    }

    override fun onViewEvent() {
        binding.btnLeaveHistory.safeClick {
            // A tap does nothing until the detail has loaded, and also when the request has no
            // requester.
            if (::employeeLeavingDetailModel.isInitialized) employeeLeavingDetailModel.requestedBy?.let { it1 ->
                activity?.addFragment(
                    EmployeeLeavingHistoryViewPagerFragment.newInstance(
                        it1
                    )
                )
            }
        }
        binding.btnApprove.safeClick {
            leavingId?.let {
                // Approve and reject differ only in the status handed to the dialog.
                showDialogFragment(
                    LeavingManagementResponseDialog.newInstance(
                        it,
                        LeavingStatus.APPROVED
                    )
                )
            }
        }

        binding.btnReject.safeClick {
            leavingId?.let {
                showDialogFragment(
                    LeavingManagementResponseDialog.newInstance(
                        it,
                        LeavingStatus.REJECTED
                    )
                )
            }
        }
        binding.toolbar.leftIcon().safeClick {
            activity?.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_LEAVING_ID = "leavingId"

        @JvmStatic
        fun newInstance(leavingId: Int): EmployeeLeaveDetailFragment {
            return EmployeeLeaveDetailFragment().apply {
                // Keeping the id in the arguments lets onData read it again when the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putInt(EXTRA_LEAVING_ID, leavingId)
                }
            }
        }
    }
}
