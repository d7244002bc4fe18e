/*
 * Builds one page per leave status, in the order of data. Page i creates a list fragment for
 * data[i].statusId, and every page gets the same dataFilter.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vn.alralin.domain.model.DataFilter
import com.vn.alralin.domain.model.LeaveManagementStatusModel
import vn.alralin.pama.mvvm.presentation.leavemanagement.fragment.LeaveManagementListFragment

class LeaveManagementViewPagerAdapter(
    fragmentActivity: AppCompatActivity,
    private val data: List<LeaveManagementStatusModel>,
    private var dataFilter: DataFilter
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The page count follows data.size, so empty data gives no pages.
     */
    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment =
        LeaveManagementListFragment.newInstance(data[position].statusId, dataFilter)
}
