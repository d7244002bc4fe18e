/*
 * Renders a plain title. The ChildHolder binds layout_item_title once when Epoxy creates it. Each
 * time the model is shown, bind copies the text attribute into the text view.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTitleBinding

@EpoxyModelClass(layout = R.layout.layout_item_title)
abstract class TitleEpoxyModel : EpoxyModelWithHolder<TitleEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var text: String? = null

    /**
     * Assigning text here, even when it is null, clears whatever a recycled holder displayed
     * before.
     */
    override fun bind(holder: ChildHolder) = holder.binding.let {
        it.text.text = text
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemTitleBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTitleBinding.bind(itemView)
        }
    }
}
