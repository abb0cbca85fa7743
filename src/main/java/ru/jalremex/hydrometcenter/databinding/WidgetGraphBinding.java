/*
 * Holds typed references to the views of the widget_graph layout, whose root is a FrameLayout.
 * Callers obtain an instance through inflate, which inflates the layout and may attach it to a
 * parent, or through bind, which wraps an already inflated view. Both paths end in bind, which
 * resolves every child by ID before calling the private constructor. As a result, a returned
 * instance never holds a null view, and a layout lacking any of the IDs fails with a
 * NullPointerException instead.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetGraphBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It comes from casting the view passed to
   * bind, so that view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final FrameLayout buttonSettings0;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final FrameLayout buttonUpdate0;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView curWeatherIcon0;

  @NonNull
  public final TextView curWeatherTemp0;

  @NonNull
  public final TextView curWeatherTime;

  @NonNull
  public final LinearLayout graph;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final LinearLayout widgNormal;

  @NonNull
  public final LinearLayout widgSmall;

  @NonNull
  public final TextView widgTime;

  private WidgetGraphBinding(@NonNull FrameLayout rootView, @NonNull Button buttonSettings,
      @NonNull FrameLayout buttonSettings0, @NonNull Button buttonUpdate,
      @NonNull FrameLayout buttonUpdate0, @NonNull LineChart chart,
      @NonNull ImageView curWeatherIcon0, @NonNull TextView curWeatherTemp0,
      @NonNull TextView curWeatherTime, @NonNull LinearLayout graph, @NonNull TextView placeName,
      @NonNull LinearLayout widgNormal, @NonNull LinearLayout widgSmall,
      @NonNull TextView widgTime) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.buttonSettings0 = buttonSettings0;
    this.buttonUpdate = buttonUpdate;
    this.buttonUpdate0 = buttonUpdate0;
    this.chart = chart;
    this.curWeatherIcon0 = curWeatherIcon0;
    this.curWeatherTemp0 = curWeatherTemp0;
    this.curWeatherTime = curWeatherTime;
    this.graph = graph;
    this.placeName = placeName;
    this.widgNormal = widgNormal;
    this.widgSmall = widgSmall;
    this.widgTime = widgTime;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent
   * and is left detached.
   */
  @NonNull
  public static WidgetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true when parent is non-null, because parent.addView is called
   * directly. The layout is always inflated with attach set to false and then added by hand.
   * Inflating with attach set to true would make LayoutInflater return the parent instead of the
   * layout root, and bind would then search the wrong view.
   */
  @NonNull
  public static WidgetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a lookup fails it still holds that lookup's ID.
   * For example, if chart is absent, the first four lookups succeed, the break happens with id
   * equal to R.id.chart, and that name appears in the exception.
   */
  @NonNull
  public static WidgetGraphBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and falls through to the error path below
    // it, so that path runs only on a failed lookup.
    missingId: {
      id = R.id.buttonSettings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.buttonSettings0;
      FrameLayout buttonSettings0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings0 == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.buttonUpdate0;
      FrameLayout buttonUpdate0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate0 == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.curWeatherIcon0;
      ImageView curWeatherIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherIcon0 == null) {
        break missingId;
      }

      id = R.id.curWeatherTemp0;
      TextView curWeatherTemp0 = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherTemp0 == null) {
        break missingId;
      }

      id = R.id.curWeatherTime;
      TextView curWeatherTime = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherTime == null) {
        break missingId;
      }

      id = R.id.graph;
      LinearLayout graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.widgNormal;
      LinearLayout widgNormal = ViewBindings.findChildViewById(rootView, id);
      if (widgNormal == null) {
        break missingId;
      }

      id = R.id.widgSmall;
      LinearLayout widgSmall = ViewBindings.findChildViewById(rootView, id);
      if (widgSmall == null) {
        break missingId;
      }

      id = R.id.widgTime;
      TextView widgTime = ViewBindings.findChildViewById(rootView, id);
      if (widgTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when all children were
      // found.
      return new WidgetGraphBinding((FrameLayout) rootView, buttonSettings, buttonSettings0,
          buttonUpdate, buttonUpdate0, chart, curWeatherIcon0, curWeatherTemp0, curWeatherTime,
          graph, placeName, widgNormal, widgSmall, widgTime);
    }
    // getResourceName returns the full "package:type/entry" form, which makes the message identify
    // the exact missing view. It throws Resources.NotFoundException instead if the ID is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
