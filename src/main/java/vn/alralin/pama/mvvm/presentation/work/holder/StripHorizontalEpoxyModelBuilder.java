/*
 * Declares the chained setters for a horizontal strip list item that takes its images as a list of
 * T, the element type the builder is parameterised by. The listener setters take callbacks typed
 * to StripHorizontalEpoxyModel_<T> and its ChildHolder, so a callback gets the exact model type.
 * Like the spacing builder, it also covers ids, layout and span size, and each setter returns a
 * builder so the calls can be chained.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Model builder for class: {@link vn.alralin.pama.mvvm.presentation.work.holder.StripHorizontalEpoxyModel}.
 *
 *
 * This interface is implemented by {@link StripHorizontalEpoxyModel_}, and has helper methods to set properties.
 *
 */
@EpoxyBuildScope
public interface StripHorizontalEpoxyModelBuilder<T> {

  /**
   * The id overloads turn longs, text keys or numbers into the one id Epoxy uses to match this
   * strip across rebuilds.
   */
  StripHorizontalEpoxyModelBuilder id(long id);

  StripHorizontalEpoxyModelBuilder id(long id1, long id2);

  StripHorizontalEpoxyModelBuilder id(CharSequence p0);

  StripHorizontalEpoxyModelBuilder id(CharSequence p0, long p1);

  StripHorizontalEpoxyModelBuilder id(CharSequence p0, CharSequence ... p1);

  StripHorizontalEpoxyModelBuilder id(Number ... p0);

  StripHorizontalEpoxyModelBuilder layout(int p0);

  /**
   * The model type argument StripHorizontalEpoxyModel_<T> ties the callback's model to the same
   * element type as listImage.
   */
  StripHorizontalEpoxyModelBuilder onBind(OnModelBoundListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> p0);

  StripHorizontalEpoxyModelBuilder onUnbind(OnModelUnboundListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> p0);

  StripHorizontalEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> p0);

  StripHorizontalEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StripHorizontalEpoxyModel_<T>, StripHorizontalEpoxyModel.ChildHolder> p0);

  /**
   * Accepts a list of any subtype of T, for example a List<Integer> when T is Number.
   */
  StripHorizontalEpoxyModelBuilder listImage(List<? extends T> listImage);

  StripHorizontalEpoxyModelBuilder paddingLeft(int paddingLeft);

  /**
   * Lets a grid layout decide how many spans the strip takes.
   */
  StripHorizontalEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

}
