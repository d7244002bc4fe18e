/*
 * Binds one contact row with a name, a role line, a Glide-loaded avatar and a phone button that
 * runs the caller's listener. ChildHolder binds the layout once for each created view, and bind
 * then fills that binding for each model.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemPersonContactBinding

@EpoxyModelClass(layout = R.layout.layout_item_person_contact)
abstract class PersonContactEpoxyModel : EpoxyModelWithHolder<PersonContactEpoxyModel.ChildHolder>() {

    @EpoxyAttribute
    var textName: String? = null

    @EpoxyAttribute
    var textRole: String? = null

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var onPhoneClick: View.OnClickListener? = null

    override fun bind(holder: ChildHolder) {
        with(holder.binding) {
            textName.text = this@PersonContactEpoxyModel.textName
            // Only a null role falls back to the title_support_transaction string; an empty role
            // is shown as empty text.
            this@PersonContactEpoxyModel.textRole?.let { textRole.text = it } ?: textRole.setText(root.context.getString(R.string.title_support_transaction))

            // Placeholder and error use the same drawable, so a loading, null or failing URL all
            // show the default profile image.
            Glide.with(root.context)
                    .load(avatarUrl)
                    .error(R.drawable.ic_profile_default)
                    .placeholder(R.drawable.ic_profile_default)
                    .into(avatar)

            // The listener is replaced on every bind, so a recycled row never keeps another
            // model's handler.
            phone.setOnClickListener(onPhoneClick)
        }
    }


    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemPersonContactBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemPersonContactBinding.bind(itemView)
        }
    }
}
