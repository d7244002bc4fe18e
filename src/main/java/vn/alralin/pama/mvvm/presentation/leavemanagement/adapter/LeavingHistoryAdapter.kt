/*
 * Shows employee leave records in a RecyclerView, one data-bound row per record, through the base
 * CoreAdapter. The DIFF callback matches rows by leavingId and redraws a row only when the models
 * are not equal. onCreateViewHolder always builds the single holder type, and onBindViewHolder
 * casts to that type and passes it the item at the given position.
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
import vn.alralin.pama.databinding.ItemLeavingHistoryBinding
import vn.alralin.pama.mvvm.presentation.base.CoreAdapter
import vn.alralin.pama.mvvm.presentation.base.DataBindingViewHolder

class LeavingHistoryAdapter :
    CoreAdapter<EmployeesLeaveModel>(DIFF()) {
    companion object {
        class DIFF : DiffUtil.ItemCallback<EmployeesLeaveModel>() {
            override fun areItemsTheSame(
                oldItem: EmployeesLeaveModel,
                newItem: EmployeesLeaveModel
            ) = oldItem.leavingId == newItem.leavingId

            override fun areContentsTheSame(
                oldItem: EmployeesLeaveModel,
                newItem: EmployeesLeaveModel
            ) = oldItem == newItem

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmployeesLeavingHistoryViewHolder.create(parent)
    }

    /**
     * The cast holds only because onCreateViewHolder creates nothing but this holder type, so
     * adding a view type means changing both methods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmployeesLeavingHistoryViewHolder).bind(get(position))
    }

    class EmployeesLeavingHistoryViewHolder(binding: ViewDataBinding) :
        DataBindingViewHolder<EmployeesLeaveModel>(binding) {
        override fun bind(item: EmployeesLeaveModel?) {
            // A null item skips the assignment, so the binding keeps whatever record it last held,
            // and super.bind still runs.
            item?.let { (binding as ItemLeavingHistoryBinding).employeesLeave = it }
            super.bind(item)
        }

        companion object {
            fun create(parent: ViewGroup): EmployeesLeavingHistoryViewHolder {
                val dataBinding = DataBindingUtil.inflate<ItemLeavingHistoryBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_leaving_history,
                    parent,
                    false
                )
                return EmployeesLeavingHistoryViewHolder(dataBinding)
            }
        }
    }
}
