package vn.alralin.pama.mvvm.presentation.work.holder.child

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.alralin.pama.R

/**
 * Spaces the thumbnails of a horizontal strip: every item but the last gets a gap at its end.
 */
class StripImageDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, if (position != RecyclerView.NO_POSITION && position < last) view.resources.getDimensionPixelSize(R.dimen.dp10) else 0, 0)
    }
}
