/*
 * Lists the chained setters for the plain title row model; TitleEpoxyModel_ implements each one by
 * returning itself. Unlike the clickable title builder, it offers only identity, layout, the four
 * lifecycle listeners, the text and a span override, with no click or icon setter.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder scope marker: inner Kotlin builder lambdas cannot implicitly reach this builder's
 * methods.
 */
@EpoxyBuildScope
public interface TitleEpoxyModelBuilder {
  TitleEpoxyModelBuilder id(long id);

  TitleEpoxyModelBuilder id(long id1, long id2);

  TitleEpoxyModelBuilder id(CharSequence key);

  TitleEpoxyModelBuilder id(CharSequence key, long id);

  TitleEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TitleEpoxyModelBuilder id(Number... ids);

  TitleEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener types are bound to TitleEpoxyModel_ and its ChildHolder, so a callback receives the
   * concrete model and holder without casting.
   */
  TitleEpoxyModelBuilder onBind(
      OnModelBoundListener<TitleEpoxyModel_, TitleEpoxyModel.ChildHolder> listener);

  TitleEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TitleEpoxyModel_, TitleEpoxyModel.ChildHolder> listener);

  TitleEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleEpoxyModel_, TitleEpoxyModel.ChildHolder> listener);

  TitleEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleEpoxyModel_, TitleEpoxyModel.ChildHolder> listener);

  TitleEpoxyModelBuilder text(String text);

  /**
   * Lets the model choose its own span size when shown in a grid.
   */
  TitleEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
