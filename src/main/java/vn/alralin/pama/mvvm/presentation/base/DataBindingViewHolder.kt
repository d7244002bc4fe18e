package vn.alralin.pama.mvvm.presentation.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import vn.alralin.pama.mvvm.presentation.extendtions.ItemClickSupportViewHolder

/**
 * A RecyclerView holder over a data-binding row. Subclasses set their variables in bind and call
 * super.bind, which applies them at once.
 */
open class DataBindingViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
    ItemClickSupportViewHolder {

    open fun bind(item: T?) {
        binding.executePendingBindings()
    }

    fun context(): Context = binding.root.context
}
