/*
 * A cancelable dialog around a date picker. Tapping OK passes the picker's date as a string to
 * callBack and then closes the dialog.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.dialog

import android.os.Bundle
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentDatePickerDialogFragmentBinding
import vn.alralin.pama.mvvm.presentation.base.CoreDialogFragment
import vn.alralin.pama.mvvm.presentation.extendtions.getDate
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * callBack lives only in this constructor field and not in arguments, because the bundle built by
 * newInstance stays empty. The default empty lambda also yields a no-argument constructor, and an
 * instance built that way discards the picked date.
 */
class DatePickerDialogFragment(
        private val callBack: (String) -> (Unit) = {}
) : CoreDialogFragment<FragmentDatePickerDialogFragmentBinding>(R.layout.fragment_date_picker_dialog_fragment){

    override fun onViewEvent() {
        binding.btnOk.safeClick {
            // The callback runs before dismiss, so the caller gets the date while the dialog is
            // still attached.
            callBack.invoke(binding.datePicker.getDate())
            dismiss()
        }
    }

    override fun getCancelableDialog(): Boolean = true

    companion object {

        @JvmStatic
        fun newInstance(callBack: (String) -> (Unit)) =
            DatePickerDialogFragment(callBack).apply {
                arguments = Bundle().apply {

                }
            }
    }
}
