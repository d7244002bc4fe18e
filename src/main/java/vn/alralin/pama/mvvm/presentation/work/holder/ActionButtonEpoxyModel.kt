/*
 * Epoxy model for a row with two tappable texts, left and right, inflated from
 * layout_item_action_button. The holder binds the view once in bindView, and bind then copies both
 * labels and both click listeners onto it each time, so a recycled row always shows the current
 * model's values, null ones included.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemActionButtonBinding

@EpoxyModelClass(layout = R.layout.layout_item_action_button)
abstract class ActionButtonEpoxyModel : EpoxyModelWithHolder<ActionButtonEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var textLeft: String? = null

    @EpoxyAttribute
    var onLeftClick: View.OnClickListener? = null

    @EpoxyAttribute
    var textRight: String? = null

    @EpoxyAttribute
    var onRightClick: View.OnClickListener? = null

    override fun bind(holder: ChildHolder) {
        holder.binding.textLeft.text = textLeft
        holder.binding.textLeft.setOnClickListener(onLeftClick)

        holder.binding.textRight.text = textRight
        holder.binding.textRight.setOnClickListener(onRightClick)
    }

    class ChildHolder : EpoxyHolder() {
        /**
         * Assigned in bindView, which Epoxy calls before bind; reading it earlier throws.
         */
        lateinit var binding: LayoutItemActionButtonBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemActionButtonBinding.bind(itemView)
        }
    }
}
