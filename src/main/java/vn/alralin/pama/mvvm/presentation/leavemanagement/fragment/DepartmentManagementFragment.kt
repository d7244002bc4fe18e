/*
 * Shows a searchable list of departments and, on a tap, hands the chosen one to the
 * activity-scoped leave management view model, then closes the screen. newInstance stores the list
 * in the fragment arguments. onViewEvent reads the list back, gives it to the adapter as both the
 * shown list and the filter source, and then wires the back, item-click and search handlers.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.FragmentDepartmentOfManagementBinding
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.extendtions.addOnItemClickListener
import vn.alralin.pama.mvvm.presentation.extendtions.registerQueryTextListener
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.leavemanagement.adapter.DepartmentOfManagementAdapter
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeaveManagementViewModel
import com.vn.alralin.domain.model.DepartmentManagementModel

class DepartmentManagementFragment :
    CoreFragment<FragmentDepartmentOfManagementBinding>(R.layout.fragment_department_of_management) {
    private var dataAdapter: ArrayList<DepartmentManagementModel>? = null
    /**
     * Both owners are the activity, so every fragment of that activity shares this view model and
     * sees the department chosen here.
     */
    private val viewModel: LeaveManagementViewModel by sharedViewModel(
        owner = {
            ViewModelOwner.from(
                requireActivity(), requireActivity()
            )
        },
    )

    private var adapter: DepartmentOfManagementAdapter = DepartmentOfManagementAdapter()

    override fun onViewEvent() {
        binding.rcvDepartment.adapter = adapter

        // If there are no arguments or the key is absent, this is null and the list stays empty.
        dataAdapter = arguments?.getSerializable(ARG_DEPARTMENT_MANAGEMENT) as ArrayList<DepartmentManagementModel>?
        dataAdapter?.let {
            adapter.submitList(it)
            adapter.setDataFilter(it)
        }

        binding.rootView.safeClick {
            activity?.onBackPressed()
        }

        binding.rcvDepartment.addOnItemClickListener { _, position, _ ->
            val itemSelected = adapter.get(position)
            // A null item from the adapter means the tap is ignored and the screen stays open.
            itemSelected ?: return@addOnItemClickListener
            // Clear the previously selected department before marking the new one
            dataAdapter?.get(adapter.itemPositionSelected)
                ?.isSelected = false
            itemSelected.isSelected = true
            // The selection flags are updated before the view model builds the filter from the
            // tapped item.
            viewModel.generateDepartmentFilter(itemSelected)
            activity?.onBackPressed()
        }

        binding.searchView.registerQueryTextListener {
            // Each query change re-runs the adapter's filter over the data given to setDataFilter.
            adapter.filter.filter(it)
        }

    }

    companion object {
        private const val ARG_DEPARTMENT_MANAGEMENT = "department_management"

        @JvmStatic
        fun newInstance(data: ArrayList<DepartmentManagementModel>) = DepartmentManagementFragment().apply {
            arguments = Bundle().apply {
                // ArrayList is Serializable, which lets the whole list go into the bundle in one
                // call.
                putSerializable(ARG_DEPARTMENT_MANAGEMENT, data)
            }
        }
    }
}
