/*
 * Lets a user approve or reject a leave request and attach a note. newInstance stores the leaving
 * id and status id in arguments. onViewEvent reads them back, chooses approve or reject wording,
 * caps the note at 200 characters and keeps a live character count. Send forwards status, id and
 * note to an EmployeeLeaveDetailViewModel shared with the parent fragment, then dismisses.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.dialog

import android.os.Bundle
import android.text.InputFilter
import androidx.fragment.app.viewModels
import kotlin.jvm.JvmStatic
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentResponseLeaveDayDialogBinding
import vn.alralin.pama.mvvm.constant.LeavingStatus
import vn.alralin.pama.mvvm.presentation.base.CoreDialogFragment
import vn.alralin.pama.mvvm.presentation.extendtions.gone
import vn.alralin.pama.mvvm.presentation.extendtions.isEmpty
import vn.alralin.pama.mvvm.presentation.extendtions.registerTextChangeListener
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.EmployeeLeaveDetailViewModel

class LeavingManagementResponseDialog :
    CoreDialogFragment<FragmentResponseLeaveDayDialogBinding>(R.layout.fragment_response_leave_day_dialog) {

    /**
     * The view model is scoped to the parent fragment, so changeStatusLeaving acts on the same
     * instance the parent observes. requireParentFragment throws if the dialog is not shown from a
     * fragment's child fragment manager.
     */
    private val viewModel: EmployeeLeaveDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewEvent() {


        // A missing key yields -1 and missing arguments yield null. Both fail the positive check
        // before sending, so no status change is made.
        val statusId = arguments?.getInt(ARG_STATUS_ID, -1)
        val leavingId = arguments?.getInt(ARG_LEAVING_ID, -1)

        // Any status other than APPROVED gets the reject wording, including -1 and null.
        when (statusId) {
            LeavingStatus.APPROVED -> {
                binding.txtTitleDialog.text = context?.resources
                    ?.getString(R.string.txt_title_leave_management_approved_dialog)
                binding.txtTitleContentDialog.text = context?.resources
                    ?.getString(R.string.txt_title_content_leave_management_approved_dialog)
            }
            else -> {
                binding.txtTitleDialog.text = context?.resources
                    ?.getString(R.string.txt_title_leave_management_reject_dialog)
                binding.txtTitleContentDialog.text = context?.resources
                    ?.getString(R.string.txt_title_content_leave_management_reject_dialog)
            }
        }
        // Input stops at 200 characters, so the counter never shows more than 200.
        binding.txtContentDialog.filters = arrayOf(InputFilter.LengthFilter(200))
        // The counter starts at 0 before any typing, and the listener below updates it after each
        // edit.
        binding.txtLengthInputNumber.text = context?.resources
            ?.getString(R.string.number_of_character, 0)
        // The error appears whenever the field becomes empty, whatever the status.
        binding.txtContentDialog.registerTextChangeListener { editable, _, _ ->
            if (binding.txtContentDialog.isEmpty()) {
                binding.txtContentError.visible()
            } else {
                binding.txtContentError.gone()
            }
            binding.txtLengthInputNumber.text = context?.resources?.getString(
                R.string.number_of_character,
                editable?.length
            )
        }
        binding.btnSend.safeClick {
            // A rejection needs a reason before it can be sent
            if (binding.txtContentDialog.isEmpty() && statusId == LeavingStatus.REJECTED) {
                binding.txtContentError.visible()
            } else {
                // For example, a statusId of -1 from a missing argument fails the check, so the
                // dialog closes without calling the view model.
                if ((statusId != null) && (leavingId != null) && (statusId > 0) && (leavingId > 0)) {
                    viewModel.changeStatusLeaving(
                        statusId,
                        leavingId,
                        binding.txtContentDialog.text.toString()
                    )
                }
                // The dialog closes whether or not the view model was called.
                dismiss()
            }
        }
        binding.btnClose.safeClick {
            dismiss()
        }
    }

    override fun getCancelableDialog(): Boolean = true

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and onViewEvent, which reads
         * them.
         */
        const val ARG_STATUS_ID = "statusID"
        const val ARG_LEAVING_ID = "leavingId"

        @JvmStatic
        fun newInstance(leavingId: Int, statusId: Int) =
            LeavingManagementResponseDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_LEAVING_ID, leavingId)
                    putInt(ARG_STATUS_ID, statusId)
                }
            }
    }
}
