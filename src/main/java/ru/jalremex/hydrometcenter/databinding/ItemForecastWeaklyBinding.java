/*
 * Abstract data-binding holder for item_forecast_weakly. It exposes four views fixed at
 * construction and two bindable variables, a prefix string and a WeatherData. Their setters are
 * left to the subclass that updates the views, while the getters return the last stored values.
 * The static inflate and bind methods go through ViewDataBinding, which creates the concrete
 * binding that matches the layout.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

public abstract class ItemForecastWeaklyBinding extends ViewDataBinding {
  @NonNull
  public final TextView pressureTextView;

  @NonNull
  public final TextView tempTextView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView windTextView;

  /**
   * This stays null until setPrefix is called, and the subclass joins it with the temperature
   * text.
   */
  @Bindable
  protected String mPrefix;

  @Bindable
  protected WeatherData mWeeklyForecast;

  public ItemForecastWeaklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pressureTextView, TextView tempTextView, ImageView weatherIcon,
      TextView windTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressureTextView = pressureTextView;
    this.tempTextView = tempTextView;
    this.weatherIcon = weatherIcon;
    this.windTextView = windTextView;
  }

  public abstract void setPrefix(@Nullable String prefix);

  @Nullable
  public String getPrefix() {
    return mPrefix;
  }

  public abstract void setWeeklyForecast(@Nullable WeatherData weeklyForecast);

  @Nullable
  public WeatherData getWeeklyForecast() {
    return mWeeklyForecast;
  }

  @NonNull
  public static ItemForecastWeaklyBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal selects the (LayoutInflater, Object) overload, so this inflates without a
    // parent and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemForecastWeaklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemForecastWeaklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForecastWeaklyBinding>inflateInternal(inflater, R.layout.item_forecast_weakly, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemForecastWeaklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForecastWeaklyBinding>inflateInternal(inflater, R.layout.item_forecast_weakly, null, false, component);
  }

  public static ItemForecastWeaklyBinding bind(@NonNull View view) {
    // Delegates with a null component, like the shortest inflate overload.
    return bind(view, null);
  }

  @Deprecated
  public static ItemForecastWeaklyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return ViewDataBinding.<ItemForecastWeaklyBinding>bind(component, view, R.layout.item_forecast_weakly);
  }
}
