/*
 * Epoxy model for a note field inflated from layout_item_edit_note, built the same way as the
 * single-line input. One TextWatcher is attached when the holder binds its view and calls the
 * holder's current callback; bind sets the hint and hands the model's onTextChanged to the holder,
 * so the latest bound model receives the edits.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemEditNoteBinding

@EpoxyModelClass(layout = R.layout.layout_item_edit_note)
abstract class EditNoteEpoxyModel :
    EpoxyModelWithHolder<EditNoteEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var onTextChanged: ((CharSequence) -> Unit)? = null

    override fun bind(holder: ChildHolder) {
        holder.binding.text.hint = hint

        // Swapping the holder's callback keeps exactly one watcher on the view however often it is
        // rebound.
        holder.onTextChanged = onTextChanged
    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemEditNoteBinding
        /**
         * Looked up on every text change; when null, edits are not reported.
         */
        var onTextChanged: ((CharSequence) -> Unit)? = null
        override fun bindView(itemView: View) {
            binding = LayoutItemEditNoteBinding.bind(itemView)
            // Runs once per holder, when Epoxy binds the created view.
            binding.text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only non-null text reaches the callback.
                    if (s != null) {
                        onTextChanged?.let { it(s) }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }
}
