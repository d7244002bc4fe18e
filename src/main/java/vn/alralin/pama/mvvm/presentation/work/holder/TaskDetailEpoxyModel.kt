/*
 * Binds a label and value row, hiding the value view when there is no value so that only the label
 * remains.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTaskDetailBinding

@EpoxyModelClass(layout = R.layout.layout_item_task_detail)
abstract class TaskDetailEpoxyModel : EpoxyModelWithHolder<TaskDetailEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var value: String? = null


    override fun bind(holder: ChildHolder) {
         with(holder.binding) {
            textName.text = name
            textValue.text = value
            // Only null hides the value; an empty string leaves an empty, visible view. Visibility
            // is reset on each bind, so recycled rows don't stay hidden.
            textValue.visibility = if (value == null) View.GONE else View.VISIBLE
        }
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemTaskDetailBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTaskDetailBinding.bind(itemView)
        }
    }
}
