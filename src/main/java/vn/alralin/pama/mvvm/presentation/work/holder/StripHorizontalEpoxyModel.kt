/*
 * Hosts a nested horizontal list of images. The outer row holds one StripImageController, hands it
 * the model's listImage on each bind, and lets the inner RecyclerView build child models from it.
 * ChildHolder sets the layout manager, fixed size and decoration once for each created view, so
 * repeated binds never stack decorations.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemStripHorizontalBinding
import vn.alralin.pama.mvvm.presentation.work.epoxy.StripImageController
import vn.alralin.pama.mvvm.presentation.work.holder.child.StripImageDecoration

@EpoxyModelClass(layout = R.layout.layout_item_strip_horizontal)
abstract class StripHorizontalEpoxyModel<T>(val controller: StripImageController<T>) : EpoxyModelWithHolder<StripHorizontalEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var paddingLeft: Int = 0

    @EpoxyAttribute
    var listImage: List<T>? = null

    override fun bind(holder: ChildHolder) {
        // The list must be set before building models, or the build would show the previous
        // images.
        controller.listImage = listImage
        holder.binding.recyclerView.setControllerAndBuildModels(controller)
        // Padding goes on the start side: the left in left-to-right layouts and the right in
        // right-to-left ones.
        holder.binding.recyclerView.setPaddingRelative(paddingLeft, 0, 0, 0)
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemStripHorizontalBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemStripHorizontalBinding.bind(itemView)

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(itemView.context,
                        RecyclerView.HORIZONTAL,
                        false)

                setHasFixedSize(true)

                addItemDecoration(StripImageDecoration())
            }
        }
    }
}
