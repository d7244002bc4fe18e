/*
 * Shows a back button and a tab bar over a pager of leave histories, one page per leaving status.
 * On load it asks the view model for statuses. When the status list arrives, it builds the pager
 * and one custom tab per status, and passes along the requester id from the fragment arguments.
 * Create it through newInstance so that id is set; without arguments no pager is built.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentEmlpyeeLeavingHistoryBinding
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.leavemanagement.adapter.LeavingHistoryViewPagerAdapter
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeaveManagementViewModel

class EmployeeLeavingHistoryViewPagerFragment :
    CoreFragment<FragmentEmlpyeeLeavingHistoryBinding>(R.layout.fragment_emlpyee_leaving_history) {

    private val viewModel by viewModels<LeaveManagementViewModel>()

    companion object {
        const val ARG_REQUEST_BY = "requested_by"

        @JvmStatic
        fun newInstance(requestedBy: Int) = EmployeeLeavingHistoryViewPagerFragment().apply {
            val bundle = Bundle()
            bundle.putInt(ARG_REQUEST_BY, requestedBy)
            arguments = bundle
        }
    }
    lateinit var adapter: LeavingHistoryViewPagerAdapter
    override fun onData() {
        // Passes the localized "all" string with the request; results arrive through
        // viewModel.status.
        viewModel.getLeavingStatus(getString(R.string.all))
    }

    override fun onViewEvent() {
        binding.btnBackButton.safeClick {
            activity?.onBackPressed()
        }
    }

    override fun onDataChange() {
        val bundle = arguments
        // This is null only when arguments is null; getInt gives 0 if the bundle lacks the key.
        val requestedBy = bundle?.getInt(ARG_REQUEST_BY)

        observer(viewModel.status) {
            if (requestedBy != null) {
                // Each new status list builds a fresh adapter and attaches a new mediator.
                adapter = LeavingHistoryViewPagerAdapter(fragmentActivity = activity as AppCompatActivity , requestedBy = requestedBy,data = it )
                binding.viewpager.adapter = adapter
                TabLayoutMediator(binding.tabLayout, binding.viewpager, false, false){ tab, position ->
                    val rootView =  LayoutInflater.from(activity).inflate(R.layout.tab_layout_indicator, null)
                    val textTab = rootView.findViewById<AppCompatTextView>(R.id.txt_tab_layout)
                    // Tab titles index the same list the adapter received, so tab and page
                    // positions match.
                    textTab.text = it[position].statusName
                    tab.customView = rootView
                }.attach()
            }
        }
    }
}
