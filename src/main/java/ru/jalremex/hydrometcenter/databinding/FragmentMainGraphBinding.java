/*
 * Declares the data-binding contract for the graph screen. It holds typed references to the
 * screen's buttons, cards, charts, labels and swipe-refresh container, plus four bindable values:
 * the place name, the date labels, their colour flags and the weekly forecast list. The class is
 * abstract, so a concrete subclass supplies the four setters, and the getters here only read back
 * the protected fields. Every static inflate and bind overload delegates to ViewDataBinding with
 * the fragment_main_graph layout and uses DataBindingUtil's default component when none is given.
 * Included layouts appear as nested binding objects rather than plain views.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.RoundedBarChart;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

public abstract class FragmentMainGraphBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonChangeLocation;

  @NonNull
  public final MaterialButton buttonMenu;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final CardView cardViewNotif;

  @NonNull
  public final FrameLayout cardViewNotifPlace;

  @NonNull
  public final CardView cardViewPrecipitation;

  @NonNull
  public final CardView cardViewPressure;

  @NonNull
  public final CardView cardViewTemp;

  @NonNull
  public final CardView cardViewWind;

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
   * The four labelsDate fields share one binding type, but each is a separate instance with its
   * own views, reached only through its own field.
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
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final CardView swipeRefreshLayoutStatusDone;

  @NonNull
  public final CardView swipeRefreshLayoutStatusError;

  @NonNull
  public final TextView textViewNotif;

  @NonNull
  public final TextView textViewTitle;

  /**
   * A nested binding rather than a View, so its child views are reached through windDirs' own
   * fields.
   */
  @NonNull
  public final ItemGraphWindDirsBinding windDirs;

  /**
   * The bindable backing fields are protected so the concrete subclass can write them in its
   * setters; each stays null until its setter stores a value.
   */
  @Bindable
  protected String mCurPlaceName;

  /**
   * The getter returns this same array reference, so a caller that changes an element changes what
   * every later reader sees.
   */
  @Bindable
  protected String[][] mDateLabel;

  /**
   * A boxed Boolean array, so each entry can be null as well as true or false; readers that unbox
   * an entry must handle null.
   */
  @Bindable
  protected Boolean[] mDateLabelColor;

  @Bindable
  protected List<WeatherData> mWeeklyForecastList;

  /**
   * Public so the concrete subclass can call it; the binding component, root and _localFieldCount
   * go straight to ViewDataBinding, and every view argument is stored unchanged in its matching
   * field.
   */
  public FragmentMainGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonChangeLocation, MaterialButton buttonMenu, MaterialButton buttonUpdate,
      CardView cardViewAppBar, CardView cardViewNotif, FrameLayout cardViewNotifPlace,
      CardView cardViewPrecipitation, CardView cardViewPressure, CardView cardViewTemp,
      CardView cardViewWind, RoundedBarChart chartPrecipitation, LineChart chartPressure,
      LineChart chartPressure2, LineChart chartTempDay, LineChart chartTempNight,
      LineChart chartWind, ConstraintLayout constraintLayoutPrecipitation,
      ConstraintLayout constraintLayoutPressure, ConstraintLayout constraintLayoutTemp,
      ConstraintLayout constraintLayoutWind, TextView labelPrecipitation, TextView labelPressure,
      TextView labelTemp, TextView labelWind, ItemGraphDatesLineBinding labelsDatePrecipitation,
      ItemGraphDatesLineBinding labelsDatePressure, ItemGraphDatesLineBinding labelsDateTemp,
      ItemGraphDatesLineBinding labelsDateWind, SwipeRefreshLayout swipeContainer,
      CardView swipeRefreshLayoutStatusDone, CardView swipeRefreshLayoutStatusError,
      TextView textViewNotif, TextView textViewTitle, ItemGraphWindDirsBinding windDirs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangeLocation = buttonChangeLocation;
    this.buttonMenu = buttonMenu;
    this.buttonUpdate = buttonUpdate;
    this.cardViewAppBar = cardViewAppBar;
    this.cardViewNotif = cardViewNotif;
    this.cardViewNotifPlace = cardViewNotifPlace;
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
    this.swipeContainer = swipeContainer;
    this.swipeRefreshLayoutStatusDone = swipeRefreshLayoutStatusDone;
    this.swipeRefreshLayoutStatusError = swipeRefreshLayoutStatusError;
    this.textViewNotif = textViewNotif;
    this.textViewTitle = textViewTitle;
    this.windDirs = windDirs;
  }

  /**
   * The setter is abstract, so whatever storing or refreshing happens lives in the subclass, and
   * getCurPlaceName returns only what that implementation wrote to mCurPlaceName.
   */
  public abstract void setCurPlaceName(@Nullable String curPlaceName);

  @Nullable
  public String getCurPlaceName() {
    return mCurPlaceName;
  }

  public abstract void setDateLabel(@Nullable String[][] dateLabel);

  @Nullable
  public String[][] getDateLabel() {
    return mDateLabel;
  }

  public abstract void setDateLabelColor(@Nullable Boolean[] dateLabelColor);

  @Nullable
  public Boolean[] getDateLabelColor() {
    return mDateLabelColor;
  }

  public abstract void setWeeklyForecastList(@Nullable List<WeatherData> weeklyForecastList);

  @Nullable
  public List<WeatherData> getWeeklyForecastList() {
    return mWeeklyForecastList;
  }

  @NonNull
  public static FragmentMainGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent; this is the same as inflate(inflater, null,
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and the attach decision passes
    // straight through instead of being handled by hand as in the view-only bindings.
    return ViewDataBinding.<FragmentMainGraphBinding>inflateInternal(inflater, R.layout.fragment_main_graph, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attaching, but the caller
    // chooses the component.
    return ViewDataBinding.<FragmentMainGraphBinding>inflateInternal(inflater, R.layout.fragment_main_graph, null, false, component);
  }

  /**
   * Unlike FragmentMainBinding.bind, this method looks up no IDs itself; it supplies the default
   * component and leaves view resolution to ViewDataBinding.
   */
  public static FragmentMainGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind receives the component, the view and the expected layout ID
    // and returns the general binding type, hence the cast.
    return (FragmentMainGraphBinding)bind(component, view, R.layout.fragment_main_graph);
  }
}
