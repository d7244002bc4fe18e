/*
 * Lists a document's files in a RecyclerView, one row per File, and passes the tapped File to the
 * callback given in the constructor. Rows are created through StaffHolder.create and bound with
 * the item at their position. The click handler is attached at bind time, so it captures the item
 * that row currently shows.
 */
package vn.alralin.pama.mvvm.presentation.work.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.vn.alralin.domain.model.File
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemDocumentBinding
import vn.alralin.pama.mvvm.presentation.base.CoreAdapter
import vn.alralin.pama.mvvm.presentation.base.DataBindingViewHolder
import vn.alralin.pama.mvvm.presentation.extendtions.safeClick

class DocumentAdapter(private val onClick: (File) -> Unit) :
	CoreAdapter<File>(DIFF()) {
	companion object {
		/**
		 * Both checks return false, so DiffUtil treats every item of a submitted list as new and
		 * rebinds all rows instead of matching old ones.
		 */
		class DIFF : DiffUtil.ItemCallback<File>() {

			override fun areItemsTheSame(oldItem: File, newItem: File) =
				false

			override fun areContentsTheSame(oldItem: File, newItem: File): Boolean =
				false
		}
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StaffHolder.create(parent)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = get(position)
		(holder as StaffHolder).bind(item)
		// Because this is set again on each bind, a recycled row calls back with the item it now
		// shows; a null item gives no callback.
		holder.itemView.safeClick {
			item?.let { onClick.invoke(it) }
		}
	}

	class StaffHolder(binding: ViewDataBinding) :
		DataBindingViewHolder<File>(binding) {
		override fun bind(item: File?) {
			item?.let { docs ->
				(binding as LayoutItemDocumentBinding).data = docs
				// The file name is formatted into the string resource, and the result is parsed as
				// HTML, so markup in that resource shows as styled text.
				val descriptionClick = context().getString(R.string.click_to_download, docs.fileName)
				(binding as LayoutItemDocumentBinding).documentName.text = HtmlCompat.fromHtml(descriptionClick, HtmlCompat.FROM_HTML_MODE_LEGACY)
			}
			super.bind(item)
		}

		companion object {
			fun create(parent: ViewGroup): StaffHolder {
				val inflater = LayoutInflater.from(parent.context)
				// attachToRoot is false because RecyclerView adds the row view to the parent
				// itself.
				val binding = DataBindingUtil.inflate<ViewDataBinding>(
					inflater,
					R.layout.layout_item_document,
					parent,
					false
				)
				return StaffHolder(binding)
			}
		}
	}
}
