package vn.alralin.pama.mvvm.presentation.leavemanagement

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.alralin.pama.R
import vn.alralin.pama.mvvm.presentation.constant.WarningType
import vn.alralin.pama.databinding.ActivityLeaveManagementBinding
import vn.alralin.pama.mvvm.presentation.base.CoreActivity
import vn.alralin.pama.mvvm.presentation.base.constant.CommonState
import vn.alralin.pama.mvvm.presentation.extendtions.gone
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.fragment.LeaveManagementViewPagerFragment
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeaveManagementViewModel

class LeaveManagementActivity :
    CoreActivity<ActivityLeaveManagementBinding>(R.layout.activity_leave_management) {
    private val viewModel: LeaveManagementViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replace() leaves exactly one fragment in the container. onCreate runs again on
        // recreation, so the pager fragment is only added on first creation and restored after.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, LeaveManagementViewPagerFragment())
                commit()
            }
        }
    }

    override fun onDataChange() {
        // Loading, warning and error states affect this screen, and all other states are ignored. A
        // warning carries a string resource id, which is resolved here before the popup is shown;
        // an error shows the server's message.
        observer(viewModel.commonUIState) {
            when (it) {
                is CommonState.ShowLoading -> {
                    binding.progressBar.visible()
                }
                is CommonState.DismissLoading -> {
                    binding.progressBar.gone()
                }
                is CommonState.ShowWarning -> {
                    this@LeaveManagementActivity.showPopup(
                        resources.getString(it.message),
                        it.warningType
                    )
                }
                is CommonState.ShowError<*> -> {
                    (it.error as? Throwable)?.message?.let { message ->
                        this@LeaveManagementActivity.showPopup(message, WarningType.ERROR)
                    }
                }
                else -> {
                }
            }
        }
    }
}
