/*
 * Epoxy model for a single editable text field inflated from layout_item_edit_input. The holder
 * attaches one TextWatcher when its view is bound, and that watcher forwards each change to
 * whatever callback the holder currently holds. bind sets the hint and swaps in the model's
 * onTextChanged, so a recycled view reports to the model bound last.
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
import vn.alralin.pama.databinding.LayoutItemEditInputBinding

@EpoxyModelClass(layout = R.layout.layout_item_edit_input)
abstract class EditInputTextEpoxyModel :
    EpoxyModelWithHolder<EditInputTextEpoxyModel.ChildHolder>() {
    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var onTextChanged: ((CharSequence) -> Unit)? = null


    override fun bind(holder: ChildHolder) {
        holder.binding.text.hint = hint

        // Replaces the callback rather than adding a watcher, so repeated binds never stack
        // listeners.
        holder.onTextChanged = onTextChanged
    }


    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemEditInputBinding
        /**
         * Read on each keystroke by the watcher below; null means changes are dropped.
         */
        var onTextChanged: ((CharSequence) -> Unit)? = null
        override fun bindView(itemView: View) {
            binding = LayoutItemEditInputBinding.bind(itemView)
            // Added once per holder, since bindView runs only when the view is created.
            binding.text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence is skipped, so the callback always gets non-null text.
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
