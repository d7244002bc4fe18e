/*
 * Shows a date-range filter panel whose two fields are pre-filled from the fragment arguments and
 * then edited through date picker dialogs. The clear button is made visible whenever either field
 * gets a value, and hidden again when both are cleared. Apply hands the two field texts to the
 * shared view model for validation. Only when validation passes does it build the filter and close
 * the panel; tapping outside closes it without touching the filter.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentLeaveManagemtDateFilterBinding
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.extendtions.clearText
import vn.alralin.pama.mvvm.presentation.extendtions.invisible
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.dialog.DatePickerDialogFragment
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeaveManagementViewModel

class LeaveManagementDateFilterFragment :
    CoreFragment<FragmentLeaveManagemtDateFilterBinding>(R.layout.fragment_leave_managemt_date_filter) {

    /**
     * Scoped to the host activity, so the filter built here is visible to the screen that opened
     * this panel.
     */
    private val viewModel: LeaveManagementViewModel by sharedViewModel()

    override fun onViewEvent() {
        // The value is null when newInstance received null, and then the matching field is not
        // pre-filled.
        val fromDate = arguments?.getString(ARG_FROM_DATE, null)
        val toDate = arguments?.getString(ARG_TO_DATE, null)

        if (fromDate != null) {
            binding.txtFromDate.setText(fromDate)
            binding.btnClearDateFilter.visible()
        }
        if (toDate != null) {
            binding.txtToDate.setText(toDate)
            binding.btnClearDateFilter.visible()
        }
        // This only empties the fields; the view model's filter changes only if Apply is pressed
        // afterwards.
        safeClick(binding.btnClearDateFilter) {
            binding.txtFromDate.clearText()
            binding.txtToDate.clearText()
            binding.btnClearDateFilter.invisible()
        }

        // Tapping outside the filter panel closes it
        safeClick(binding.rootView) {
            activity?.onBackPressed()
        }

        safeClick(binding.txtFromDate) {
            // Each tap creates a new dialog, and the picked date string is written into the field
            // unchanged.
            val dialogFragment = DatePickerDialogFragment.newInstance { date ->
                binding.txtFromDate.setText(date)
                binding.btnClearDateFilter.visible()
            }
            showDialogFragment(dialogFragment)
        }

        safeClick(binding.txtToDate) {
            val dialogFragment = DatePickerDialogFragment.newInstance { date ->
                binding.txtToDate.setText(date)
                binding.btnClearDateFilter.visible()
            }
            showDialogFragment(dialogFragment)
        }

        safeClick(binding.btnApply) {
            val fromDateInput = binding.txtFromDate.text.toString()
            val toDateInput = binding.txtToDate.text.toString()
            // On failed validation the panel stays open. Otherwise the filter is generated before
            // the panel is popped.
            if (viewModel.validationDateFilterInput(fromDateInput, toDateInput)) {
                viewModel.generateDateFilter(fromDateInput, toDateInput)
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        const val ARG_FROM_DATE = "from_date"
        const val ARG_TO_DATE = "to_date"

        @JvmStatic
        fun newInstance(fromDate: String?, toDate: String?): LeaveManagementDateFilterFragment {
            return LeaveManagementDateFilterFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FROM_DATE, fromDate)
                    putString(ARG_TO_DATE, toDate)
                }
            }
        }
    }
}
