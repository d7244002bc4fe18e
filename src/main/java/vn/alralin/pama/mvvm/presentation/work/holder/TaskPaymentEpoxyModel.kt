/*
 * Supplies a fixed payment row. Epoxy inflates layout_item_task_payment, and the ChildHolder binds
 * it once. The model declares no attributes, so every instance shows the layout unchanged.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTaskPaymentBinding

@EpoxyModelClass(layout = R.layout.layout_item_task_payment)
abstract class TaskPaymentEpoxyModel : EpoxyModelWithHolder<TaskPaymentEpoxyModel.ChildHolder>() {
    /**
     * No view is written here, so a reused holder carries no per-row state from this model.
     */
    override fun bind(holder: ChildHolder) {
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemTaskPaymentBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTaskPaymentBinding.bind(itemView)
        }
    }
}
