/*
 * Shows one avatar image in a strip. The ChildHolder binds layout_item_avatar when it is created.
 * On each bind, the model hands its imageUrl attribute to the holder, which asks Glide to load it
 * into the image view using the root view's context.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemAvatarBinding

@EpoxyModelClass(layout = R.layout.layout_item_avatar)
abstract class StripAvatarEpoxyModel : EpoxyModelWithHolder<StripAvatarEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var imageUrl: String? = null

    /**
     * This runs on every bind, so a recycled holder starts a new load for the current URL.
     */
    override fun bind(holder: ChildHolder) {
        holder.loadImage(imageUrl)
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemAvatarBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemAvatarBinding.bind(itemView)
        }

        /**
         * It reads binding, so it may only be called after bindView has run.
         */
        fun loadImage(url: String?) {
            Glide.with(binding.root.context).load(url)
                .into(binding.image)
        }
    }
}
