/*
 * Declares the binding type for the fragment_main_home layout. It holds a final reference to each
 * view and included block binding that the layout exposes, plus four nullable variables read
 * through concrete getters and written through abstract setters that a subclass implements. A
 * concrete binding passes every view, already resolved, to the constructor, which stores each one
 * once; after that the references never change. Callers obtain an instance through the static
 * inflate and bind methods, all of which end in ViewDataBinding helpers keyed to
 * R.layout.fragment_main_home.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.WeatherData;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {

    /**
     * Each variable pairs an abstract setter with a getter that returns the protected field. The
     * getter shows a new value only if the subclass setter writes it into that field.
     */
    public abstract void setWeeklyForecastList(@Nullable List<WeatherData> WeeklyForecastList);
    @Nullable
    public List<WeatherData> getWeeklyForecastList() {
        return mWeeklyForecastList;
    }

    /**
     * The place name is a plain String variable; nothing in this class formats it or puts it on a
     * view.
     */
    public abstract void setCurPlaceName(@Nullable String CurPlaceName);
    @Nullable
    public String getCurPlaceName() {
        return mCurPlaceName;
    }

    /**
     * The current-weather item is held apart from the weekly list; nothing here ties it to an
     * element of that list.
     */
    public abstract void setCurWeather(@Nullable WeatherData CurWeather);
    @Nullable
    public WeatherData getCurWeather() {
        return mCurWeather;
    }

    /**
     * A boxed Boolean, so code reading getIsLoad must handle null as well as true and false.
     */
    public abstract void setIsLoad(@Nullable Boolean IsLoad);
    @Nullable
    public Boolean getIsLoad() {
        return mIsLoad;
    }

    /**
     * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed local
     * fields from it. Every other argument is stored unchanged in the final field of the same
     * name. All parameters are positional and many share a type, so a swap of two CardView or
     * TextView arguments in the caller would still compile but bind the wrong view.
     */
    public FragmentMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout CurDataContainer
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd1
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd2
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd3
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd4
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd5
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd6
        , ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd7
        , com.google.android.material.button.MaterialButton buttonChangeLocation
        , com.google.android.material.button.MaterialButton buttonMenu
        , com.google.android.material.button.MaterialButton buttonSpecial
        , com.google.android.material.button.MaterialButton buttonUpdate
        , androidx.cardview.widget.CardView cardViewAppBar
        , androidx.cardview.widget.CardView cardViewCurrentWeather
        , androidx.cardview.widget.CardView cardViewForecast
        , androidx.cardview.widget.CardView cardViewForecastDetailed
        , androidx.cardview.widget.CardView cardViewNotif
        , android.widget.FrameLayout cardViewNotifPlace
        , androidx.cardview.widget.CardView cardViewNowcastData
        , androidx.cardview.widget.CardView cardViewWeatherWarnings
        , ru.jalremex.hydrometcenter.custom_view.CustomBarChart2 chartNowcastLegend
        , ru.jalremex.hydrometcenter.custom_view.CustomBarChart3 chartNowcastPrecip
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCurrentWeather
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutForecast
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutForecastDetailed
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutForecastDetailed0
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutNowcastData
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutWeatherWarnings
        , android.widget.LinearLayout curDataContainer
        , androidx.constraintlayout.widget.ConstraintLayout curDataHumidityContainer
        , androidx.constraintlayout.widget.ConstraintLayout curDataPressureContainer
        , androidx.constraintlayout.widget.ConstraintLayout curDataWindContainer
        , androidx.constraintlayout.widget.ConstraintLayout curDataWindDirContainer
        , android.widget.ImageView curWeatherIcon
        , android.widget.TextView curWeatherTime
        , android.widget.TextView currentDescription
        , android.widget.TextView currentHumidity
        , android.widget.ImageView currentHumidityImg
        , android.widget.TextView currentPressure
        , android.widget.ImageView currentPressureImg
        , android.widget.TextView currentTemp
        , android.widget.TextView currentWind
        , android.widget.TextView currentWindDir
        , android.widget.ImageView currentWindDirImg
        , android.widget.ImageView currentWindImg
        , android.widget.ImageView nowcastDataMore
        , android.widget.TextView nowcastDataText
        , android.view.View qwe
        , ru.jalremex.hydrometcenter.custom_view.VerticalTextView qwe2
        , androidx.recyclerview.widget.RecyclerView recyclerViewForecastDetailed
        , android.view.View splitLine1
        , android.view.View splitLine1123123
        , android.view.View splitLine2
        , android.view.View splitLine3
        , android.view.View splitLine4
        , android.view.View splitLine5
        , android.view.View splitLine6
        , ru.jalremex.hydrometcenter.custom_view.OnlyVerticalSwipeRefreshLayout swipeContainer
        , androidx.cardview.widget.CardView swipeRefreshLayoutStatusDone
        , androidx.cardview.widget.CardView swipeRefreshLayoutStatusError
        , androidx.constraintlayout.widget.ConstraintLayout tempContainer
        , android.widget.TextView textViewNotif
        , android.widget.TextView textViewTitle
        , android.widget.TextView warningText
        , android.widget.ImageView warningsIcon
        , android.widget.ImageView warningsOther
    ) {
        // The base class is set up with the component, root and field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // CurDataContainer, a ConstraintLayout, and curDataContainer, a LinearLayout, are two
        // separate fields whose names differ only in the case of the first letter.
        this.CurDataContainer = CurDataContainer;
        // The seven asd fields share one type, ItemForecastWeeklyBlockBinding, yet each holds its
        // own included binding instance passed in separately.
        this.asd1 = asd1;
        this.asd2 = asd2;
        this.asd3 = asd3;
        this.asd4 = asd4;
        this.asd5 = asd5;
        this.asd6 = asd6;
        this.asd7 = asd7;
        this.buttonChangeLocation = buttonChangeLocation;
        this.buttonMenu = buttonMenu;
        this.buttonSpecial = buttonSpecial;
        this.buttonUpdate = buttonUpdate;
        this.cardViewAppBar = cardViewAppBar;
        this.cardViewCurrentWeather = cardViewCurrentWeather;
        this.cardViewForecast = cardViewForecast;
        this.cardViewForecastDetailed = cardViewForecastDetailed;
        this.cardViewNotif = cardViewNotif;
        this.cardViewNotifPlace = cardViewNotifPlace;
        this.cardViewNowcastData = cardViewNowcastData;
        this.cardViewWeatherWarnings = cardViewWeatherWarnings;
        this.chartNowcastLegend = chartNowcastLegend;
        this.chartNowcastPrecip = chartNowcastPrecip;
        this.constraintLayoutCurrentWeather = constraintLayoutCurrentWeather;
        this.constraintLayoutForecast = constraintLayoutForecast;
        this.constraintLayoutForecastDetailed = constraintLayoutForecastDetailed;
        this.constraintLayoutForecastDetailed0 = constraintLayoutForecastDetailed0;
        this.constraintLayoutNowcastData = constraintLayoutNowcastData;
        this.constraintLayoutWeatherWarnings = constraintLayoutWeatherWarnings;
        this.curDataContainer = curDataContainer;
        this.curDataHumidityContainer = curDataHumidityContainer;
        this.curDataPressureContainer = curDataPressureContainer;
        this.curDataWindContainer = curDataWindContainer;
        this.curDataWindDirContainer = curDataWindDirContainer;
        this.curWeatherIcon = curWeatherIcon;
        this.curWeatherTime = curWeatherTime;
        this.currentDescription = currentDescription;
        this.currentHumidity = currentHumidity;
        this.currentHumidityImg = currentHumidityImg;
        this.currentPressure = currentPressure;
        this.currentPressureImg = currentPressureImg;
        this.currentTemp = currentTemp;
        this.currentWind = currentWind;
        this.currentWindDir = currentWindDir;
        this.currentWindDirImg = currentWindDirImg;
        this.currentWindImg = currentWindImg;
        this.nowcastDataMore = nowcastDataMore;
        this.nowcastDataText = nowcastDataText;
        this.qwe = qwe;
        this.qwe2 = qwe2;
        this.recyclerViewForecastDetailed = recyclerViewForecastDetailed;
        this.splitLine1 = splitLine1;
        this.splitLine1123123 = splitLine1123123;
        this.splitLine2 = splitLine2;
        this.splitLine3 = splitLine3;
        this.splitLine4 = splitLine4;
        this.splitLine5 = splitLine5;
        this.splitLine6 = splitLine6;
        this.swipeContainer = swipeContainer;
        this.swipeRefreshLayoutStatusDone = swipeRefreshLayoutStatusDone;
        this.swipeRefreshLayoutStatusError = swipeRefreshLayoutStatusError;
        this.tempContainer = tempContainer;
        this.textViewNotif = textViewNotif;
        this.textViewTitle = textViewTitle;
        this.warningText = warningText;
        this.warningsIcon = warningsIcon;
        this.warningsOther = warningsOther;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout CurDataContainer;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd1;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd2;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd3;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd4;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd5;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd6;
    @NonNull
    public final ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding asd7;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonChangeLocation;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonMenu;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSpecial;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonUpdate;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewAppBar;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewCurrentWeather;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewForecast;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewForecastDetailed;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewNotif;
    /**
     * cardViewNotifPlace is typed as FrameLayout, unlike the CardView fields around it, so casting
     * it to CardView throws ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout cardViewNotifPlace;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewNowcastData;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewWeatherWarnings;
    /**
     * The two nowcast charts use different project chart classes, CustomBarChart2 and
     * CustomBarChart3, so code written for one does not take the other.
     */
    @NonNull
    public final ru.jalremex.hydrometcenter.custom_view.CustomBarChart2 chartNowcastLegend;
    @NonNull
    public final ru.jalremex.hydrometcenter.custom_view.CustomBarChart3 chartNowcastPrecip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCurrentWeather;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutForecast;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutForecastDetailed;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutForecastDetailed0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutNowcastData;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutWeatherWarnings;
    /**
     * This LinearLayout is not the ConstraintLayout CurDataContainer declared above, even though
     * the two names differ only in case; choose the field by its type when changing either.
     */
    @NonNull
    public final android.widget.LinearLayout curDataContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout curDataHumidityContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout curDataPressureContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout curDataWindContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout curDataWindDirContainer;
    @NonNull
    public final android.widget.ImageView curWeatherIcon;
    @NonNull
    public final android.widget.TextView curWeatherTime;
    @NonNull
    public final android.widget.TextView currentDescription;
    @NonNull
    public final android.widget.TextView currentHumidity;
    @NonNull
    public final android.widget.ImageView currentHumidityImg;
    @NonNull
    public final android.widget.TextView currentPressure;
    @NonNull
    public final android.widget.ImageView currentPressureImg;
    @NonNull
    public final android.widget.TextView currentTemp;
    @NonNull
    public final android.widget.TextView currentWind;
    @NonNull
    public final android.widget.TextView currentWindDir;
    @NonNull
    public final android.widget.ImageView currentWindDirImg;
    @NonNull
    public final android.widget.ImageView currentWindImg;
    @NonNull
    public final android.widget.ImageView nowcastDataMore;
    @NonNull
    public final android.widget.TextView nowcastDataText;
    /**
     * qwe is typed only as View, so anything beyond View methods needs a cast; qwe2 is typed as
     * VerticalTextView.
     */
    @NonNull
    public final android.view.View qwe;
    @NonNull
    public final ru.jalremex.hydrometcenter.custom_view.VerticalTextView qwe2;
    /**
     * No field in this class holds the detailed forecast rows; they come from whatever adapter is
     * attached to this RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewForecastDetailed;
    @NonNull
    public final android.view.View splitLine1;
    @NonNull
    public final android.view.View splitLine1123123;
    @NonNull
    public final android.view.View splitLine2;
    @NonNull
    public final android.view.View splitLine3;
    @NonNull
    public final android.view.View splitLine4;
    @NonNull
    public final android.view.View splitLine5;
    @NonNull
    public final android.view.View splitLine6;
    /**
     * The swipe container is typed as OnlyVerticalSwipeRefreshLayout, so callers get that class's
     * methods without a cast.
     */
    @NonNull
    public final ru.jalremex.hydrometcenter.custom_view.OnlyVerticalSwipeRefreshLayout swipeContainer;
    /**
     * The done and error status views are both CardView fields, reachable separately so each can
     * be shown or hidden on its own.
     */
    @NonNull
    public final androidx.cardview.widget.CardView swipeRefreshLayoutStatusDone;
    @NonNull
    public final androidx.cardview.widget.CardView swipeRefreshLayoutStatusError;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tempContainer;
    @NonNull
    public final android.widget.TextView textViewNotif;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.TextView warningText;
    @NonNull
    public final android.widget.ImageView warningsIcon;
    @NonNull
    public final android.widget.ImageView warningsOther;
    /**
     * Backing fields for the four variables. They are protected so subclass setters can write them
     * and the getters above can read them, and all start null.
     */
    @Nullable
    protected List<WeatherData> mWeeklyForecastList;
    @Nullable
    protected String mCurPlaceName;
    @Nullable
    protected WeatherData mCurWeather;
    @Nullable
    protected Boolean mIsLoad;

    /**
     * Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
     * layout is added to root, with the same meaning as in LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component arrives as Object and is forwarded unchanged to inflateInternal, which
        // inflates R.layout.fragment_main_home and returns its binding with the generic type fixed
        // to this class.
        return androidx.databinding.ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater, ru.jalremex.hydrometcenter.R.layout.fragment_main_home, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMainHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form called with root null and attachToRoot false.
        return androidx.databinding.ViewDataBinding.<FragmentMainHomeBinding>inflateInternal(inflater, ru.jalremex.hydrometcenter.R.layout.fragment_main_home, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMainHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast to FragmentMainHomeBinding relies on the layout id naming fragment_main_home,
        // whose binding has this type.
        return (FragmentMainHomeBinding)bind(component, view, ru.jalremex.hydrometcenter.R.layout.fragment_main_home);
    }
}
