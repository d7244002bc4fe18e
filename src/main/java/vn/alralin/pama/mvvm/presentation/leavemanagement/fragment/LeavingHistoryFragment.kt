/*
 * Shows one employee's leave history: the request ID and an optional status filter travel in the
 * arguments built by newInstance, onData asks the view model to load them, and onDataChange either
 * reveals the no-data layout or passes the list to the adapter attached in onViewEvent.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentLeavingHistoryBinding
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.extendtions.invisible
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.adapter.LeavingHistoryAdapter
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeavingHistoryViewModel

class LeavingHistoryFragment : CoreFragment<FragmentLeavingHistoryBinding>(R.layout.fragment_leaving_history) {
    private val viewModel: LeavingHistoryViewModel by viewModels()

    private val adapter = LeavingHistoryAdapter()

    override fun onData() {
        // getInt gives 0 when the key is absent, so requestBy is null only when no arguments were
        // set at all.
        val requestBy = arguments?.getInt(ARG_REQUEST_BY)
        val statusId = arguments?.getString(ARG_STATUS_ID, null)
        // Without arguments, no history is requested.
        requestBy?.let { id ->
            viewModel.getLeavingHistory(id, statusId)
        }
    }

    override fun onViewEvent() {
        binding.rcvLeavingHistory.setHasFixedSize(true)
        binding.rcvLeavingHistory.adapter = adapter
    }

    override fun onDataChange() {
        observer(viewModel.employeeLeavingHistory) { history ->
            if (history.isEmpty()) {
                binding.layoutNoData.visible()
            } else {
                binding.layoutNoData.invisible()
                adapter.submitList(history)
            }
        }
    }

    companion object {
        private const val ARG_REQUEST_BY = "request_by"
        private const val ARG_STATUS_ID = "status_id"

        @JvmStatic
        fun newInstance(requestBy: Int, statusId: String?): LeavingHistoryFragment {
            return LeavingHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_REQUEST_BY, requestBy)
                    // A null statusId is stored as null and read back as null through the matching
                    // getString default in onData.
                    putString(ARG_STATUS_ID, statusId)
                }
            }
        }
    }
}
