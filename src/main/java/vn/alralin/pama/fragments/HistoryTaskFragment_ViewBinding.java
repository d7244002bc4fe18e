/*
 * Finds HistoryTaskFragment's refresh layout, empty-data view and load-more progress bar by id,
 * and nulls them on unbind so the fragment keeps no views after its view is destroyed.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class HistoryTaskFragment_ViewBinding implements Unbinder {
  private HistoryTaskFragment target;

  public HistoryTaskFragment_ViewBinding(HistoryTaskFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'mNoDataView'");
    // A missing id, or a view that is not a ProgressBar, fails here and names the field.
    target.mLoadMore = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'mLoadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HistoryTaskFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNoDataView = null;
    target.mLoadMore = null;
  }
}
