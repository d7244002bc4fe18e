/*
 * Builds one LeavingHistoryFragment page per status in data, in list order, each created with the
 * same requestedBy and that status's statusId.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vn.alralin.domain.model.LeaveManagementStatusModel
import vn.alralin.pama.mvvm.presentation.leavemanagement.fragment.LeavingHistoryFragment

class LeavingHistoryViewPagerAdapter(
    fragmentActivity: AppCompatActivity,
    private val requestedBy: Int,
    private val data:List<LeaveManagementStatusModel>
) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * The page count is fixed by the list handed in at construction.
     */
    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        return LeavingHistoryFragment.newInstance(requestedBy,data[position].statusId)
    }
}
