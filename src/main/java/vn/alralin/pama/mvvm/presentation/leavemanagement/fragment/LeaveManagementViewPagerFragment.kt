/*
 * Shows leave requests in one tab per leaving status. It also offers a department filter, a date
 * filter and a search box. onData asks the shared view model for the statuses and, when none are
 * cached yet, for the department list. onDataChange observes the results: each status list
 * rebuilds the pager adapter and tab headers, department lists are kept for the filter button, and
 * each filter updates the button label and is passed to AppViewModel.DataFilterViewModel.reload.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayoutMediator
import com.vn.alralin.domain.model.DepartmentManagementModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import vn.alralin.pama.R
import vn.alralin.pama.mvvm.presentation.base.AppViewModel
import vn.alralin.pama.mvvm.presentation.base.CoreFragment
import vn.alralin.pama.mvvm.presentation.extendtions.addFragmentWithSlideInUpAnimation
import vn.alralin.pama.mvvm.presentation.extendtions.invisible
import vn.alralin.pama.mvvm.presentation.extendtions.registerTextChangeListener
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick
import vn.alralin.pama.mvvm.presentation.extendtions.visible
import vn.alralin.pama.mvvm.presentation.leavemanagement.adapter.LeaveManagementViewPagerAdapter
import vn.alralin.pama.mvvm.presentation.leavemanagement.viewmodel.LeaveManagementViewModel
import vn.alralin.pama.databinding.FragmentLeaveManagementViewPagerBinding

class LeaveManagementViewPagerFragment :
    CoreFragment<FragmentLeaveManagementViewPagerBinding>(R.layout.fragment_leave_management_view_pager) {

    /**
     * Assigned only inside the status observer and replaced on every status emission.
     */
    private lateinit var adapter: LeaveManagementViewPagerAdapter
    /**
     * Null until the department observer fires; while it is null, the filter button does nothing.
     */
    private var departmentList: List<DepartmentManagementModel>? = null
    // Shared with the hosting activity so the filter screens see the same state
    private val viewModel: LeaveManagementViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    override fun onData() {
        viewModel.getLeavingStatus(getString(R.string.all))
        // Statuses are requested on every call, but departments only when the cached list is null
        // or empty.
        if (departmentList.isNullOrEmpty()) {
            viewModel.getListDepartment(getString(R.string.txt_button_all_department))
        }
    }

    override fun onViewEvent() {
        binding.toolbar.leftIcon()
            .safeClick {
                activity?.finish()
            }
        binding.btnFilter
            .safeClick {
                // The cached list is copied into an ArrayList before it goes to the department
                // screen.
                departmentList?.let { list ->
                    activity?.addFragmentWithSlideInUpAnimation(
                        DepartmentManagementFragment.newInstance(
                            ArrayList(list)
                        )
                    )
                }
            }
        binding.btnFilterDate
            .safeClick {
                activity?.addFragmentWithSlideInUpAnimation(
                    LeaveManagementDateFilterFragment
                        .newInstance(viewModel.dataFilter.fromDate, viewModel.dataFilter.toDate)
                )
            }

        // The clear button shows only while the field holds text.
        binding.edtSearch.registerTextChangeListener { editable, _, _ ->
            if (editable.isNullOrEmpty().not()) binding.btnClearTextFilter.visible()
            else binding.btnClearTextFilter.invisible()
        }
        binding.btnClearTextFilter.safeClick {
            // Clearing the box also resets the text filter to null, so search results are undone
            // without pressing search again.
            binding.edtSearch.setText(null)
            viewModel.generateTextFilter(null)
        }
        binding.edtSearch.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                // Only the search action is handled: it hides the keyboard and applies the typed
                // text. Other actions return false, so their default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    val imm: InputMethodManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    viewModel.generateTextFilter(binding.edtSearch.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onDataChange() {
        observer(viewModel.status) {
            // Each status list gets a new adapter built with the current dataFilter. For example,
            // three statuses give three pages and three tabs.
            adapter =
                LeaveManagementViewPagerAdapter(activity as AppCompatActivity, it, viewModel.dataFilter)
            binding.viewpager.adapter = adapter

            // autoRefresh and smoothScroll are both false, so tabs are not rebuilt on adapter data
            // changes and tab clicks jump straight to the page.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewpager,
                false,
                false
            ) { tab, position ->
                val tabCustomView =
                    LayoutInflater.from(activity).inflate(R.layout.tab_layout_indicator, null)
                val title = tabCustomView.findViewById<AppCompatTextView>(R.id.txt_tab_layout)
                // The tab title comes from the status at the same position as the page.
                title.text = it[position].statusName
                tab.customView = tabCustomView
            }
                .attach()
        }
        observer(viewModel.departmentOfManagement) {
            departmentList = it
        }
        observer(viewModel.filter) {
            // The label changes only when the filter carries a department name; otherwise the
            // previous text stays.
            it.department?.departmentName?.let { n ->
                binding.txtBtnFilter.text = n
            }
            AppViewModel.DataFilterViewModel.reload(it)
        }
    }
}
