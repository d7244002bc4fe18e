/*
 * Base paging adapter whose get returns null for any position outside 0 until itemCount, such as 5
 * when only 5 items exist, instead of passing it to getItem.
 */
package vn.alralin.pama.mvvm.presentation.base

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class CorePagingDataAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    open fun get(position: Int): T? {
        return if (position in 0 until itemCount) super.getItem(position) else null
    }

    fun isEmpty() = itemCount == 0
}
