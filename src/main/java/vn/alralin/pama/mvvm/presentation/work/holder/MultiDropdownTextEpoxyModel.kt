/*
 * Shows two dropdowns side by side on one row, each filled from its own list of strings with a
 * title entry inserted at spinner position 0. bind rebuilds both adapters on every call, restores
 * the stored selections and attaches listeners, and both sides run the same steps on their own
 * fields. Spinner positions are one ahead of list indices. Stored selections are therefore shifted
 * up by one and reported positions down by one, with -1 meaning the title entry.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import android.widget.AdapterView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.common.imagepicker.ConstantAdapter
import vn.alralin.pama.databinding.LayoutItemMultiDropdownTextBinding
import vn.alralin.pama.mvvm.presentation.work.create.data.DropdownData

@EpoxyModelClass(layout = R.layout.layout_item_multi_dropdown_text)
abstract class MultiDropdownTextEpoxyModel : EpoxyModelWithHolder<MultiDropdownTextEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var listDataLeft: List<String>? = null

    @EpoxyAttribute
    var listDataRight: List<String>? = null

    @EpoxyAttribute
    var textLeft: String? = null

    @EpoxyAttribute
    var textRight: String? = null

    /**
     * A value of -1 selects the title entry. For example, 2 shows the third item of listDataLeft
     * at spinner position 3.
     */
    @EpoxyAttribute
    var currentSelectedLeft: Int = -1

    @EpoxyAttribute
    var currentSelectedRight: Int = -1

    /**
     * Receives the index into listDataLeft, or -1 when the title entry is chosen.
     */
    @EpoxyAttribute
    var onItemSelectedLeft: ((position: Int) -> Unit)? = null

    @EpoxyAttribute
    var onItemSelectedRight: ((position: Int) -> Unit)? = null

    override fun bind(holder: ChildHolder) {
        bindLeft(holder)
        bindRight(holder)
    }

    private fun bindLeft(holder: ChildHolder) {
        // Each DropdownData keeps its original list index. A null list yields an empty list, so
        // only the title entry remains.
        val listData = listDataLeft?.mapIndexed { index, value ->
            DropdownData(index, value)
        }?.toMutableList() ?: mutableListOf()
        val title = textLeft ?: ""
        // placeholder entry at position 0, so spinner positions are shifted by one
        listData.add(0, DropdownData(-1, title))

        holder.binding.textLeft.adapter =
            ConstantAdapter(holder.binding.root.context, listData, R.layout.dept_item_layout, true)

        // The false argument turns off the selection animation.
        holder.binding.textLeft.setSelection(currentSelectedLeft + 1, false)
        holder.binding.textLeft.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 (the title) gives -1, and position 3 gives 2.
                onItemSelectedLeft?.invoke(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun bindRight(holder: ChildHolder) {
        val listData = listDataRight?.mapIndexed { index, value ->
            DropdownData(index, value)
        }?.toMutableList() ?: mutableListOf()
        val title = textRight ?: ""
        // Same placeholder shift as bindLeft. A null textRight gives an empty title.
        listData.add(0, DropdownData(-1, title))

        holder.binding.textRight.adapter =
            ConstantAdapter(holder.binding.root.context, listData, R.layout.dept_item_layout, true)

        holder.binding.textRight.setSelection(currentSelectedRight + 1, false)
        holder.binding.textRight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onItemSelectedRight?.invoke(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    class ChildHolder : EpoxyHolder() {
        /**
         * Set in bindView, which runs before bind reads it.
         */
        lateinit var binding: LayoutItemMultiDropdownTextBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemMultiDropdownTextBinding.bind(itemView)
        }
    }
}
