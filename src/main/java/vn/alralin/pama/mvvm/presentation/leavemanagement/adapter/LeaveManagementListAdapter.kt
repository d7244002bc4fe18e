/*
 * Binds leave entries to rows of a list. Each row inflates item_leave_management and sets the
 * entry on its binding. DIFF treats two entries as the same row when their leavingId matches, and
 * as unchanged when they are equal.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vn.alralin.domain.model.EmployeesLeaveModel
import vn.alralin.pama.R
import vn.alralin.pama.databinding.ItemLeaveManagementBinding
import vn.alralin.pama.mvvm.presentation.base.CoreAdapter
import vn.alralin.pama.mvvm.presentation.base.DataBindingViewHolder

class LeaveManagementListAdapter : CoreAdapter<EmployeesLeaveModel>(DIFF()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return EmployeesLeaveViewHolder.create(parent)
    }

    /**
     * The cast holds because onCreateViewHolder only creates EmployeesLeaveViewHolder and there is
     * a single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmployeesLeaveViewHolder).bind(get(position))
    }

    class EmployeesLeaveViewHolder(binding: ViewDataBinding) :
        DataBindingViewHolder<EmployeesLeaveModel>(binding) {
            companion object {
                fun create(parent: ViewGroup): EmployeesLeaveViewHolder {
                    val binding = DataBindingUtil.inflate<ItemLeaveManagementBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_leave_management, parent, false
                    )
                    return EmployeesLeaveViewHolder(binding)
                }
            }

            override fun bind(item: EmployeesLeaveModel?) {
                // A null item leaves the binding as it was, so a reused holder keeps showing its
                // previous entry. The base bind is still called.
                if (item != null) {
                    (binding as ItemLeaveManagementBinding).run {
                        this.employeesLeave = item
                    }
                }
                super.bind(item)
            }
        }

    companion object {
        class DIFF : DiffUtil.ItemCallback<EmployeesLeaveModel>() {
            override fun areItemsTheSame(
                oldItem: EmployeesLeaveModel,
                newItem: EmployeesLeaveModel
            ): Boolean {
                // leavingId decides row identity, so an entry whose fields change but keeps its id
                // is updated in place rather than removed and reinserted.
                return oldItem.leavingId == newItem.leavingId
            }

            override fun areContentsTheSame(
                oldItem: EmployeesLeaveModel,
                newItem: EmployeesLeaveModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
