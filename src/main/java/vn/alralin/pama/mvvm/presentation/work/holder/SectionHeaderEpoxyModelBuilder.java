/*
 * Defines the chainable setup calls for the section header item, and SectionHeaderEpoxyModel_
 * implements them. Every call returns the builder, and listener types name the concrete model and
 * its ChildHolder. Apart from the shared id, layout and listener calls, the only item-specific
 * setting is text.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SectionHeaderEpoxyModelBuilder {
  /**
   * Each id overload is forwarded unchanged to the base model by the implementing class.
   */
  SectionHeaderEpoxyModelBuilder id(long id);

  SectionHeaderEpoxyModelBuilder id(long id1, long id2);

  SectionHeaderEpoxyModelBuilder id(CharSequence key);

  SectionHeaderEpoxyModelBuilder id(CharSequence key, long id);

  SectionHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SectionHeaderEpoxyModelBuilder id(Number... ids);

  SectionHeaderEpoxyModelBuilder layout(int layoutRes);

  SectionHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener);

  SectionHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener);

  SectionHeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener);

  SectionHeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SectionHeaderEpoxyModel_, SectionHeaderEpoxyModel.ChildHolder> listener);

  /**
   * The header's single content value; it is compared by value in the implementing model's equals.
   */
  SectionHeaderEpoxyModelBuilder text(String text);

  /**
   * Passed through to the base model by the implementing class without recording a mutation of its
   * own.
   */
  SectionHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
