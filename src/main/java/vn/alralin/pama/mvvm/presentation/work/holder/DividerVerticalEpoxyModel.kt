/*
 * Epoxy model for a divider inflated from layout_item_divider_vertical, whose root view is painted
 * with a chosen color on each bind.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemDividerVerticalBinding

@EpoxyModelClass(layout = R.layout.layout_item_divider_vertical)
abstract class DividerVerticalEpoxyModel : EpoxyModelWithHolder<DividerVerticalEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var color = R.color.silver

    override fun bind(holder: ChildHolder) {
        holder.binding.root.setBackgroundResource(color)
    }


    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemDividerVerticalBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemDividerVerticalBinding.bind(itemView)
        }
    }
}
