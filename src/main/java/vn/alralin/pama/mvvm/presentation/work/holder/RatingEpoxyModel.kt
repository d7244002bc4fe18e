/*
 * Binds a rating row made of an optional comment and a star value that is handed to the rating
 * view's setStar.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemRatingBinding

@EpoxyModelClass(layout = R.layout.layout_item_rating)
abstract class RatingEpoxyModel : EpoxyModelWithHolder<RatingEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var comment: String? = null

    /**
     * Defaults to 0F; a null rating resets the stars to 0F.
     */
    @EpoxyAttribute
    var rating: Float? = 0F



    override fun bind(holder: ChildHolder) {


            holder.binding.comment.text = comment
            // Only null hides the comment; an empty string keeps the view visible with no text,
            // and the visibility is reset on each bind for recycled rows.
            holder.binding.comment.visibility = if (comment == null) View.GONE else View.VISIBLE

            // A null rating is passed on as 0F, so setStar always gets a number.
            holder.binding.rating.setStar(rating ?: 0F)


    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemRatingBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemRatingBinding.bind(itemView)
        }
    }
}
