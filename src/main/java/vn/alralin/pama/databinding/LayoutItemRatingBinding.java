/*
 * Exposes the comment text and the rating bar of the rating item layout as final typed fields. It
 * creates them either by inflating the layout or by binding an existing view of it. The short
 * inflate and bind overloads add the global default binding component. They then delegate to their
 * deprecated forms, which call the ViewDataBinding helpers with this layout's resource id.
 */
package vn.alralin.pama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;

import vn.alralin.pama.R;
import vn.alralin.pama.widgets.AppTextView;

public abstract class LayoutItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppTextView comment;

  @NonNull
  public final RatingBar rating;

  /**
   * The view arguments come from the generated subclass in layout order: the comment text first,
   * then the rating bar.
   */
  protected LayoutItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextView comment, RatingBar rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.rating = rating;
  }

  @NonNull
  public static LayoutItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false still lets the layout params be computed from root
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component passed here replaces the default one for this inflation only.
    return ViewDataBinding.<LayoutItemRatingBinding>inflateInternal(inflater, R.layout.layout_item_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout params.
    return ViewDataBinding.<LayoutItemRatingBinding>inflateInternal(inflater, R.layout.layout_item_rating, null, false, component);
  }

  public static LayoutItemRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_item_rating.
    return (LayoutItemRatingBinding)bind(component, view, R.layout.layout_item_rating);
  }
}
