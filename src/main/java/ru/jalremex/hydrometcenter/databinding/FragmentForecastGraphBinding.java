/*
 * Builds an object that holds typed references to the views of a forecast screen. The screen has
 * four chart cards for temperature, pressure, wind and precipitation, plus an app bar with two
 * buttons and a title. Four date-label rows and a wind-direction row are not stored as plain
 * views. Their found views are each wrapped in their own binding, ItemGraphDatesLineBinding or
 * ItemGraphWindDirsBinding, by calling that type's bind. Both inflate methods end in bind, which
 * looks up all 28 child references in a fixed order. It either returns a complete instance or
 * throws, naming the first ID it could not find.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.RoundedBarChart;

public final class FragmentForecastGraphBinding implements ViewBinding {
  /**
   * Stays private; getRoot is the only way out, which matches the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonChangeLocation;

  @NonNull
  public final MaterialButton buttonMenu;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final CardView cardViewPrecipitation;

  @NonNull
  public final CardView cardViewPressure;

  @NonNull
  public final CardView cardViewTemp;

  @NonNull
  public final CardView cardViewWind;

  /**
   * The precipitation chart is the one custom view type here, RoundedBarChart. The five other
   * charts are all LineChart.
   */
  @NonNull
  public final RoundedBarChart chartPrecipitation;

  @NonNull
  public final LineChart chartPressure;

  @NonNull
  public final LineChart chartPressure2;

  @NonNull
  public final LineChart chartTempDay;

  @NonNull
  public final LineChart chartTempNight;

  @NonNull
  public final LineChart chartWind;

  @NonNull
  public final ConstraintLayout constraintLayoutPrecipitation;

  @NonNull
  public final ConstraintLayout constraintLayoutPressure;

  @NonNull
  public final ConstraintLayout constraintLayoutTemp;

  @NonNull
  public final ConstraintLayout constraintLayoutWind;

  @NonNull
  public final TextView labelPrecipitation;

  @NonNull
  public final TextView labelPressure;

  @NonNull
  public final TextView labelTemp;

  @NonNull
  public final TextView labelWind;

  /**
   * Each of these four fields holds a nested binding, not a View. Its sub-views are reached
   * through that binding object, not through this class.
   */
  @NonNull
  public final ItemGraphDatesLineBinding labelsDatePrecipitation;

  @NonNull
  public final ItemGraphDatesLineBinding labelsDatePressure;

  @NonNull
  public final ItemGraphDatesLineBinding labelsDateTemp;

  @NonNull
  public final ItemGraphDatesLineBinding labelsDateWind;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Nested binding for the wind-direction row, built by ItemGraphWindDirsBinding.bind from the
   * view found under R.id.windDirs.
   */
  @NonNull
  public final ItemGraphWindDirsBinding windDirs;

  /**
   * Private, so instances come only from bind. That is where every argument has been found and
   * checked for null first.
   */
  private FragmentForecastGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChangeLocation, @NonNull MaterialButton buttonMenu,
      @NonNull CardView cardViewAppBar, @NonNull CardView cardViewPrecipitation,
      @NonNull CardView cardViewPressure, @NonNull CardView cardViewTemp,
      @NonNull CardView cardViewWind, @NonNull RoundedBarChart chartPrecipitation,
      @NonNull LineChart chartPressure, @NonNull LineChart chartPressure2,
      @NonNull LineChart chartTempDay, @NonNull LineChart chartTempNight,
      @NonNull LineChart chartWind, @NonNull ConstraintLayout constraintLayoutPrecipitation,
      @NonNull ConstraintLayout constraintLayoutPressure,
      @NonNull ConstraintLayout constraintLayoutTemp,
      @NonNull ConstraintLayout constraintLayoutWind, @NonNull TextView labelPrecipitation,
      @NonNull TextView labelPressure, @NonNull TextView labelTemp, @NonNull TextView labelWind,
      @NonNull ItemGraphDatesLineBinding labelsDatePrecipitation,
      @NonNull ItemGraphDatesLineBinding labelsDatePressure,
      @NonNull ItemGraphDatesLineBinding labelsDateTemp,
      @NonNull ItemGraphDatesLineBinding labelsDateWind, @NonNull TextView textViewTitle,
      @NonNull ItemGraphWindDirsBinding windDirs) {
    this.rootView = rootView;
    this.buttonChangeLocation = buttonChangeLocation;
    this.buttonMenu = buttonMenu;
    this.cardViewAppBar = cardViewAppBar;
    this.cardViewPrecipitation = cardViewPrecipitation;
    this.cardViewPressure = cardViewPressure;
    this.cardViewTemp = cardViewTemp;
    this.cardViewWind = cardViewWind;
    this.chartPrecipitation = chartPrecipitation;
    this.chartPressure = chartPressure;
    this.chartPressure2 = chartPressure2;
    this.chartTempDay = chartTempDay;
    this.chartTempNight = chartTempNight;
    this.chartWind = chartWind;
    this.constraintLayoutPrecipitation = constraintLayoutPrecipitation;
    this.constraintLayoutPressure = constraintLayoutPressure;
    this.constraintLayoutTemp = constraintLayoutTemp;
    this.constraintLayoutWind = constraintLayoutWind;
    this.labelPrecipitation = labelPrecipitation;
    this.labelPressure = labelPressure;
    this.labelTemp = labelTemp;
    this.labelWind = labelWind;
    this.labelsDatePrecipitation = labelsDatePrecipitation;
    this.labelsDatePressure = labelsDatePressure;
    this.labelsDateTemp = labelsDateTemp;
    this.labelsDateWind = labelsDateWind;
    this.textViewTitle = textViewTitle;
    this.windDirs = windDirs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. No layout parameters come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters. Passing false and adding the view below keeps
    // inflation and attachment as separate steps.
    View root = inflater.inflate(R.layout.fragment_forecast_graph, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each lookup assigns id before searching. So at any break, id names exactly the view that was
    // missing, and later lookups are skipped.
    missingId: {
      id = R.id.buttonChangeLocation;
      MaterialButton buttonChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLocation == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      MaterialButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.cardViewAppBar;
      CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppBar == null) {
        break missingId;
      }

      id = R.id.cardViewPrecipitation;
      CardView cardViewPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrecipitation == null) {
        break missingId;
      }

      id = R.id.cardViewPressure;
      CardView cardViewPressure = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPressure == null) {
        break missingId;
      }

      id = R.id.cardViewTemp;
      CardView cardViewTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTemp == null) {
        break missingId;
      }

      id = R.id.cardViewWind;
      CardView cardViewWind = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWind == null) {
        break missingId;
      }

      id = R.id.chartPrecipitation;
      // ViewBindings.findChildViewById infers the target type from the variable, so a view with
      // this ID but a different class fails with a ClassCastException, not a null.
      RoundedBarChart chartPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (chartPrecipitation == null) {
        break missingId;
      }

      id = R.id.chartPressure;
      LineChart chartPressure = ViewBindings.findChildViewById(rootView, id);
      if (chartPressure == null) {
        break missingId;
      }

      id = R.id.chartPressure2;
      LineChart chartPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (chartPressure2 == null) {
        break missingId;
      }

      id = R.id.chartTempDay;
      LineChart chartTempDay = ViewBindings.findChildViewById(rootView, id);
      if (chartTempDay == null) {
        break missingId;
      }

      id = R.id.chartTempNight;
      LineChart chartTempNight = ViewBindings.findChildViewById(rootView, id);
      if (chartTempNight == null) {
        break missingId;
      }

      id = R.id.chartWind;
      LineChart chartWind = ViewBindings.findChildViewById(rootView, id);
      if (chartWind == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPrecipitation;
      ConstraintLayout constraintLayoutPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPrecipitation == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPressure;
      ConstraintLayout constraintLayoutPressure = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPressure == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTemp;
      ConstraintLayout constraintLayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTemp == null) {
        break missingId;
      }

      id = R.id.constraintLayoutWind;
      ConstraintLayout constraintLayoutWind = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWind == null) {
        break missingId;
      }

      id = R.id.labelPrecipitation;
      TextView labelPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (labelPrecipitation == null) {
        break missingId;
      }

      id = R.id.labelPressure;
      TextView labelPressure = ViewBindings.findChildViewById(rootView, id);
      if (labelPressure == null) {
        break missingId;
      }

      id = R.id.labelTemp;
      TextView labelTemp = ViewBindings.findChildViewById(rootView, id);
      if (labelTemp == null) {
        break missingId;
      }

      id = R.id.labelWind;
      TextView labelWind = ViewBindings.findChildViewById(rootView, id);
      if (labelWind == null) {
        break missingId;
      }

      id = R.id.labelsDatePrecipitation;
      // Included rows are first found as plain Views. Only after the null check are they handed to
      // the row's own bind, so that bind never receives null.
      View labelsDatePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (labelsDatePrecipitation == null) {
        break missingId;
      }
      // The wrapping happens inside the block. If a later view such as labelsDatePressure turns
      // out to be missing, this nested binding is simply discarded.
      ItemGraphDatesLineBinding binding_labelsDatePrecipitation = ItemGraphDatesLineBinding.bind(labelsDatePrecipitation);

      id = R.id.labelsDatePressure;
      View labelsDatePressure = ViewBindings.findChildViewById(rootView, id);
      if (labelsDatePressure == null) {
        break missingId;
      }
      ItemGraphDatesLineBinding binding_labelsDatePressure = ItemGraphDatesLineBinding.bind(labelsDatePressure);

      id = R.id.labelsDateTemp;
      View labelsDateTemp = ViewBindings.findChildViewById(rootView, id);
      if (labelsDateTemp == null) {
        break missingId;
      }
      ItemGraphDatesLineBinding binding_labelsDateTemp = ItemGraphDatesLineBinding.bind(labelsDateTemp);

      id = R.id.labelsDateWind;
      View labelsDateWind = ViewBindings.findChildViewById(rootView, id);
      if (labelsDateWind == null) {
        break missingId;
      }
      ItemGraphDatesLineBinding binding_labelsDateWind = ItemGraphDatesLineBinding.bind(labelsDateWind);

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.windDirs;
      // Checked last, so it is only looked up once every earlier view, including all four date
      // rows, has been found and wrapped.
      View windDirs = ViewBindings.findChildViewById(rootView, id);
      if (windDirs == null) {
        break missingId;
      }
      // ItemGraphWindDirsBinding.bind may itself throw if the row lacks views it needs. That
      // exception comes out of here unchanged rather than through the message below.
      ItemGraphWindDirsBinding binding_windDirs = ItemGraphWindDirsBinding.bind(windDirs);

      // The argument order must match the constructor's parameter order exactly. The four date-row
      // bindings sit between labelWind and textViewTitle, and the wind-direction binding is last.
      return new FragmentForecastGraphBinding((ConstraintLayout) rootView, buttonChangeLocation,
          buttonMenu, cardViewAppBar, cardViewPrecipitation, cardViewPressure, cardViewTemp,
          cardViewWind, chartPrecipitation, chartPressure, chartPressure2, chartTempDay,
          chartTempNight, chartWind, constraintLayoutPrecipitation, constraintLayoutPressure,
          constraintLayoutTemp, constraintLayoutWind, labelPrecipitation, labelPressure, labelTemp,
          labelWind, binding_labelsDatePrecipitation, binding_labelsDatePressure,
          binding_labelsDateTemp, binding_labelsDateWind, textViewTitle, binding_windDirs);
    }
    // Reached only through a break. For example, if every view through chartWind is found but
    // constraintLayoutPrecipitation is not, id equals R.id.constraintLayoutPrecipitation and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, with a message naming the missing view, so the
    // failure points at the layout and not at later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
