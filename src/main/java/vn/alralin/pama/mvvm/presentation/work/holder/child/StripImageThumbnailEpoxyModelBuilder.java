/*
 * Declares the chained setters for building a strip thumbnail model: ids, layout, lifecycle and
 * visibility callbacks, span size, the image URL and a remove-click handler. Each setter returns
 * the builder, so calls can be chained in any order.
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
 * A builder interface to generate a {@link com.airbnb.epoxy.EpoxyModel} from an object that
 * matches this interface.
 */
@EpoxyBuildScope
public interface StripImageThumbnailEpoxyModelBuilder {
  /**
   * The id overloads accept a number, several numbers, two longs, text, text parts or text with an
   * index, and each one sets the model id.
   */
  StripImageThumbnailEpoxyModelBuilder id(long id);

  StripImageThumbnailEpoxyModelBuilder id(Number... ids);

  StripImageThumbnailEpoxyModelBuilder id(long id1, long id2);

  StripImageThumbnailEpoxyModelBuilder id(CharSequence id);

  StripImageThumbnailEpoxyModelBuilder id(CharSequence id, CharSequence... otherIds);

  StripImageThumbnailEpoxyModelBuilder id(CharSequence id, long index);

  StripImageThumbnailEpoxyModelBuilder layout(int layoutRes);

  StripImageThumbnailEpoxyModelBuilder onBind(
      OnModelBoundListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener);

  StripImageThumbnailEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener);

  StripImageThumbnailEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener);

  StripImageThumbnailEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> listener);

  StripImageThumbnailEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the address of the image the thumbnail shows.
   */
  StripImageThumbnailEpoxyModelBuilder imageUrl(String imageUrl);

  /**
   * Takes a plain view listener that receives only the clicked view.
   */
  StripImageThumbnailEpoxyModelBuilder onRemoveClick(
      View.OnClickListener onRemoveClick);

  /**
   * Takes a listener that also receives the model and its holder.
   */
  StripImageThumbnailEpoxyModelBuilder onRemoveClick(
      OnModelClickListener<StripImageThumbnailEpoxyModel_, StripImageThumbnailEpoxyModel.ChildHolder> onRemoveClick);
}
