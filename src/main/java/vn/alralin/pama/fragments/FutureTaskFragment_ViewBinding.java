/*
 * Finds FutureTaskFragment's refresh layout and empty-data view by id in the inflated layout and
 * nulls both fields again on unbind.
 */
package vn.alralin.pama.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class FutureTaskFragment_ViewBinding implements Unbinder {
  private FutureTaskFragment target;

  public FutureTaskFragment_ViewBinding(FutureTaskFragment target, View source) {
    this.target = target;

    // A missing id fails here at once, with the quoted field name in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'mNoDataView'");
  }

  @Override
  public void unbind() {
    FutureTaskFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNoDataView = null;
  }
}
