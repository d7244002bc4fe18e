/*
 * Epoxy model for a single tappable text inflated from layout_item_complete_button, whose label
 * and click listener come from the two attributes. The holder binds the view once and bind
 * rewrites both values on every bind.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemCompleteButtonBinding

@EpoxyModelClass(layout = R.layout.layout_item_complete_button)
abstract class CompleteButtonEpoxyModel : EpoxyModelWithHolder<CompleteButtonEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    override fun bind(holder: ChildHolder) {
        holder.binding.text.text = text

        // Set on every bind, so a null onClick replaces a listener left on a recycled view by an
        // earlier model.
        holder.binding.text.setOnClickListener(onClick)
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemCompleteButtonBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemCompleteButtonBinding.bind(itemView)
        }
    }
}
