/*
 * Epoxy model that shows one read-only text from layout_item_description_text. Its holder binds
 * the view once and bind only copies the text across.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemDescriptionTextBinding

@EpoxyModelClass(layout = R.layout.layout_item_description_text)
abstract class DescriptionTextEpoxyModel : EpoxyModelWithHolder<DescriptionTextEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var text: String? = null

    override fun bind(holder: ChildHolder) {
        // A null text shows as an empty TextView.
        holder.binding.text.text = text
    }


    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemDescriptionTextBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemDescriptionTextBinding.bind(itemView)
        }
    }
}
