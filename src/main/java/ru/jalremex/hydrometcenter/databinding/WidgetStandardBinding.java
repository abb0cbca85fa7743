/*
 * Gives typed access to every view in the widget_standard layout, all found by id under one
 * LinearLayout root. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each required child in a fixed order and either builds the binding from
 * all of them or throws, naming the first id it could not find. Every view field is final and set
 * once in the private constructor, so a binding stays tied to the one tree it was built from; a
 * new tree needs a new bind call. Callers reach the child views through the public fields and the
 * top view through getRoot.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; a binding that exists therefore had every one of its views found.
 */
public final class WidgetStandardBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout there; kept private and
   * exposed only through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * A Button and, on the next field, a FrameLayout, each looked up under its own id; both must be
   * present for bind to succeed, and nothing here links one to the other.
   */
  public final Button buttonUpdate;

  public final FrameLayout buttonUpdate0;

  public final LinearLayout curWeather;

  public final LinearLayout curWeather0;

  public final LinearLayout curWeatherData;

  public final TextView curWeatherDescription;

  public final ImageView curWeatherIcon;

  public final TextView curWeatherTemp;

  public final LinearLayout curWeatherUpdate;

  public final LinearLayout forecast;

  public final LinearLayout forecast0;

  public final LinearLayout forecastDate;

  /**
   * forecastDate1 to forecastDate7 form a numbered run of seven TextViews, and each one is
   * required by bind in numeric order.
   */
  public final TextView forecastDate1;

  public final TextView forecastDate2;

  public final TextView forecastDate3;

  public final TextView forecastDate4;

  public final TextView forecastDate5;

  public final TextView forecastDate6;

  public final TextView forecastDate7;

  public final LinearLayout forecastDay;

  /**
   * The D series of forecast element layouts runs from 1 to 7, while the N series below stops at
   * 6; code that indexes both series by the same number has no N7 to reach.
   */
  public final LinearLayout forecastElemD1;

  public final LinearLayout forecastElemD2;

  public final LinearLayout forecastElemD3;

  public final LinearLayout forecastElemD4;

  public final LinearLayout forecastElemD5;

  public final LinearLayout forecastElemD6;

  public final LinearLayout forecastElemD7;

  /**
   * Only six N-series element layouts exist, so index 7 exists for the D series alone.
   */
  public final LinearLayout forecastElemN1;

  public final LinearLayout forecastElemN2;

  public final LinearLayout forecastElemN3;

  public final LinearLayout forecastElemN4;

  public final LinearLayout forecastElemN5;

  public final LinearLayout forecastElemN6;

  /**
   * Image views follow the same split as the element layouts: seven in the D series and six in the
   * N series.
   */
  public final ImageView forecastImgD1;

  public final ImageView forecastImgD2;

  public final ImageView forecastImgD3;

  public final ImageView forecastImgD4;

  public final ImageView forecastImgD5;

  public final ImageView forecastImgD6;

  public final ImageView forecastImgD7;

  /**
   * The N image series ends at forecastImgN6; there is no seventh N image to pair with
   * forecastImgD7.
   */
  public final ImageView forecastImgN1;

  public final ImageView forecastImgN2;

  public final ImageView forecastImgN3;

  public final ImageView forecastImgN4;

  public final ImageView forecastImgN5;

  public final ImageView forecastImgN6;

  public final LinearLayout forecastNight;

  /**
   * The temperature TextViews repeat the seven-and-six split: D1 to D7 here, N1 to N6 below.
   */
  public final TextView forecastTempD1;

  public final TextView forecastTempD2;

  public final TextView forecastTempD3;

  public final TextView forecastTempD4;

  public final TextView forecastTempD5;

  public final TextView forecastTempD6;

  public final TextView forecastTempD7;

  /**
   * Six N temperature views, matching the six N element layouts and images; index 7 has no N
   * counterpart.
   */
  public final TextView forecastTempN1;

  public final TextView forecastTempN2;

  public final TextView forecastTempN3;

  public final TextView forecastTempN4;

  public final TextView forecastTempN5;

  public final TextView forecastTempN6;

  public final TextView placeName;

  /**
   * The widget's only ProgressBar, required by bind just like the text and image views.
   */
  public final ProgressBar progressBarUpdate;

  public final TextView widgetUpdateTime;

  /**
   * Stores each argument in the field of the same name, with no checks, because bind has already
   * rejected null for every view. Many neighbouring parameters share a type, so if two arguments
   * of the same type are swapped here or in bind's call, the code still compiles but wires the
   * wrong view to the field; the argument order must match bind's call exactly.
   */
  private WidgetStandardBinding(LinearLayout rootView, Button buttonUpdate,
      FrameLayout buttonUpdate0, LinearLayout curWeather, LinearLayout curWeather0,
      LinearLayout curWeatherData, TextView curWeatherDescription,
      ImageView curWeatherIcon, TextView curWeatherTemp,
      LinearLayout curWeatherUpdate, LinearLayout forecast, LinearLayout forecast0,
      LinearLayout forecastDate, TextView forecastDate1, TextView forecastDate2,
      TextView forecastDate3, TextView forecastDate4, TextView forecastDate5,
      TextView forecastDate6, TextView forecastDate7, LinearLayout forecastDay,
      LinearLayout forecastElemD1, LinearLayout forecastElemD2,
      LinearLayout forecastElemD3, LinearLayout forecastElemD4,
      LinearLayout forecastElemD5, LinearLayout forecastElemD6,
      LinearLayout forecastElemD7, LinearLayout forecastElemN1,
      LinearLayout forecastElemN2, LinearLayout forecastElemN3,
      LinearLayout forecastElemN4, LinearLayout forecastElemN5,
      LinearLayout forecastElemN6, ImageView forecastImgD1,
      ImageView forecastImgD2, ImageView forecastImgD3, ImageView forecastImgD4,
      ImageView forecastImgD5, ImageView forecastImgD6, ImageView forecastImgD7,
      ImageView forecastImgN1, ImageView forecastImgN2, ImageView forecastImgN3,
      ImageView forecastImgN4, ImageView forecastImgN5, ImageView forecastImgN6,
      LinearLayout forecastNight, TextView forecastTempD1,
      TextView forecastTempD2, TextView forecastTempD3, TextView forecastTempD4,
      TextView forecastTempD5, TextView forecastTempD6, TextView forecastTempD7,
      TextView forecastTempN1, TextView forecastTempN2, TextView forecastTempN3,
      TextView forecastTempN4, TextView forecastTempN5, TextView forecastTempN6,
      TextView placeName, ProgressBar progressBarUpdate,
      TextView widgetUpdateTime) {
    // The root is kept only for getRoot; none of the lookups work from this field after
    // construction.
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.buttonUpdate0 = buttonUpdate0;
    this.curWeather = curWeather;
    this.curWeather0 = curWeather0;
    this.curWeatherData = curWeatherData;
    this.curWeatherDescription = curWeatherDescription;
    this.curWeatherIcon = curWeatherIcon;
    this.curWeatherTemp = curWeatherTemp;
    this.curWeatherUpdate = curWeatherUpdate;
    this.forecast = forecast;
    this.forecast0 = forecast0;
    this.forecastDate = forecastDate;
    this.forecastDate1 = forecastDate1;
    this.forecastDate2 = forecastDate2;
    this.forecastDate3 = forecastDate3;
    this.forecastDate4 = forecastDate4;
    this.forecastDate5 = forecastDate5;
    this.forecastDate6 = forecastDate6;
    this.forecastDate7 = forecastDate7;
    this.forecastDay = forecastDay;
    this.forecastElemD1 = forecastElemD1;
    this.forecastElemD2 = forecastElemD2;
    this.forecastElemD3 = forecastElemD3;
    this.forecastElemD4 = forecastElemD4;
    this.forecastElemD5 = forecastElemD5;
    this.forecastElemD6 = forecastElemD6;
    this.forecastElemD7 = forecastElemD7;
    this.forecastElemN1 = forecastElemN1;
    this.forecastElemN2 = forecastElemN2;
    this.forecastElemN3 = forecastElemN3;
    this.forecastElemN4 = forecastElemN4;
    this.forecastElemN5 = forecastElemN5;
    this.forecastElemN6 = forecastElemN6;
    this.forecastImgD1 = forecastImgD1;
    this.forecastImgD2 = forecastImgD2;
    this.forecastImgD3 = forecastImgD3;
    this.forecastImgD4 = forecastImgD4;
    this.forecastImgD5 = forecastImgD5;
    this.forecastImgD6 = forecastImgD6;
    this.forecastImgD7 = forecastImgD7;
    this.forecastImgN1 = forecastImgN1;
    this.forecastImgN2 = forecastImgN2;
    this.forecastImgN3 = forecastImgN3;
    this.forecastImgN4 = forecastImgN4;
    this.forecastImgN5 = forecastImgN5;
    this.forecastImgN6 = forecastImgN6;
    this.forecastNight = forecastNight;
    this.forecastTempD1 = forecastTempD1;
    this.forecastTempD2 = forecastTempD2;
    this.forecastTempD3 = forecastTempD3;
    this.forecastTempD4 = forecastTempD4;
    this.forecastTempD5 = forecastTempD5;
    this.forecastTempD6 = forecastTempD6;
    this.forecastTempD7 = forecastTempD7;
    this.forecastTempN1 = forecastTempN1;
    this.forecastTempN2 = forecastTempN2;
    this.forecastTempN3 = forecastTempN3;
    this.forecastTempN4 = forecastTempN4;
    this.forecastTempN5 = forecastTempN5;
    this.forecastTempN6 = forecastTempN6;
    this.placeName = placeName;
    this.progressBarUpdate = progressBarUpdate;
    this.widgetUpdateTime = widgetUpdateTime;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the view tree that holds
   * every other field of this binding.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach. With no parent, LayoutInflater has nothing to build
   * LayoutParams from, so the root's own layout_ attributes are not turned into LayoutParams on
   * the returned view.
   */
  public static WidgetStandardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams for the inflated root whether or not it is attached;
   * attachToParent decides only whether the root is also added as a child of parent.
   */
  public static WidgetStandardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach always false, even when the caller asked to attach. With attach set to
    // true, LayoutInflater would return the parent instead of the inflated root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_standard, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException, so attaching needs a non-null parent.
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the
      // inflated tree stays added to parent.
      parent.addView(root);
    }
    // All lookups and the root cast happen in bind, so both inflate overloads fail in the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every required child id. A missing id
   * ends the lookups with a NullPointerException naming that id. A root of another type passes
   * every lookup but throws ClassCastException at the final cast.
   */
  public static WidgetStandardBinding bind(View rootView) {
    // Each lookup leaves the block as soon as a required view is missing;
    // id then holds the id of that view for the error message.
    int id;
    // Only the first missing view is reported. For example, if forecastDate3 is absent,
    // forecastDate1 and forecastDate2 are found, id becomes R.id.forecastDate3, the break skips
    // every later lookup, and the message names forecastDate3. Adding it back can then expose the
    // next missing id on the following run.
    missingId: {
      // id is assigned before each lookup, so it already holds the right value when that lookup's
      // break jumps to the error code.
      id = R.id.buttonUpdate;
      // The generic result is cast to the variable's type on assignment. A view that has this id
      // but is not a Button therefore throws ClassCastException here, rather than being treated as
      // missing.
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.buttonUpdate0;
      FrameLayout buttonUpdate0 = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate0 == null) {
        break missingId;
      }

      id = R.id.curWeather;
      LinearLayout curWeather = ViewBindings.findChildViewById(rootView, id);
      if (curWeather == null) {
        break missingId;
      }

      id = R.id.curWeather0;
      LinearLayout curWeather0 = ViewBindings.findChildViewById(rootView, id);
      if (curWeather0 == null) {
        break missingId;
      }

      id = R.id.curWeatherData;
      LinearLayout curWeatherData = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherData == null) {
        break missingId;
      }

      id = R.id.curWeatherDescription;
      TextView curWeatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherDescription == null) {
        break missingId;
      }

      id = R.id.curWeatherIcon;
      ImageView curWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherIcon == null) {
        break missingId;
      }

      id = R.id.curWeatherTemp;
      TextView curWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherTemp == null) {
        break missingId;
      }

      id = R.id.curWeatherUpdate;
      LinearLayout curWeatherUpdate = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherUpdate == null) {
        break missingId;
      }

      // forecast and forecast0 below are looked up under separate ids, and each must be present on
      // its own.
      id = R.id.forecast;
      LinearLayout forecast = ViewBindings.findChildViewById(rootView, id);
      if (forecast == null) {
        break missingId;
      }

      id = R.id.forecast0;
      LinearLayout forecast0 = ViewBindings.findChildViewById(rootView, id);
      if (forecast0 == null) {
        break missingId;
      }

      id = R.id.forecastDate;
      LinearLayout forecastDate = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate == null) {
        break missingId;
      }

      id = R.id.forecastDate1;
      TextView forecastDate1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate1 == null) {
        break missingId;
      }

      id = R.id.forecastDate2;
      TextView forecastDate2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate2 == null) {
        break missingId;
      }

      id = R.id.forecastDate3;
      TextView forecastDate3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate3 == null) {
        break missingId;
      }

      id = R.id.forecastDate4;
      TextView forecastDate4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate4 == null) {
        break missingId;
      }

      id = R.id.forecastDate5;
      TextView forecastDate5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate5 == null) {
        break missingId;
      }

      id = R.id.forecastDate6;
      TextView forecastDate6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate6 == null) {
        break missingId;
      }

      id = R.id.forecastDate7;
      TextView forecastDate7 = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate7 == null) {
        break missingId;
      }

      // forecastDay is required in its own right, separately from the D-series element views
      // looked up after it.
      id = R.id.forecastDay;
      LinearLayout forecastDay = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay == null) {
        break missingId;
      }

      id = R.id.forecastElemD1;
      LinearLayout forecastElemD1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD1 == null) {
        break missingId;
      }

      id = R.id.forecastElemD2;
      LinearLayout forecastElemD2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD2 == null) {
        break missingId;
      }

      id = R.id.forecastElemD3;
      LinearLayout forecastElemD3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD3 == null) {
        break missingId;
      }

      id = R.id.forecastElemD4;
      LinearLayout forecastElemD4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD4 == null) {
        break missingId;
      }

      id = R.id.forecastElemD5;
      LinearLayout forecastElemD5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD5 == null) {
        break missingId;
      }

      id = R.id.forecastElemD6;
      LinearLayout forecastElemD6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD6 == null) {
        break missingId;
      }

      id = R.id.forecastElemD7;
      LinearLayout forecastElemD7 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemD7 == null) {
        break missingId;
      }

      // The N element lookups stop at forecastElemN6, so a layout only has to provide six of them.
      id = R.id.forecastElemN1;
      LinearLayout forecastElemN1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemN1 == null) {
        break missingId;
      }

      id = R.id.forecastElemN2;
      LinearLayout forecastElemN2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemN2 == null) {
        break missingId;
      }

      id = R.id.forecastElemN3;
      LinearLayout forecastElemN3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemN3 == null) {
        break missingId;
      }

      id = R.id.forecastElemN4;
      LinearLayout forecastElemN4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemN4 == null) {
        break missingId;
      }

      id = R.id.forecastElemN5;
      LinearLayout forecastElemN5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemN5 == null) {
        break missingId;
      }

      id = R.id.forecastElemN6;
      LinearLayout forecastElemN6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastElemN6 == null) {
        break missingId;
      }

      id = R.id.forecastImgD1;
      ImageView forecastImgD1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD1 == null) {
        break missingId;
      }

      id = R.id.forecastImgD2;
      ImageView forecastImgD2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD2 == null) {
        break missingId;
      }

      id = R.id.forecastImgD3;
      ImageView forecastImgD3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD3 == null) {
        break missingId;
      }

      id = R.id.forecastImgD4;
      ImageView forecastImgD4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD4 == null) {
        break missingId;
      }

      id = R.id.forecastImgD5;
      ImageView forecastImgD5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD5 == null) {
        break missingId;
      }

      id = R.id.forecastImgD6;
      ImageView forecastImgD6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD6 == null) {
        break missingId;
      }

      id = R.id.forecastImgD7;
      ImageView forecastImgD7 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgD7 == null) {
        break missingId;
      }

      id = R.id.forecastImgN1;
      ImageView forecastImgN1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgN1 == null) {
        break missingId;
      }

      id = R.id.forecastImgN2;
      ImageView forecastImgN2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgN2 == null) {
        break missingId;
      }

      id = R.id.forecastImgN3;
      ImageView forecastImgN3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgN3 == null) {
        break missingId;
      }

      id = R.id.forecastImgN4;
      ImageView forecastImgN4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgN4 == null) {
        break missingId;
      }

      id = R.id.forecastImgN5;
      ImageView forecastImgN5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgN5 == null) {
        break missingId;
      }

      id = R.id.forecastImgN6;
      ImageView forecastImgN6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastImgN6 == null) {
        break missingId;
      }

      // forecastNight is checked after both image series and before the temperature views; this
      // order decides which id is reported when several are absent.
      id = R.id.forecastNight;
      LinearLayout forecastNight = ViewBindings.findChildViewById(rootView, id);
      if (forecastNight == null) {
        break missingId;
      }

      id = R.id.forecastTempD1;
      TextView forecastTempD1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD1 == null) {
        break missingId;
      }

      id = R.id.forecastTempD2;
      TextView forecastTempD2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD2 == null) {
        break missingId;
      }

      id = R.id.forecastTempD3;
      TextView forecastTempD3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD3 == null) {
        break missingId;
      }

      id = R.id.forecastTempD4;
      TextView forecastTempD4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD4 == null) {
        break missingId;
      }

      id = R.id.forecastTempD5;
      TextView forecastTempD5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD5 == null) {
        break missingId;
      }

      id = R.id.forecastTempD6;
      TextView forecastTempD6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD6 == null) {
        break missingId;
      }

      id = R.id.forecastTempD7;
      TextView forecastTempD7 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempD7 == null) {
        break missingId;
      }

      // As with the other N series, only six N temperature views are required here.
      id = R.id.forecastTempN1;
      TextView forecastTempN1 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempN1 == null) {
        break missingId;
      }

      id = R.id.forecastTempN2;
      TextView forecastTempN2 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempN2 == null) {
        break missingId;
      }

      id = R.id.forecastTempN3;
      TextView forecastTempN3 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempN3 == null) {
        break missingId;
      }

      id = R.id.forecastTempN4;
      TextView forecastTempN4 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempN4 == null) {
        break missingId;
      }

      id = R.id.forecastTempN5;
      TextView forecastTempN5 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempN5 == null) {
        break missingId;
      }

      id = R.id.forecastTempN6;
      TextView forecastTempN6 = ViewBindings.findChildViewById(rootView, id);
      if (forecastTempN6 == null) {
        break missingId;
      }

      // The last three lookups are the place name, the progress bar and the update-time text; they
      // come after every forecast view in the reporting order.
      id = R.id.placeName;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.progressBarUpdate;
      ProgressBar progressBarUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdate == null) {
        break missingId;
      }

      id = R.id.widgetUpdateTime;
      TextView widgetUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetUpdateTime == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to LinearLayout
      // happens only here, so a wrong root type is reported only after all children were found.
      // The argument list follows the constructor's parameter order one to one.
      return new WidgetStandardBinding((LinearLayout) rootView, buttonUpdate, buttonUpdate0,
          curWeather, curWeather0, curWeatherData, curWeatherDescription, curWeatherIcon,
          curWeatherTemp, curWeatherUpdate, forecast, forecast0, forecastDate, forecastDate1,
          forecastDate2, forecastDate3, forecastDate4, forecastDate5, forecastDate6, forecastDate7,
          forecastDay, forecastElemD1, forecastElemD2, forecastElemD3, forecastElemD4,
          forecastElemD5, forecastElemD6, forecastElemD7, forecastElemN1, forecastElemN2,
          forecastElemN3, forecastElemN4, forecastElemN5, forecastElemN6, forecastImgD1,
          forecastImgD2, forecastImgD3, forecastImgD4, forecastImgD5, forecastImgD6, forecastImgD7,
          forecastImgN1, forecastImgN2, forecastImgN3, forecastImgN4, forecastImgN5, forecastImgN6,
          forecastNight, forecastTempD1, forecastTempD2, forecastTempD3, forecastTempD4,
          forecastTempD5, forecastTempD6, forecastTempD7, forecastTempN1, forecastTempN2,
          forecastTempN3, forecastTempN4, forecastTempN5, forecastTempN6, placeName,
          progressBarUpdate, widgetUpdateTime);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message carries a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, because success returns from inside the block.
    // The failure surfaces as a NullPointerException, not a checked exception, so callers that
    // want to handle a missing view have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
