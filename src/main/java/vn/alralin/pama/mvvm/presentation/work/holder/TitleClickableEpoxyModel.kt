/*
 * Renders a title with an image button. Epoxy generates setters for text, onClick and resIconID.
 * The TitleHolder binds the layout once, and bind pushes all three values into the views on every
 * bind.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemTitleClickableBinding

@EpoxyModelClass(layout = R.layout.layout_item_title_clickable)
abstract class TitleClickableEpoxyModel : EpoxyModelWithHolder<TitleClickableEpoxyModel.TitleHolder>() {
    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    /**
     * This default applies when the caller sets no icon, so the button always has a drawable to
     * show.
     */
    @EpoxyAttribute
    var resIconID: Int = R.drawable.vector_ic_question

    /**
     * Every value is set on each bind because holders are recycled. A null onClick replaces any
     * listener a previous row attached to the button.
     */
    override fun bind(holder: TitleHolder) = holder.binding.let {
        it.text.text = text
        it.button.setImageResource(resIconID)
        it.button.setOnClickListener(onClick)
    }

    class TitleHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemTitleClickableBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemTitleClickableBinding.bind(itemView)
        }
    }
}
