/*
 * Attaches the four views of the today-task layout to a TodayTaskFragment's @BindView fields and
 * clears them again. This is the binding that ButterKnife.bind in TodayTaskFragment.onViewCreated
 * returns as the fragment's Unbinder, and each lookup throws IllegalStateException if its id is
 * missing from source or its view has the wrong type.
 */
package vn.alralin.pama.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class TodayTaskFragment_ViewBinding implements Unbinder {
  private TodayTaskFragment target;

  public TodayTaskFragment_ViewBinding(TodayTaskFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'mNoDataView'");
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    TodayTaskFragment target = this.target;
    // unbind() works once: a second call throws, which matches the single call in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNoDataView = null;
    target.mContentView = null;
    target.mLoading = null;
  }
}
