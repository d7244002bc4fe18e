/*
 * Binds a section header row whose only content is one text view, filled from text on each bind; a
 * null text shows as empty.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemSectionHeaderBinding

@EpoxyModelClass(layout = R.layout.layout_item_section_header)
abstract class SectionHeaderEpoxyModel : EpoxyModelWithHolder<SectionHeaderEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var text: String? = null


    override fun bind(holder: ChildHolder) {
        holder.binding.text.text = text
    }



    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemSectionHeaderBinding

        /**
         * bindView runs once when the row view is created, so the binding is ready before bind
         * reads it.
         */
        override fun bindView(itemView: View) {
            binding = LayoutItemSectionHeaderBinding.bind(itemView)
        }
    }
}
