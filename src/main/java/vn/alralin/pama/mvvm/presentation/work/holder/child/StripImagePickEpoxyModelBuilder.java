/*
 * Declares the chainable setter contract for StripImagePickEpoxyModel_, typed to that model and
 * its ChildHolder, with each setter returning the builder for chaining inside an Epoxy build
 * scope. It offers the same id, layout, span-size and bind, unbind and visibility listener setters
 * as the avatar builder, and adds two click-listener setters. It declares no data setter.
 */
package vn.alralin.pama.mvvm.presentation.work.holder.child;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link StripImagePickEpoxyModel_}.
 */
@EpoxyBuildScope
public interface StripImagePickEpoxyModelBuilder {

  StripImagePickEpoxyModelBuilder id(long id);

  StripImagePickEpoxyModelBuilder id(long id1, long id2);

  StripImagePickEpoxyModelBuilder id(CharSequence id);

  StripImagePickEpoxyModelBuilder id(CharSequence key, long id);

  StripImagePickEpoxyModelBuilder id(CharSequence key, CharSequence... others);

  StripImagePickEpoxyModelBuilder id(Number... ids);

  StripImagePickEpoxyModelBuilder layout(int layoutRes);

  StripImagePickEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  StripImagePickEpoxyModelBuilder onBind(
      OnModelBoundListener<StripImagePickEpoxyModel_, StripImagePickEpoxyModel.ChildHolder> listener);

  StripImagePickEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<StripImagePickEpoxyModel_, StripImagePickEpoxyModel.ChildHolder> listener);

  StripImagePickEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripImagePickEpoxyModel_, StripImagePickEpoxyModel.ChildHolder> listener);

  StripImagePickEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StripImagePickEpoxyModel_, StripImagePickEpoxyModel.ChildHolder> listener);

  /**
   * The listener receives the model, its ChildHolder, the clicked view and the adapter position,
   * so one listener instance can serve many items.
   */
  StripImagePickEpoxyModelBuilder onClick(
      OnModelClickListener<StripImagePickEpoxyModel_, StripImagePickEpoxyModel.ChildHolder> listener);

  /**
   * Takes a plain Android click listener for callers that need only the clicked view, not the
   * model or its position.
   */
  StripImagePickEpoxyModelBuilder onClick(View.OnClickListener listener);
}
