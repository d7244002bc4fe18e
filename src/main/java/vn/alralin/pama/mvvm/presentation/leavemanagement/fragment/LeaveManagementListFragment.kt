/*
 * Shows one page of employee leave requests for a single status, loaded through
 * ListLeavingViewModel and shown in a RecyclerView whose rows open the request's detail screen.
 * Loads start on first data setup, on swipe-to-refresh, on a change of the shared filter and on a
 * reload signal from the detail screen. The swipe spinner is the state they share: each request
 * path turns it on, and either new list data or a DismissLoading state turns it off. Both app-wide
 * subscriptions are tied to the fragment's composite disposable.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.vn.alralin.domain.model.DataFilter
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentLeaveManagementListBinding
import vn.alralin.pama.mvvm.presentation.base.AppViewModel
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.base.constant.CommonState
import vn.alralin.pama.mvvm.presentation.extendtions.addFragment
import vn.alralin.pama.mvvm.presentation.extendtions.addOnItemClickListener
import vn.alralin.pama.mvvm.presentation.extendtions.autoDispose
import vn.alralin.pama.mvvm.presentation.extendtions.invisible
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.adapter.LeaveManagementListAdapter
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.ListLeavingViewModel

class LeaveManagementListFragment : CoreFragment<FragmentLeaveManagementListBinding>(R.layout.fragment_leave_management_list) {

    /**
     * Created in onViewEvent; the click handler and submitList reach it through ?. and do nothing
     * while it is null.
     */
    private var adapter: LeaveManagementListAdapter? = null
    private val viewModel: ListLeavingViewModel by viewModels()
    private var statusId: String? = null
    /**
     * Set only by newInstance and not stored in the arguments, so a fragment built any other way
     * has null here.
     */
    private var dataFilter: DataFilter? = null

    companion object {
        private const val EXTRA_STATUS_ID: String = "status_id"
        private const val EXTRA_DATA_FILTER = "data_filter"

        @JvmStatic
        fun newInstance(statusId: String?, dataFilter: DataFilter): LeaveManagementListFragment {
            val fragment = LeaveManagementListFragment()
            val args = Bundle()
            // Only the status id goes into the arguments, and it may be null; the filter in force
            // when the page is created is kept on the fragment.
            args.putString(EXTRA_STATUS_ID, statusId)
            fragment.arguments = args
            fragment.dataFilter = dataFilter
            return fragment
        }
    }

    override fun onViewEvent() {
        adapter = LeaveManagementListAdapter()
        binding.rcvLeaveManagement.adapter = adapter
        // A tap is ignored when no model exists at that position or its leavingId is null;
        // otherwise the detail fragment is added to the host activity.
        binding.rcvLeaveManagement.addOnItemClickListener { _, position, _ ->
            adapter?.get(position)?.let { model ->
                model.leavingId?.let { id ->
                    activity?.addFragment(EmployeeLeaveDetailFragment.newInstance(id))
                }
            }
        }
        binding.swipeFreshLayout.setColorSchemeResources(R.color.orange)
        binding.swipeFreshLayout.setOnRefreshListener {
            // The end of the load stops the spinner (see onDataChange), so every request path sets
            // it first.
            binding.swipeFreshLayout.isRefreshing = true
            viewModel.getListEmployeesLeave(statusId, viewModel.dataFilter)
        }
    }

    override fun onData() {
        statusId = arguments?.getString(EXTRA_STATUS_ID)
        binding.swipeFreshLayout.isRefreshing = true
        // The view model's filter wins; the creation-time filter is used only while
        // viewModel.dataFilter is null. Refresh and the detail reload pass viewModel.dataFilter
        // alone.
        viewModel.getListEmployeesLeave(statusId, viewModel.dataFilter ?: dataFilter)
    }

    override fun onDataChange() {
        super.onDataChange()
        // This stops the spinner even when a load ends without new list data.
        observer(viewModel.commonUIState) {
            if (it is CommonState.DismissLoading) binding.swipeFreshLayout.isRefreshing = false
        }
        observer(viewModel.employeeLeaveData) { data ->
            binding.swipeFreshLayout.isRefreshing = false
            // The list is submitted even when empty, so earlier rows are replaced by an empty list
            // under the no-data layout.
            if (data.isEmpty()) {
                binding.layoutNoData.visible()
            } else {
                binding.layoutNoData.invisible()
            }
            adapter?.submitList(data)
        }
        // Reload the list whenever the shared filter is changed
        AppViewModel.DataFilterViewModel.reloadObservable.subscribe {
            // An event whose value is null starts no reload; otherwise its filter is passed
            // straight to the request.
            it.value?.let { dataFilter ->
                binding.swipeFreshLayout.isRefreshing = true
                viewModel.getListEmployeesLeave(statusId, dataFilter)
            }
        }.autoDispose(getCompositeDisposable())
        // Reload after a request was approved or rejected on the detail screen
        AppViewModel.LeavingManagementListViewModel.reloadDataObservable.subscribe {
            binding.swipeFreshLayout.isRefreshing = true
            viewModel.getListEmployeesLeave(statusId, viewModel.dataFilter)
        }.autoDispose(getCompositeDisposable())
    }
}
