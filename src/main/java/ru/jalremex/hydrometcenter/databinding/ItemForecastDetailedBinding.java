/*
 * Declares the data-binding holder for the item_forecast_detailed layout: five view references
 * plus two bindable variables, an Integer element number and a WeatherData item. Unlike the plain
 * view bindings, it extends ViewDataBinding and leaves both setters abstract for a subclass, while
 * the getters here only read the protected fields. Every inflate and bind overload funnels into
 * ViewDataBinding's static helpers, using the default component from DataBindingUtil when none is
 * given.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

public abstract class ItemForecastDetailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateForecast;

  @NonNull
  public final ConstraintLayout mainLayout0;

  @NonNull
  public final TextView tempLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Boxed and nullable; getElemNum returns null until something stores a value.
   */
  @Bindable
  protected Integer mElemNum;

  @Bindable
  protected WeatherData mForecastDetailedItem;

  public ItemForecastDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateForecast, ConstraintLayout mainLayout0, TextView tempLabel, TextView timeLabel,
      ImageView weatherIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateForecast = dateForecast;
    this.mainLayout0 = mainLayout0;
    this.tempLabel = tempLabel;
    this.timeLabel = timeLabel;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Abstract: storing the value and refreshing bound views belong to a subclass, so setting
   * through this type still requires a concrete instance obtained from inflate or bind.
   */
  public abstract void setElemNum(@Nullable Integer elemNum);

  @Nullable
  public Integer getElemNum() {
    return mElemNum;
  }

  public abstract void setForecastDetailedItem(@Nullable WeatherData forecastDetailedItem);

  @Nullable
  public WeatherData getForecastDetailedItem() {
    return mForecastDetailedItem;
  }

  @NonNull
  public static ItemForecastDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemForecastDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForecastDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attachment is passed through to inflateInternal rather than done
    // with addView.
    return ViewDataBinding.<ItemForecastDetailedBinding>inflateInternal(inflater, R.layout.item_forecast_detailed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemForecastDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForecastDetailedBinding>inflateInternal(inflater, R.layout.item_forecast_detailed, null, false, component);
  }

  public static ItemForecastDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForecastDetailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind in ViewDataBinding returns the base type, hence the cast to this class.
    return (ItemForecastDetailedBinding)bind(component, view, R.layout.item_forecast_detailed);
  }
}
