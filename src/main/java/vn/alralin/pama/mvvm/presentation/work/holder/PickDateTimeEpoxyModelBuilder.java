/*
 * Declares the chainable configuration calls for a PickDateTimeEpoxyModel_: ids, layout, lifecycle
 * listeners, the start and end date texts, and click handlers for each date. Every method returns
 * the builder so calls can be chained.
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

/**
 * Builder for configuring a {@link PickDateTimeEpoxyModel_}.
 */
@EpoxyBuildScope
public interface PickDateTimeEpoxyModelBuilder {
  /**
   * The id overloads let a caller give a stable identity from one or two longs, a string, a string
   * with suffixes, or several numbers.
   */
  PickDateTimeEpoxyModelBuilder id(long id);

  PickDateTimeEpoxyModelBuilder id(long id1, long id2);

  PickDateTimeEpoxyModelBuilder id(CharSequence id);

  PickDateTimeEpoxyModelBuilder id(CharSequence id, long idSuffix);

  PickDateTimeEpoxyModelBuilder id(CharSequence id, CharSequence... idSuffixes);

  PickDateTimeEpoxyModelBuilder id(Number... ids);

  PickDateTimeEpoxyModelBuilder layout(int layoutRes);

  PickDateTimeEpoxyModelBuilder onBind(
      OnModelBoundListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelBoundListener);

  PickDateTimeEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelUnboundListener);

  PickDateTimeEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelVisibilityStateChangedListener);

  PickDateTimeEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onModelVisibilityChangedListener);

  /**
   * The start date is plain text, so any formatting is done before it is passed in.
   */
  PickDateTimeEpoxyModelBuilder textStartDate(String textStartDate);

  PickDateTimeEpoxyModelBuilder textEndDate(String textEndDate);

  /**
   * The start date click has two forms: a model-aware listener that receives the model and holder,
   * or a plain view click listener.
   */
  PickDateTimeEpoxyModelBuilder onStartDateClick(
      OnModelClickListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onStartDateClick);

  PickDateTimeEpoxyModelBuilder onStartDateClick(
      View.OnClickListener onStartDateClick);

  /**
   * Same two listener forms as the start date click, for the end date.
   */
  PickDateTimeEpoxyModelBuilder onEndDateClick(
      OnModelClickListener<PickDateTimeEpoxyModel_, PickDateTimeEpoxyModel.ChildHolder> onEndDateClick);

  PickDateTimeEpoxyModelBuilder onEndDateClick(
      View.OnClickListener onEndDateClick);

  /**
   * Callback that can override the span size the model takes.
   */
  PickDateTimeEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
