/*
 * Declares the chainable setters for a list row with a left and a right dropdown. Each side takes
 * a label text, a selected index, a list of option strings and a callback that receives the chosen
 * index as an Integer. Every method returns the builder, so calls chain in one expression, and
 * MultiDropdownTextEpoxyModel_ implements them all. The remaining methods attach bind, unbind and
 * visibility listeners, set the row's id, swap its layout or override its grid span.
 */
package vn.alralin.pama.mvvm.presentation.work.holder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface MultiDropdownTextEpoxyModelBuilder {

  /**
   * The listener type is fixed to MultiDropdownTextEpoxyModel_ and its ChildHolder, so callbacks
   * get the concrete model and holder without casting.
   */
  MultiDropdownTextEpoxyModelBuilder onBind(
      OnModelBoundListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener);

  MultiDropdownTextEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener);

  MultiDropdownTextEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener);

  MultiDropdownTextEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MultiDropdownTextEpoxyModel_, MultiDropdownTextEpoxyModel.ChildHolder> listener);

  MultiDropdownTextEpoxyModelBuilder textLeft(String textLeft);

  /**
   * An index into the list given to listDataLeft; the implementing model resets it to -1.
   */
  MultiDropdownTextEpoxyModelBuilder currentSelectedLeft(int currentSelectedLeft);

  MultiDropdownTextEpoxyModelBuilder listDataLeft(List<String> listDataLeft);

  /**
   * Receives the selected position as an Integer; the model compares it only by whether it is
   * null.
   */
  MultiDropdownTextEpoxyModelBuilder onItemSelectedLeft(
      Function1<? super Integer, Unit> onItemSelectedLeft);

  MultiDropdownTextEpoxyModelBuilder textRight(String textRight);

  MultiDropdownTextEpoxyModelBuilder currentSelectedRight(int currentSelectedRight);

  MultiDropdownTextEpoxyModelBuilder listDataRight(List<String> listDataRight);

  MultiDropdownTextEpoxyModelBuilder onItemSelectedRight(
      Function1<? super Integer, Unit> onItemSelectedRight);

  /**
   * These id overloads give alternative ways to build the row's identity, from numbers, strings or
   * a mix of both.
   */
  MultiDropdownTextEpoxyModelBuilder id(long id);

  MultiDropdownTextEpoxyModelBuilder id(long id0, long id1);

  MultiDropdownTextEpoxyModelBuilder id(CharSequence key);

  MultiDropdownTextEpoxyModelBuilder id(CharSequence key, long id0);

  MultiDropdownTextEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MultiDropdownTextEpoxyModelBuilder id(Number... ids);

  MultiDropdownTextEpoxyModelBuilder layout(int layoutRes);

  MultiDropdownTextEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
