/*
 * Shows a tappable image-picker tile. The ChildHolder binds layout_item_image_picker once. On each
 * bind, the onClick attribute is attached to the whole root view, so a tap anywhere on the tile
 * reaches the caller.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemImagePickerBinding

@EpoxyModelClass(layout = R.layout.layout_item_image_picker)
abstract class StripImagePickEpoxyModel : EpoxyModelWithHolder<StripImagePickEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    /**
     * The listener is set on every bind, so a null onClick replaces a listener left by an earlier
     * use of this holder.
     */
    override fun bind(holder: ChildHolder) = holder.binding.let {
        it.root.setOnClickListener(onClick)
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemImagePickerBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemImagePickerBinding.bind(itemView)
        }
    }
}
