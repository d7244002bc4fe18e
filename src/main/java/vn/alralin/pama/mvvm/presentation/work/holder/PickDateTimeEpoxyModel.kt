/*
 * Shows a start date and an end date in two text views that also act as tap targets, each wired to
 * its own listener from the model. ChildHolder binds the layout once, and bind refreshes both text
 * and listener pairs for every model.
 */
package vn.alralin.pama.mvvm.presentation.work.holder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import vn.alralin.pama.R
import vn.alralin.pama.databinding.LayoutItemPickDateTimeBinding

@EpoxyModelClass(layout = R.layout.layout_item_pick_date_time)
abstract class PickDateTimeEpoxyModel : EpoxyModelWithHolder<PickDateTimeEpoxyModel.ChildHolder>() {


    @EpoxyAttribute
    var textStartDate: String? = null

    @EpoxyAttribute
    var textEndDate: String? = null


    @EpoxyAttribute
    var onStartDateClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onEndDateClick: View.OnClickListener? = null


    override fun bind(holder: PickDateTimeEpoxyModel.ChildHolder) {
        // Text and listener are set on each bind, so a recycled row never keeps another model's
        // dates or clicks; passing a null listener replaces the old one.
        holder.binding.textStartDate.text = textStartDate
        holder.binding.textStartDate.setOnClickListener(onStartDateClick)

        holder.binding.textEndDate.text = textEndDate
        holder.binding.textEndDate.setOnClickListener(onEndDateClick)

    }

    class ChildHolder : EpoxyHolder() {
        lateinit var binding: LayoutItemPickDateTimeBinding

        override fun bindView(itemView: View) {
            binding = LayoutItemPickDateTimeBinding.bind(itemView)
        }
    }
}
