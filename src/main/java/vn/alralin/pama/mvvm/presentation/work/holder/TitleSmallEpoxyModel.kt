/*
 * Renders a title on layout_item_title_small. A ChildHolder binds the layout once, then bind
 * writes the text attribute into the text view each time the model is shown.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTitleSmallBinding

@EpoxyModelClass(layout = R.layout.layout_item_title_small)
abstract class TitleSmallEpoxyModel : EpoxyModelWithHolder<TitleSmallEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var text: String? = null

    /**
     * The text is set on every bind, so a null value clears text left by a previous row using this
     * holder.
     */
    override fun bind(holder: ChildHolder) = holder.binding.let {
        it.text.text = text
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemTitleSmallBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTitleSmallBinding.bind(itemView)
        }
    }
}
