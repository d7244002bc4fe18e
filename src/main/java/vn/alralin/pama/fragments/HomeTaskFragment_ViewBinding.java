/*
 * Connects HomeTaskFragment's bound fields and click handler to views in the given layout and
 * clears them again in unbind. The constructor looks up each view by id, requiring it to exist
 * and, for fields, to have the expected type, then routes clicks on the create-work button through
 * a debouncing listener to onCreateWorkClick.
 */
package vn.alralin.pama.fragments;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.CustomViewPager;

public class HomeTaskFragment_ViewBinding implements Unbinder {
  private HomeTaskFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f0901b4;

  public HomeTaskFragment_ViewBinding(final HomeTaskFragment target, View source) {
    this.target = target;

    View view;
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.mBtnToday = Utils.findRequiredViewAsType(source, R.id.list_today, "field 'mBtnToday'", RadioButton.class);
    target.mBtnFuture = Utils.findRequiredViewAsType(source, R.id.list_future, "field 'mBtnFuture'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab_create_work, "method 'onCreateWorkClick'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateWorkClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeTaskFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmented = null;
    target.mBtnToday = null;
    target.mBtnFuture = null;
    target.viewPager = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
