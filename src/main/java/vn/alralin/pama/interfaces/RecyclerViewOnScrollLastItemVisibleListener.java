/*
 * Checks on every scroll callback whether the last fully visible row of a linear list is the
 * adapter's final row, and calls exactly one of the two abstract hooks. Both hooks fire on each
 * scroll, not only when the state changes, so a subclass that wants edges must track the previous
 * state itself.
 */
package vn.alralin.pama.interfaces;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells, after each scroll of a list with a LinearLayoutManager, whether its last item is now
 * shown whole.
 */
public abstract class RecyclerViewOnScrollLastItemVisibleListener extends RecyclerView.OnScrollListener {

    public abstract void onLastItemNotVisible();

    public abstract void onLastItemCompletelyVisible();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Grid layouts also pass, since GridLayoutManager extends LinearLayoutManager. Any other
        // manager, or a missing adapter, gives no callback at all.
        if (!(manager instanceof LinearLayoutManager) || adapter == null) return;
        int last = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
        // NO_POSITION is checked first because an empty adapter makes the last index
        // getItemCount() - 1 equal to -1, the same value as NO_POSITION. Without this check an
        // empty list would report its last item as completely visible.
        if (last != RecyclerView.NO_POSITION && last == adapter.getItemCount() - 1) {
            onLastItemCompletelyVisible();
        } else {
            onLastItemNotVisible();
        }
    }
}
