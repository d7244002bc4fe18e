/*
 * Binds a name and an underlined action text; tapping the action text calls the model's
 * onViewDetailDocuments listener through safeClick. The underline is added once in
 * ChildHolder.bindView, while the texts and click handler are reset on every bind.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.graphics.Paint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTaskActionBinding
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick

@EpoxyModelClass(layout = R.layout.layout_item_task_action)
abstract class TaskActionEpoxyModel : EpoxyModelWithHolder<TaskActionEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var value: String? = null


    @EpoxyAttribute
    var onViewDetailDocuments: View.OnClickListener? = null

    override fun bind(holder: ChildHolder) {
        with(holder.binding) {
            textName.text = name
            textAction.text = value

            textAction.safeClick {
                // The lambda reads the listener when the tap happens and passes textAction as the
                // clicked view; if the listener is null, the tap does nothing.
                onViewDetailDocuments?.onClick(textAction)
            }
        }
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemTaskActionBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTaskActionBinding.bind(itemView).apply {
                textAction.paintFlags = textAction.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
