/*
 * Declares the chained setters that fill in a vertical spacing list item before it is added to an
 * Epoxy controller, and each one returns the builder so calls can be strung together.
 * SpacingVerticalEpoxyModel_ implements it. There, the listener setters record a callback and mark
 * the model as changed, while the id, layout and span-size setters hand the value to EpoxyModel.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for class: {@link vn.alralin.pama.mvvm.presentation.work.holder.SpacingVerticalEpoxyModel}.
 *
 *
 * This interface is implemented by {@link SpacingVerticalEpoxyModel_}, and has helper methods to set properties.
 *
 */
@EpoxyBuildScope
public interface SpacingVerticalEpoxyModelBuilder {

  /**
   * The id overloads turn longs, text keys or numbers into the single id that Epoxy uses to match
   * this item across rebuilds.
   */
  SpacingVerticalEpoxyModelBuilder id(long id);

  SpacingVerticalEpoxyModelBuilder id(long id1, long id2);

  SpacingVerticalEpoxyModelBuilder id(CharSequence p0);

  SpacingVerticalEpoxyModelBuilder id(CharSequence p0, long p1);

  SpacingVerticalEpoxyModelBuilder id(CharSequence p0, CharSequence ... p1);

  SpacingVerticalEpoxyModelBuilder id(Number ... p0);

  /**
   * Replaces the default layout resource that the model falls back to when this is never called.
   */
  SpacingVerticalEpoxyModelBuilder layout(int p0);

  SpacingVerticalEpoxyModelBuilder onBind(OnModelBoundListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> p0);

  SpacingVerticalEpoxyModelBuilder onUnbind(OnModelUnboundListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> p0);

  SpacingVerticalEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> p0);

  SpacingVerticalEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacingVerticalEpoxyModel_, SpacingVerticalEpoxyModel.ChildHolder> p0);

  /**
   * Sets the value stored by the model's setSpacing; a reset model goes back to 0.
   */
  SpacingVerticalEpoxyModelBuilder spacing(int spacing);

  /**
   * Lets a grid layout choose how many spans this item takes, instead of using the model's
   * default.
   */
  SpacingVerticalEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

}
