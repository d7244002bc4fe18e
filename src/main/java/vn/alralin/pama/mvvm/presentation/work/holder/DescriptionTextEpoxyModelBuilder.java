/*
 * Declares the chainable calls a caller may make on the description-text row. Every method returns
 * the builder so calls can be chained, and DescriptionTextEpoxyModel_ implements each one by
 * returning itself.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface DescriptionTextEpoxyModelBuilder {
  /**
   * Six id overloads accept a number, two numbers, a key, a key with a number, several keys or
   * several numbers. The model passes each one to the base class unchanged.
   */
  DescriptionTextEpoxyModelBuilder id(long id);

  DescriptionTextEpoxyModelBuilder id(long id1, long id2);

  DescriptionTextEpoxyModelBuilder id(CharSequence key);

  DescriptionTextEpoxyModelBuilder id(CharSequence key, long id);

  DescriptionTextEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DescriptionTextEpoxyModelBuilder id(Number... ids);

  DescriptionTextEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types name the concrete model class, so each callback receives that model and its
   * holder.
   */
  DescriptionTextEpoxyModelBuilder onBind(
      OnModelBoundListener<DescriptionTextEpoxyModel_, DescriptionTextEpoxyModel.ChildHolder> listener);

  DescriptionTextEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DescriptionTextEpoxyModel_, DescriptionTextEpoxyModel.ChildHolder> listener);

  DescriptionTextEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DescriptionTextEpoxyModel_, DescriptionTextEpoxyModel.ChildHolder> listener);

  DescriptionTextEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DescriptionTextEpoxyModel_, DescriptionTextEpoxyModel.ChildHolder> listener);

  /**
   * The only content setter on this row; the model records the change before storing the text.
   */
  DescriptionTextEpoxyModelBuilder text(String text);

  DescriptionTextEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
