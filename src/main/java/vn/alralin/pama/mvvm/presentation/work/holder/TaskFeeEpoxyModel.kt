/*
 * Renders one line of fee text. Epoxy generates a concrete subclass of this abstract model. It
 * creates a ChildHolder, which binds the inflated layout once in bindView. Each time the model is
 * shown, bind copies the text attribute into the textFee view.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTaskFeeBinding

@EpoxyModelClass(layout = R.layout.layout_item_task_fee)
abstract class TaskFeeEpoxyModel : EpoxyModelWithHolder<TaskFeeEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var text: String? = null

    /**
     * This runs on every bind, including for recycled holders. Assigning text each time, even
     * null, overwrites whatever an earlier row left in textFee.
     */
    override fun bind(holder: ChildHolder) = holder.binding.let {
        it.textFee.text = text
    }

    class ChildHolder : EpoxyHolder() {
        /**
         * This is set in bindView before Epoxy calls bind; reading it earlier throws.
         */
        lateinit var binding: LayoutItemTaskFeeBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTaskFeeBinding.bind(itemView)
        }
    }
}
