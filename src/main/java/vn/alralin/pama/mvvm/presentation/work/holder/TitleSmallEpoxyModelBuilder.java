/*
 * Lists the chained setters for the small title row model; TitleSmallEpoxyModel_ implements each
 * one and returns itself. It offers identity, layout, the four lifecycle listeners, the text and a
 * span override; like the plain title builder, it has no click or icon setter.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder scope marker limiting which builder Kotlin lambdas can call implicitly.
 */
@EpoxyBuildScope
public interface TitleSmallEpoxyModelBuilder {
  TitleSmallEpoxyModelBuilder id(long id);

  TitleSmallEpoxyModelBuilder id(long id1, long id2);

  TitleSmallEpoxyModelBuilder id(CharSequence key);

  TitleSmallEpoxyModelBuilder id(CharSequence key, long id);

  TitleSmallEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TitleSmallEpoxyModelBuilder id(Number... ids);

  TitleSmallEpoxyModelBuilder layout(int layoutRes);

  /**
   * Callbacks are typed to TitleSmallEpoxyModel_ and its ChildHolder, so a listener gets this
   * model's holder type directly.
   */
  TitleSmallEpoxyModelBuilder onBind(
      OnModelBoundListener<TitleSmallEpoxyModel_, TitleSmallEpoxyModel.ChildHolder> listener);

  TitleSmallEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TitleSmallEpoxyModel_, TitleSmallEpoxyModel.ChildHolder> listener);

  TitleSmallEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleSmallEpoxyModel_, TitleSmallEpoxyModel.ChildHolder> listener);

  TitleSmallEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleSmallEpoxyModel_, TitleSmallEpoxyModel.ChildHolder> listener);

  /**
   * Sets the row's text; null is allowed and is what reset restores.
   */
  TitleSmallEpoxyModelBuilder text(String text);

  /**
   * Supplies a per-model span size for grid layouts.
   */
  TitleSmallEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
