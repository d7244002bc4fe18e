/*
 * Shows one image thumbnail with an optional remove button. On each bind, onRemoveClick is wired
 * to the close view, and that view is hidden when no listener is set. The holder then loads
 * imageUrl through Glide into the image view.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemImageThumbnailBinding

@EpoxyModelClass(layout = R.layout.layout_item_image_thumbnail)
abstract class StripImageThumbnailEpoxyModel : EpoxyModelWithHolder<StripImageThumbnailEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var onRemoveClick: View.OnClickListener? = null

    override fun bind(holder: ChildHolder) = holder.binding.let {
        it.close.setOnClickListener(onRemoveClick)
        // Visibility follows the listener. A null onRemoveClick gives GONE, so the thumbnail shows
        // no close button; any non-null listener gives VISIBLE. Both branches are assigned because
        // a recycled holder keeps its previous visibility.
        it.close.visibility = if (onRemoveClick == null) View.GONE else View.VISIBLE
        holder.loadImage(imageUrl)
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemImageThumbnailBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemImageThumbnailBinding.bind(itemView)
        }

        /**
         * It reads binding, so it is only valid after bindView has run.
         */
        fun loadImage(url: String?) {
            Glide.with(binding.root.context).load(url)
                .into(binding.image)
        }
    }
}
