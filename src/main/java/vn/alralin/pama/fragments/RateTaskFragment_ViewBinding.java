/*
 * Binds the single emptyDataView of a RateTaskFragment to its mNoDataView field, failing at bind
 * time if the layout lacks it. unbind clears that field and throws if it has already run.
 */
package vn.alralin.pama.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class RateTaskFragment_ViewBinding implements Unbinder {
  private RateTaskFragment target;

  @UiThread
  public RateTaskFragment_ViewBinding(RateTaskFragment target, View source) {
    this.target = target;

    target.mNoDataView = Utils.findRequiredView(source, R.id.emptyDataView, "field 'mNoDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RateTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoDataView = null;
  }
}
