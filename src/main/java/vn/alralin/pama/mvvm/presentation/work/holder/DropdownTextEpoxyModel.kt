/*
 * Epoxy model for a labelled spinner inflated from layout_item_dropdown_text. On each bind it
 * wraps listData in DropdownData entries, puts the title text in front as an extra entry, installs
 * a fresh ConstantAdapter and selects the entry matching currentSelected. Spinner positions are
 * therefore one higher than list indexes, and the selection listener subtracts one before calling
 * onItemSelected.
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
import vn.alralin.pama.databinding.LayoutItemDropdownTextBinding
import vn.alralin.pama.mvvm.presentation.work.create.data.DropdownData

@EpoxyModelClass(layout = R.layout.layout_item_dropdown_text)
abstract class DropdownTextEpoxyModel : EpoxyModelWithHolder<DropdownTextEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var listData: List<String>? = null

    @EpoxyAttribute
    var currentSelected = -1

    @EpoxyAttribute
    var onItemSelected: ((index: Int) -> Unit)? = null

    override fun bind(holder: ChildHolder) {
        // Each string keeps its list index, so entry 0 of listData carries index 0; a null list
        // yields only the title entry.
        val data = listData?.mapIndexed { index: Int, s: String ->
            DropdownData(index, s)
        }?.toMutableList() ?: mutableListOf()

        // The title entry sits at position 0, so spinner positions are offset by one
        data.add(0, DropdownData(-1, text ?: ""))

        val spinnerAdapter = ConstantAdapter(
            holder.binding.root.context,
            data,
            R.layout.dept_item_layout,
            true
        )

        holder.binding.spinner.adapter = spinnerAdapter
        // Shifts the list index by one for the title: currentSelected -1 selects the title at
        // position 0, and 2 selects position 3. false selects without animation.
        holder.binding.spinner.setSelection(currentSelected + 1, false)

        holder.binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Maps the position back to a list index: position 1 reports 0 and choosing
                    // the title reports -1.
                    onItemSelected?.let { it(position - 1) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }


    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemDropdownTextBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemDropdownTextBinding.bind(itemView)
        }
    }
}
