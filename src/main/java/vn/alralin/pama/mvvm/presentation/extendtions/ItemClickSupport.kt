/*
 * Attaches a single ItemClickSupport to a RecyclerView and turns the callbacks given to
 * onItemClick and onItemLongClick into per-row view listeners. A child-attach listener sets the
 * shared click handlers on each row as it appears. attachToShownRows does the same for rows
 * already on screen whenever a callback is set. When a row is clicked, the handlers look up its
 * holder and pass that holder's adapter position to the callback.
 */
package vn.alralin.pama.mvvm.presentation.extendtions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.alralin.pama.R

/**
 * Row click and long-click listeners for a RecyclerView, attached to each child as it is laid out.
 * One instance per RecyclerView, kept in the view's tag; a holder implementing
 * ItemClickSupportViewHolder can opt out of either kind of click.
 */
class ItemClickSupport private constructor(private val recyclerView: RecyclerView) {
    private var onItemClickListener: ((RecyclerView, Int, View) -> Unit)? = null
    private var onItemLongClickListener: ((RecyclerView, Int, View) -> Boolean)? = null

    private val onClickListener = View.OnClickListener { v ->
        val holder = recyclerView.getChildViewHolder(v)
        // adapterPosition is -1 (NO_POSITION) when the row's item was removed or its layout is
        // pending, and that value reaches the callback unchanged.
        onItemClickListener?.invoke(recyclerView, holder.adapterPosition, v)
    }

    private val onLongClickListener = View.OnLongClickListener { v ->
        val holder = recyclerView.getChildViewHolder(v)
        // With no long-click callback this returns false, leaving the event unconsumed.
        onItemLongClickListener?.invoke(recyclerView, holder.adapterPosition, v) ?: false
    }

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val holder = recyclerView.getChildViewHolder(view)
            // Listeners are only ever set here, never removed, so a view keeps one set earlier
            // even if its holder later reports false.
            if (onItemClickListener != null && (holder !is ItemClickSupportViewHolder || holder.isClickable())) {
                view.setOnClickListener(onClickListener)
            }
            if (onItemLongClickListener != null && (holder !is ItemClickSupportViewHolder || holder.isLongClickable())) {
                view.setOnLongClickListener(onLongClickListener)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }
    }

    init {
        // The tag is what lets addTo return this same instance instead of creating a second one
        // for the view.
        recyclerView.setTag(R.id.item_click_support, this)
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    fun onItemClick(listener: (RecyclerView, Int, View) -> Unit): ItemClickSupport {
        onItemClickListener = listener
        // Rows already attached never fire the attach callback again, so they receive the new
        // listener here.
        attachToShownRows()
        return this
    }

    fun onItemLongClick(listener: (RecyclerView, Int, View) -> Boolean): ItemClickSupport {
        onItemLongClickListener = listener
        attachToShownRows()
        return this
    }

    private fun attachToShownRows() {
        for (i in 0 until recyclerView.childCount) {
            attachListener.onChildViewAttachedToWindow(recyclerView.getChildAt(i))
        }
    }

    private fun detach(view: RecyclerView) {
        view.removeOnChildAttachStateChangeListener(attachListener)
        for (i in 0 until view.childCount) {
            // Clears the listeners on every shown row, including any that were set outside this
            // class.
            view.getChildAt(i).setOnClickListener(null)
            view.getChildAt(i).setOnLongClickListener(null)
        }
        view.setTag(R.id.item_click_support, null)
    }

    companion object {
        fun addTo(view: RecyclerView): ItemClickSupport =
            view.getTag(R.id.item_click_support) as? ItemClickSupport ?: ItemClickSupport(view)

        fun removeFrom(view: RecyclerView): ItemClickSupport? {
            val support = view.getTag(R.id.item_click_support) as? ItemClickSupport
            support?.detach(view)
            return support
        }
    }
}
