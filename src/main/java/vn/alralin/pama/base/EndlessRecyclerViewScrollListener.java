/*
 * Asks for the next page when the last adapter item becomes fully visible, passing page numbers
 * that start at 1. The subclass must call setLoadMoreEnd after each load, or no further page is
 * requested. resetPage restarts numbering.
 */
package vn.alralin.pama.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private int mPage = 1;
    private boolean isLoading = false;

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final int totalItemCount = recyclerView.getAdapter().getItemCount();
        final int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (isLoading) {
            return;
        }

        // With 30 items, fully showing position 29 calls onLoadMore(1) and then moves to page 2.
        if (lastVisibleItemPosition == totalItemCount - 1) {
            isLoading = true;
            onLoadMore(mPage);
            mPage += 1;
        }
    }

    public void setLoadMoreEnd() {
        isLoading = false;
    }

    public void resetPage() {
        mPage = 1;
    }

    public abstract void onLoadMore(int page);
}
