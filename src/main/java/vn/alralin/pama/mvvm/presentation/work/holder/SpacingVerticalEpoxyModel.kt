/*
 * Makes a blank row whose height comes from spacing, giving a vertical gap between neighbouring
 * rows.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemSpacingVerticalBinding

@EpoxyModelClass(layout = R.layout.layout_item_spacing_vertical)
abstract class SpacingVerticalEpoxyModel : EpoxyModelWithHolder<SpacingVerticalEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var spacing: Int = 0

    override fun bind(holder: ChildHolder) {
        // spacing is applied as raw pixels. Reassigning layoutParams makes the view request a new
        // layout, which editing the height in place alone would not. A value of -1 or -2 would
        // mean MATCH_PARENT or WRAP_CONTENT.
        holder.binding.view.layoutParams = holder.binding.view.layoutParams.apply {
            this.height = spacing
        }
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemSpacingVerticalBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemSpacingVerticalBinding.bind(itemView)
        }
    }
}
