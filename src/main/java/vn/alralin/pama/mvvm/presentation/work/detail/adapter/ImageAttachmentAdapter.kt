/*
 * Shows image attachments in a RecyclerView, one row per String, which the holder assigns to the
 * layout's imageUrl binding variable. Rows are inflated by ImageHolder.create and bound by
 * position. Unlike the document list, these rows take no click handler.
 */
package vn.alralin.pama.mvvm.presentation.work.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemImageAttachmentBinding
import vn.alralin.pama.mvvm.presentation.base.CoreAdapter
import vn.alralin.pama.mvvm.presentation.base.DataBindingViewHolder

class ImageAttachmentAdapter: CoreAdapter<String>(DIFF()) {
    companion object {
        /**
         * Both callbacks return false, so each submitted list is diffed as entirely new items and
         * every row is rebound.
         */
        class DIFF : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(oldItem: String, newItem: String) =
                false

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = get(position)
        (holder as ImageHolder).bind(item)
    }

    class ImageHolder(binding: ViewDataBinding) :
        DataBindingViewHolder<String>(binding) {
        override fun bind(item: String?) {
            // Only a non-null item sets imageUrl; super.bind runs in both cases.
            item?.let { images ->
                (binding as LayoutItemImageAttachmentBinding).imageUrl = images
            }
            super.bind(item)
        }

        companion object {
            fun create(parent: ViewGroup): ImageHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view to the parent
                // on its own.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.layout_item_image_attachment,
                    parent,
                    false
                )
                return ImageHolder(binding)
            }
        }
    }
}
