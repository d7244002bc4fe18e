/*
 * Declares the chainable setters a caller uses to configure a rating row model: six id overloads,
 * a layout, bind, unbind and visibility listeners, the rating and comment values, and a span size
 * override. Each setter returns the builder, so calls can be chained; the @EpoxyBuildScope
 * annotation is applied to the whole interface.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface RatingEpoxyModelBuilder {
  RatingEpoxyModelBuilder id(long id);

  RatingEpoxyModelBuilder id(long id1, long id2);

  RatingEpoxyModelBuilder id(CharSequence key);

  RatingEpoxyModelBuilder id(CharSequence key, long id);

  RatingEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  RatingEpoxyModelBuilder id(Number... ids);

  RatingEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types are bound to RatingEpoxyModel_ and its ChildHolder, so callbacks receive
   * that concrete model.
   */
  RatingEpoxyModelBuilder onBind(
      OnModelBoundListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelBoundListener);

  RatingEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelUnboundListener);

  RatingEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener);

  RatingEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RatingEpoxyModel_, RatingEpoxyModel.ChildHolder> onModelVisibilityChangedListener);

  /**
   * The rating is a boxed Float, so callers may pass null.
   */
  RatingEpoxyModelBuilder rating(Float rating);

  RatingEpoxyModelBuilder comment(String comment);

  RatingEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
