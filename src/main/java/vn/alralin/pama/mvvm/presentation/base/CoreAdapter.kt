/*
 * Base ListAdapter whose list diffs run through an AsyncDifferConfig built from the given item
 * callback, with a lookup that checks bounds.
 */
package vn.alralin.pama.mvvm.presentation.base

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class CoreAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder<T>(diffCallback).build()) {
    open fun get(position: Int): T? {
        // Returns null instead of throwing for any position outside 0 until itemCount, such as -1
        // or itemCount itself.
        if (position >= 0 && position < itemCount) {
            return super.getItem(position)
        } else {
            return null
        }
    }
}
