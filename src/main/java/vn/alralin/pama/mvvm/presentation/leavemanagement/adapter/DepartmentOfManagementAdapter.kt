/*
 * Shows departments as a selectable list and narrows it by name. The full list is handed in once
 * through setDataFilter and kept as the source for every search. The filter from getFilter builds
 * a matching subset from that source and publishes it with submitList, where DIFF pairs old and
 * new rows by departmentId. Binding colors each name by its selected flag and records the selected
 * row's position in itemPositionSelected.
 */
package vn.alralin.pama.mvvm.presentation.leavemanagement.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vn.alralin.domain.model.DepartmentManagementModel
import java.util.Locale
import vn.alralin.pama.R
import vn.alralin.pama.databinding.ItemDepartmentManagementBinding
import vn.alralin.pama.mvvm.presentation.base.CoreAdapter
import vn.alralin.pama.mvvm.presentation.base.DataBindingViewHolder

class DepartmentOfManagementAdapter : CoreAdapter<DepartmentManagementModel>(DIFF()), Filterable {
    /**
     * Source list for filtering. It is the caller's list itself, so later changes to it show up in
     * the next search. setDataFilter must run before any filtering, or reading this throws.
     */
    private lateinit var dataAdapter: MutableList<DepartmentManagementModel>

    /**
     * Starts at 0 and is only written when a selected row is bound, so it keeps its old value
     * until the selected row is bound.
     */
    var itemPositionSelected: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepartmentManagementViewHolder {
        return DepartmentManagementViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (get(position)?.isSelected == true) {
            itemPositionSelected = position
        }

        (holder as DepartmentManagementViewHolder).bind(get(position))
    }

    fun setDataFilter(data: MutableList<DepartmentManagementModel>) {
        dataAdapter = data
    }

    class DepartmentManagementViewHolder(binding: ViewDataBinding) :
        DataBindingViewHolder<DepartmentManagementModel>(binding) {
            companion object {
                fun create(parent: ViewGroup): DepartmentManagementViewHolder {
                    return DepartmentManagementViewHolder(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_department_management,
                            parent,
                            false
                        )
                    )
                }
            }

            override fun bind(item: DepartmentManagementModel?) {
                if (item != null) {
                    (binding as ItemDepartmentManagementBinding).run {
                        this.departmentManagement = item

                        // Both branches set a color because holders are reused. Without the else,
                        // a row that once showed a selected department would stay orange for an
                        // unselected one.
                        if (item.isSelected) {
                            this.txtDepartmentName.setTextColor(
                                ContextCompat.getColor(
                                    this.txtDepartmentName.context,
                                    R.color.colorOrangeEF7
                                )
                            )
                        } else {
                            this.txtDepartmentName.setTextColor(
                                ContextCompat.getColor(
                                    this.txtDepartmentName.context,
                                    R.color.colorBlack445
                                )
                            )
                        }
                    }
                }

                // Called for null items as well, after the item-specific setup.
                super.bind(item)
            }
        }

    // FILTER
    override fun getFilter(): Filter {
        return customFilter
    }

    private val customFilter = object : Filter() {
        // Runs on the filter's worker thread. A null or empty query returns all of dataAdapter.
        // Otherwise the query is lowercased and trimmed, so "  Sales " matches "Sales Office". A
        // query of only spaces trims to "", which every non-null name contains, so it keeps all
        // rows except those with a null departmentName.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val listData: MutableList<DepartmentManagementModel> = mutableListOf()
            if (constraint.isNullOrEmpty()) {
                listData.addAll(dataAdapter)
            } else {
                val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }
                for (model in dataAdapter) {
                    if (model.departmentName?.lowercase(Locale.ROOT)?.contains(filterPattern) == true) {
                        listData.add(model)
                    }
                }
            }

            return FilterResults().apply {
                values = listData
            }
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            // Runs on the main thread. The cast relies on values being the list built above, and a
            // null result is passed on as null.
            submitList(filterResults?.values as MutableList<DepartmentManagementModel>?)
        }
    }

    companion object {
        class DIFF : DiffUtil.ItemCallback<DepartmentManagementModel>() {
            override fun areItemsTheSame(
                oldItem: DepartmentManagementModel,
                newItem: DepartmentManagementModel
            ): Boolean {
                return oldItem.departmentId == newItem.departmentId
            }

            override fun areContentsTheSame(
                oldItem: DepartmentManagementModel,
                newItem: DepartmentManagementModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
