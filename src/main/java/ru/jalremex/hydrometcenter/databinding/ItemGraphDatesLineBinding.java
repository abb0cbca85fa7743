/*
 * Declares the views and variables of the item_graph_dates_line layout: an outer ConstraintLayout
 * and two row containers, one holding seven month-day date TextViews and one holding seven weekday
 * TextViews. Two variables, a two-dimensional String array of labels and a Boolean array of
 * colors, are set through abstract setters that a concrete subclass implements. This class only
 * keeps them in protected fields and returns them from the getters. Every static inflate and bind
 * overload goes through ViewDataBinding with this layout's id and casts the result to this type.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.jalremex.hydrometcenter.R;

abstract public class ItemGraphDatesLineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * The container row for labelsMonthDayDate1 to labelsMonthDayDate7.
   */
  @NonNull
  public final ConstraintLayout labelsMonthDay;

  @NonNull
  public final TextView labelsMonthDayDate1;

  @NonNull
  public final TextView labelsMonthDayDate2;

  @NonNull
  public final TextView labelsMonthDayDate3;

  @NonNull
  public final TextView labelsMonthDayDate4;

  @NonNull
  public final TextView labelsMonthDayDate5;

  @NonNull
  public final TextView labelsMonthDayDate6;

  @NonNull
  public final TextView labelsMonthDayDate7;

  /**
   * The container row for labelsWeekDay1 to labelsWeekDay7.
   */
  @NonNull
  public final ConstraintLayout labelsWeekDay;

  @NonNull
  public final TextView labelsWeekDay1;

  @NonNull
  public final TextView labelsWeekDay2;

  @NonNull
  public final TextView labelsWeekDay3;

  @NonNull
  public final TextView labelsWeekDay4;

  @NonNull
  public final TextView labelsWeekDay5;

  @NonNull
  public final TextView labelsWeekDay6;

  @NonNull
  public final TextView labelsWeekDay7;

  /**
   * Holds whatever the subclass setter stores; getDateLabel returns it as is, including null.
   */
  protected String[][] mDateLabel;

  /**
   * Same storage rule as mDateLabel, for the per-label color flags; null is allowed.
   */
  protected Boolean[] mDateLabelColor;

  public ItemGraphDatesLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintlayout, ConstraintLayout labelsMonthDay,
      TextView labelsMonthDayDate1, TextView labelsMonthDayDate2, TextView labelsMonthDayDate3,
      TextView labelsMonthDayDate4, TextView labelsMonthDayDate5, TextView labelsMonthDayDate6,
      TextView labelsMonthDayDate7, ConstraintLayout labelsWeekDay, TextView labelsWeekDay1,
      TextView labelsWeekDay2, TextView labelsWeekDay3, TextView labelsWeekDay4,
      TextView labelsWeekDay5, TextView labelsWeekDay6, TextView labelsWeekDay7) {
    // _localFieldCount tells ViewDataBinding how many observed local fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintlayout = constraintlayout;
    this.labelsMonthDay = labelsMonthDay;
    this.labelsMonthDayDate1 = labelsMonthDayDate1;
    this.labelsMonthDayDate2 = labelsMonthDayDate2;
    this.labelsMonthDayDate3 = labelsMonthDayDate3;
    this.labelsMonthDayDate4 = labelsMonthDayDate4;
    this.labelsMonthDayDate5 = labelsMonthDayDate5;
    this.labelsMonthDayDate6 = labelsMonthDayDate6;
    this.labelsMonthDayDate7 = labelsMonthDayDate7;
    this.labelsWeekDay = labelsWeekDay;
    this.labelsWeekDay1 = labelsWeekDay1;
    this.labelsWeekDay2 = labelsWeekDay2;
    this.labelsWeekDay3 = labelsWeekDay3;
    this.labelsWeekDay4 = labelsWeekDay4;
    this.labelsWeekDay5 = labelsWeekDay5;
    this.labelsWeekDay6 = labelsWeekDay6;
    this.labelsWeekDay7 = labelsWeekDay7;
  }

  /**
   * The concrete binding implements this. getDateLabel only reads mDateLabel, so the getter
   * reflects this setter only if the setter writes that field.
   */
  public abstract void setDateLabel(@Nullable String[][] DateLabel);

  @Nullable
  public String[][] getDateLabel() {
    return mDateLabel;
  }

  public abstract void setDateLabelColor(@Nullable Boolean[] DateLabelColor);

  @Nullable
  public Boolean[] getDateLabelColor() {
    return mDateLabelColor;
  }

  @NonNull
  public static ItemGraphDatesLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemGraphDatesLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and no parent layout params are applied to
    // its root.
    return inflate(inflater, null);
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ItemGraphDatesLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if the binding created for this layout id is this class or a subclass of
    // it; otherwise it throws ClassCastException.
    return (ItemGraphDatesLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_graph_dates_line, root, attachToRoot, bindingComponent);
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ItemGraphDatesLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemGraphDatesLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_graph_dates_line, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated from this layout, with no binding component.
   */
  public static ItemGraphDatesLineBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Receives the binding component as a plain Object.
   */
  @Deprecated
  public static ItemGraphDatesLineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding for this layout id around the existing view instead of inflating a new
    // one.
    return (ItemGraphDatesLineBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_graph_dates_line);
  }
}
