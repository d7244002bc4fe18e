/*
 * Declares the chained setters used to configure the clickable title row model;
 * TitleClickableEpoxyModel_ implements every one and returns itself, so calls can be strung
 * together or written in a Kotlin builder block. The id overloads set the model's identity, layout
 * replaces the default layout, the four listener methods attach lifecycle callbacks typed to
 * TitleClickableEpoxyModel_ and its TitleHolder, and text, onClick and resIconID set what the row
 * shows and does.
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
 * Marks this as a builder scope, so inside nested Kotlin builder lambdas the methods of an outer
 * builder cannot be called implicitly.
 */
@EpoxyBuildScope
public interface TitleClickableEpoxyModelBuilder {
  TitleClickableEpoxyModelBuilder id(long id);

  TitleClickableEpoxyModelBuilder id(long id1, long id2);

  TitleClickableEpoxyModelBuilder id(CharSequence key);

  TitleClickableEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Several keys are combined into one id, so an id can be built from parts, as id(Number...)
   * below also allows.
   */
  TitleClickableEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TitleClickableEpoxyModelBuilder id(Number... ids);

  TitleClickableEpoxyModelBuilder layout(int layoutRes);

  TitleClickableEpoxyModelBuilder onBind(
      OnModelBoundListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener);

  TitleClickableEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener);

  TitleClickableEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener);

  TitleClickableEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> listener);

  TitleClickableEpoxyModelBuilder text(String text);

  TitleClickableEpoxyModelBuilder onClick(View.OnClickListener onClick);

  /**
   * Model-aware click form: the implementation wraps it so the callback also gets the model and
   * holder, and a null argument clears the click.
   */
  TitleClickableEpoxyModelBuilder onClick(
      OnModelClickListener<TitleClickableEpoxyModel_, TitleClickableEpoxyModel.TitleHolder> onClick);

  TitleClickableEpoxyModelBuilder resIconID(int resIconID);

  TitleClickableEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
