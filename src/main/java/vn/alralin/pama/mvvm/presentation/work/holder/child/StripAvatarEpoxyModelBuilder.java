/*
 * Declares the chainable setter contract that StripAvatarEpoxyModel_ implements, so each call
 * returns the builder and several setters can be chained in one expression inside an Epoxy build
 * scope. The id, layout and span-size setters come from the Epoxy model base. The four listener
 * setters take callbacks typed to the avatar model and its ChildHolder. imageUrl sets the one data
 * field of the avatar item.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link StripAvatarEpoxyModel_}.
 */
@EpoxyBuildScope
public interface StripAvatarEpoxyModelBuilder {

  StripAvatarEpoxyModelBuilder id(long id);

  StripAvatarEpoxyModelBuilder id(long id1, long id2);

  StripAvatarEpoxyModelBuilder id(CharSequence id);

  StripAvatarEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Several string parts are combined into one model id, so equal key and parts give the same id
   * across builds.
   */
  StripAvatarEpoxyModelBuilder id(CharSequence key, CharSequence... others);

  StripAvatarEpoxyModelBuilder id(Number... ids);

  StripAvatarEpoxyModelBuilder layout(int layoutRes);

  StripAvatarEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  StripAvatarEpoxyModelBuilder onBind(
      OnModelBoundListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener);

  StripAvatarEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener);

  StripAvatarEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener);

  StripAvatarEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StripAvatarEpoxyModel_, StripAvatarEpoxyModel.ChildHolder> listener);

  /**
   * A null URL is allowed; reset in the implementing model sets it back to null.
   */
  StripAvatarEpoxyModelBuilder imageUrl(String imageUrl);
}
