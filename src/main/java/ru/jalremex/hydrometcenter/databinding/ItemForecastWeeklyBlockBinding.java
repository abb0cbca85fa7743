/*
 * Abstract data-binding holder for item_forecast_weekly_block. It exposes a date TextView and two
 * nested ItemForecastWeaklyBinding instances. Three bindable variables, a Boolean flag and two
 * WeatherData values, are stored in protected fields. Their setters are left to the subclass, and
 * the getters return whatever was last stored. The static inflate and bind methods obtain the
 * binding for this layout through ViewDataBinding.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

/**
 * Weekly forecast block holding the day and night forecasts.
 */
public abstract class ItemForecastWeeklyBlockBinding extends ViewDataBinding {
  /**
   * Because each nested holder is a full ItemForecastWeaklyBinding, it has its own views and its
   * own prefix and forecast setters.
   */
  @NonNull
  public final ItemForecastWeaklyBinding forecastDay;

  @NonNull
  public final ItemForecastWeaklyBinding forecastNight;

  @NonNull
  public final TextView textViewDate;

  /**
   * This is a boxed Boolean, so besides true or false it can be null until it is set.
   */
  @Bindable
  protected Boolean mIsFirstElem;

  @Bindable
  protected WeatherData mWeeklyForecastDay;

  @Bindable
  protected WeatherData mWeeklyForecastNight;

  public ItemForecastWeeklyBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemForecastWeaklyBinding forecastDay,
      ItemForecastWeaklyBinding forecastNight, TextView textViewDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastDay = forecastDay;
    this.forecastNight = forecastNight;
    this.textViewDate = textViewDate;
  }

  public abstract void setIsFirstElem(@Nullable Boolean isFirstElem);

  @Nullable
  public Boolean getIsFirstElem() {
    return mIsFirstElem;
  }

  public abstract void setWeeklyForecastDay(@Nullable WeatherData weeklyForecastDay);

  @Nullable
  public WeatherData getWeeklyForecastDay() {
    return mWeeklyForecastDay;
  }

  public abstract void setWeeklyForecastNight(@Nullable WeatherData weeklyForecastNight);

  @Nullable
  public WeatherData getWeeklyForecastNight() {
    return mWeeklyForecastNight;
  }

  @NonNull
  public static ItemForecastWeeklyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal picks the (LayoutInflater, Object) overload, which means no parent, no
    // attaching and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemForecastWeeklyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemForecastWeeklyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads inflate the same layout id; the non-deprecated overloads simply
    // pass a null component.
    return ViewDataBinding.<ItemForecastWeeklyBlockBinding>inflateInternal(inflater, R.layout.item_forecast_weekly_block, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemForecastWeeklyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForecastWeeklyBlockBinding>inflateInternal(inflater, R.layout.item_forecast_weekly_block, null, false, component);
  }

  public static ItemForecastWeeklyBlockBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemForecastWeeklyBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return ViewDataBinding.<ItemForecastWeeklyBlockBinding>bind(component, view, R.layout.item_forecast_weekly_block);
  }
}
