/*
 * Finds HomeCalendarTaskFragment's calendar by id, failing with the field name if it is missing or
 * not a CollapseCalendarView, and nulls it on unbind.
 */
package vn.alralin.pama.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.calendar.CollapseCalendarView;

public class HomeCalendarTaskFragment_ViewBinding implements Unbinder {
  private HomeCalendarTaskFragment target;

  public HomeCalendarTaskFragment_ViewBinding(HomeCalendarTaskFragment target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CollapseCalendarView.class);
  }

  @Override
  public void unbind() {
    HomeCalendarTaskFragment target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
  }
}
