/*
 * Butter Knife binder for RefuseTaskFragment. The constructor finds the RecyclerView with id
 * contentView in the source view and stores it in target.recyclerView. unbind clears that field
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package vn.alralin.pama.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;

public class RefuseTaskFragment_ViewBinding implements Unbinder {
  private RefuseTaskFragment target;

  @UiThread
  public RefuseTaskFragment_ViewBinding(RefuseTaskFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
