/*
 * Declares the chained setters for a single-button list model. It has one text and one click
 * handler instead of the action button's left and right pairs, plus the same id, layout,
 * lifecycle-listener and span-size setters. Each method returns the builder so calls can be
 * chained. Each generic listener is typed to CompleteButtonEpoxyModel_ and its ChildHolder.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CompleteButtonEpoxyModelBuilder {
  CompleteButtonEpoxyModelBuilder id(long id);

  CompleteButtonEpoxyModelBuilder id(long id1, long id2);

  CompleteButtonEpoxyModelBuilder id(CharSequence id);

  CompleteButtonEpoxyModelBuilder id(CharSequence key, long id);

  CompleteButtonEpoxyModelBuilder id(CharSequence key, CharSequence... ids);

  CompleteButtonEpoxyModelBuilder id(Number... ids);

  CompleteButtonEpoxyModelBuilder layout(int layoutRes);

  CompleteButtonEpoxyModelBuilder onBind(
      OnModelBoundListener<CompleteButtonEpoxyModel_, CompleteButtonEpoxyModel.ChildHolder> listener);

  CompleteButtonEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CompleteButtonEpoxyModel_, CompleteButtonEpoxyModel.ChildHolder> listener);

  CompleteButtonEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CompleteButtonEpoxyModel_, CompleteButtonEpoxyModel.ChildHolder> listener);

  CompleteButtonEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CompleteButtonEpoxyModel_, CompleteButtonEpoxyModel.ChildHolder> listener);

  CompleteButtonEpoxyModelBuilder text(String text);

  /**
   * The two onClick overloads take either a plain view listener or one that also receives the
   * model and holder.
   */
  CompleteButtonEpoxyModelBuilder onClick(
      View.OnClickListener onClick);

  CompleteButtonEpoxyModelBuilder onClick(
      OnModelClickListener<CompleteButtonEpoxyModel_, CompleteButtonEpoxyModel.ChildHolder> onClick);

  /**
   * Lets the model supply its own span size when it is laid out in a grid.
   */
  CompleteButtonEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
