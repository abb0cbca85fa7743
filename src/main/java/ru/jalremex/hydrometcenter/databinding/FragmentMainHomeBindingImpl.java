/*
 * Binds the main home screen layout to three values that drive its views: a 14-entry weekly
 * forecast list, a place name and a current-weather record. A fourth value, an is-load flag, is
 * accepted as well. Each setter stores its value, sets a bit in mDirtyFlags under
 * synchronized(this) and requests a rebind. executeBindings then takes and clears those bits and
 * writes only the views whose inputs changed. The seven weekly blocks asd1–asd7 are nested
 * bindings that each get a day/night pair from the list. Invalidation, pending-work checks,
 * lifecycle owner and binding passes are all forwarded to those blocks, and many views hide when
 * their value is null or empty text.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import ru.jalremex.hydrometcenter.BR;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.utils.BindingAdapters;

/**
 * The typed view fields, including asd1–asd7, live in the FragmentMainHomeBinding base class and
 * are filled through the super constructor below. This class adds the variable setters, dirty
 * tracking and the binding pass.
 */
public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding  {

    /**
     * Describes the included layouts for mapBindings. The parent slot 15
     * (constraintLayoutForecast) holds seven copies of item_forecast_weekly_block, whose bindings
     * land in slots 22 to 28.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have no binding expression to their slot indexes 29 to 66,
     * so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 67 is the total slot count, 0 through 66; it must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new IncludedLayouts(67);
        // The three arrays pair up by position: the included layout name, the slot its binding
        // goes into, and its layout resource. For example, the fourth entry puts a block binding
        // into slot 25, which the constructor casts to asd4.
        sIncludes.setIncludes(
                15
                , new String[]{"item_forecast_weekly_block", "item_forecast_weekly_block", "item_forecast_weekly_block", "item_forecast_weekly_block", "item_forecast_weekly_block", "item_forecast_weekly_block", "item_forecast_weekly_block"}
                , new int[]{22, 23, 24, 25, 26, 27, 28}
                , new int[]{R.layout.item_forecast_weekly_block, R.layout.item_forecast_weekly_block, R.layout.item_forecast_weekly_block, R.layout.item_forecast_weekly_block, R.layout.item_forecast_weekly_block, R.layout.item_forecast_weekly_block, R.layout.item_forecast_weekly_block});
        // Each put pairs an id with a fixed slot; the private constructor reads exactly these slot
        // numbers, so changing one here without changing the matching cast there puts the wrong
        // view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewAppBar, 29);
        sViewsWithIds.put(R.id.buttonMenu, 30);
        sViewsWithIds.put(R.id.buttonSpecial, 31);
        sViewsWithIds.put(R.id.buttonChangeLocation, 32);
        sViewsWithIds.put(R.id.swipeRefreshLayoutStatusError, 33);
        sViewsWithIds.put(R.id.swipeRefreshLayoutStatusDone, 34);
        sViewsWithIds.put(R.id.swipeContainer, 35);
        sViewsWithIds.put(R.id.cardViewCurrentWeather, 36);
        sViewsWithIds.put(R.id.constraintLayoutCurrentWeather, 37);
        // CurDataContainer and curDataContainer are distinct ids and go to different slots, 38 and
        // 41, which the constructor casts to a ConstraintLayout and a LinearLayout respectively.
        sViewsWithIds.put(R.id.CurDataContainer, 38);
        sViewsWithIds.put(R.id.tempContainer, 39);
        sViewsWithIds.put(R.id.splitLine1123123, 40);
        sViewsWithIds.put(R.id.curDataContainer, 41);
        sViewsWithIds.put(R.id.currentHumidityImg, 42);
        sViewsWithIds.put(R.id.currentWindImg, 43);
        sViewsWithIds.put(R.id.currentPressureImg, 44);
        sViewsWithIds.put(R.id.cardViewWeatherWarnings, 45);
        sViewsWithIds.put(R.id.constraintLayoutWeatherWarnings, 46);
        sViewsWithIds.put(R.id.warningsIcon, 47);
        sViewsWithIds.put(R.id.warningText, 48);
        sViewsWithIds.put(R.id.warningsOther, 49);
        sViewsWithIds.put(R.id.cardViewNowcastData, 50);
        sViewsWithIds.put(R.id.nowcastDataText, 51);
        sViewsWithIds.put(R.id.nowcastDataMore, 52);
        sViewsWithIds.put(R.id.qwe, 53);
        sViewsWithIds.put(R.id.qwe2, 54);
        sViewsWithIds.put(R.id.chartNowcastLegend, 55);
        sViewsWithIds.put(R.id.constraintLayoutNowcastData, 56);
        sViewsWithIds.put(R.id.chartNowcastPrecip, 57);
        sViewsWithIds.put(R.id.cardViewForecastDetailed, 58);
        sViewsWithIds.put(R.id.constraintLayoutForecastDetailed0, 59);
        sViewsWithIds.put(R.id.constraintLayoutForecastDetailed, 60);
        sViewsWithIds.put(R.id.recyclerViewForecastDetailed, 61);
        sViewsWithIds.put(R.id.cardViewForecast, 62);
        sViewsWithIds.put(R.id.cardViewNotifPlace, 63);
        sViewsWithIds.put(R.id.cardViewNotif, 64);
        sViewsWithIds.put(R.id.textViewNotif, 65);
        sViewsWithIds.put(R.id.buttonUpdate, 66);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and returns an Object[67] holding each tagged or
     * id-mapped view, plus the included block bindings, at its slot index.
     */
    public FragmentMainHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 handed to super is the number of observed local fields; it matches the seven cases, 0
     * to 6, handled in onFieldChange. Each slot is cast to the type of the matching base-class
     * field, in the base constructor's parameter order. A slot whose view has a different class
     * fails with ClassCastException when the layout is bound.
     */
    private FragmentMainHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[22]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[23]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[24]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[25]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[26]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[27]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[66]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (android.widget.FrameLayout) bindings[63]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (ru.jalremex.hydrometcenter.custom_view.CustomBarChart2) bindings[55]
            , (ru.jalremex.hydrometcenter.custom_view.CustomBarChart3) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.view.View) bindings[53]
            , (ru.jalremex.hydrometcenter.custom_view.VerticalTextView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (ru.jalremex.hydrometcenter.custom_view.OnlyVerticalSwipeRefreshLayout) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            );
        // Registers each block binding as a child of this one, so the data binding framework
        // treats it as part of this binding.
        setContainedBinding(this.asd1);
        setContainedBinding(this.asd2);
        setContainedBinding(this.asd3);
        setContainedBinding(this.asd4);
        setContainedBinding(this.asd5);
        setContainedBinding(this.asd6);
        setContainedBinding(this.asd7);
        // Clears the tags on views that have binding expressions once they sit in their slots, so
        // those tags are not left on the views afterwards.
        this.constraintLayoutForecast.setTag(null);
        this.curDataHumidityContainer.setTag(null);
        this.curDataPressureContainer.setTag(null);
        this.curDataWindContainer.setTag(null);
        this.curDataWindDirContainer.setTag(null);
        this.curWeatherIcon.setTag(null);
        this.curWeatherTime.setTag(null);
        this.currentDescription.setTag(null);
        this.currentHumidity.setTag(null);
        this.currentPressure.setTag(null);
        this.currentTemp.setTag(null);
        this.currentWind.setTag(null);
        this.currentWindDir.setTag(null);
        this.currentWindDirImg.setTag(null);
        // The root ConstraintLayout in slot 0 is not a base-class field, so this class keeps its
        // own reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.splitLine1.setTag(null);
        this.splitLine2.setTag(null);
        this.splitLine3.setTag(null);
        this.splitLine4.setTag(null);
        this.splitLine5.setTag(null);
        this.splitLine6.setTag(null);
        this.textViewTitle.setTag(null);
        // Stores this binding on the root view, so the binding can be fetched from that view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass writes every bound
        // value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the invalidateAll bit (flag 11). It is part of every mask tested in
                // executeBindings (0x880, 0xa00, 0x900 and 0x800), so the next pass runs every
                // section. The value is assigned rather than ORed, which drops any bits already
                // pending; because every section runs anyway, nothing is lost.
                mDirtyFlags = 0x800L;
        }
        // Marks each nested block fully dirty too, so their own next pass rewrites all their
        // views.
        asd1.invalidateAll();
        asd2.invalidateAll();
        asd3.invalidateAll();
        asd4.invalidateAll();
        asd5.invalidateAll();
        asd6.invalidateAll();
        asd7.invalidateAll();
        // Schedules the binding pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock that the setters use, then releases it before asking
        // the children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn, and the first one that reports pending work ends the
        // search with true.
        if (asd1.hasPendingBindings()) {
            return true;
        }
        if (asd2.hasPendingBindings()) {
            return true;
        }
        if (asd3.hasPendingBindings()) {
            return true;
        }
        if (asd4.hasPendingBindings()) {
            return true;
        }
        if (asd5.hasPendingBindings()) {
            return true;
        }
        if (asd6.hasPendingBindings()) {
            return true;
        }
        if (asd7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable by its BR id to the typed setter. Each cast is unchecked, so a
     * value of the wrong type throws ClassCastException. An unknown id returns false, which tells
     * the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.weeklyForecastList == variableId) {
            setWeeklyForecastList((List<ru.jalremex.hydrometcenter.database.entity.WeatherData>) variable);
        }
        else if (BR.curPlaceName == variableId) {
            setCurPlaceName((String) variable);
        }
        else if (BR.curWeather == variableId) {
            setCurWeather((ru.jalremex.hydrometcenter.database.entity.WeatherData) variable);
        }
        else if (BR.isLoad == variableId) {
            setIsLoad((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80 (weeklyForecastList). Only the 0x880 sections of executeBindings react to it,
     * which means the seven blocks and six split lines.
     */
    public void setWeeklyForecastList(@Nullable List<WeatherData> WeeklyForecastList) {
        this.mWeeklyForecastList = WeeklyForecastList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies callbacks registered on this binding as an Observable that this BR property
        // changed.
        notifyPropertyChanged(BR.weeklyForecastList);
        // Several setter calls made before the scheduled pass runs are handled together in a
        // single executeBindings.
        super.requestRebind();
    }
    /**
     * Sets bit 0x100 (curPlaceName). Only the 0x900 section reacts to it, and that section writes
     * only textViewTitle.
     */
    public void setCurPlaceName(@Nullable String CurPlaceName) {
        this.mCurPlaceName = CurPlaceName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.curPlaceName);
        super.requestRebind();
    }
    /**
     * Sets bit 0x200 (curWeather). Only the 0xa00 sections react to it: the current-weather texts,
     * their visibilities, the icon and the arrow rotation.
     */
    public void setCurWeather(@Nullable WeatherData CurWeather) {
        this.mCurWeather = CurWeather;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.curWeather);
        super.requestRebind();
    }
    public void setIsLoad(@Nullable Boolean IsLoad) {
        this.mIsLoad = IsLoad;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        asd1.setLifecycleOwner(lifecycleOwner);
        asd2.setLifecycleOwner(lifecycleOwner);
        asd3.setLifecycleOwner(lifecycleOwner);
        asd4.setLifecycleOwner(lifecycleOwner);
        asd5.setLifecycleOwner(lifecycleOwner);
        asd6.setLifecycleOwner(lifecycleOwner);
        asd7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAsd1((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
            case 1 :
                return onChangeAsd2((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
            case 2 :
                return onChangeAsd5((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
            case 3 :
                return onChangeAsd6((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
            case 4 :
                return onChangeAsd7((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
            case 5 :
                return onChangeAsd3((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
            case 6 :
                return onChangeAsd4((ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, which the data binding framework uses for a whole-object change;
     * any other field id returns false and sets nothing. Bit 0x1 makes hasPendingBindings report
     * true until the next pass clears it.
     */
    private boolean onChangeAsd1(ItemForecastWeeklyBlockBinding asd1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeAsd1, with bit 0x2 for asd2.
     */
    private boolean onChangeAsd2(ItemForecastWeeklyBlockBinding asd2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x4 for asd5; this bit is local field 2 because of the registration
     * order.
     */
    private boolean onChangeAsd5(ItemForecastWeeklyBlockBinding asd5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x8 for asd6.
     */
    private boolean onChangeAsd6(ItemForecastWeeklyBlockBinding asd6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x10 for asd7.
     */
    private boolean onChangeAsd7(ItemForecastWeeklyBlockBinding asd7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x20 for asd3, which is local field 5.
     */
    private boolean onChangeAsd3(ItemForecastWeeklyBlockBinding asd3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, with bit 0x40 for asd4, which is local field 6.
     */
    private boolean onChangeAsd4(ItemForecastWeeklyBlockBinding asd4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets them in one locked step. A setter on another thread that runs
        // during this pass then sets bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable field once into a local, so the whole pass works from one consistent
        // set of values even if a setter runs meanwhile.
        List<WeatherData> weeklyForecastList = mWeeklyForecastList;
        String curPlaceName = mCurPlaceName;
        WeatherData curWeather = mCurWeather;
        // The list holds seven day/night pairs: each even index is a day entry and the odd index
        // after it is that day's night entry.
        WeatherData weeklyForecastListGet0 = null;
        WeatherData weeklyForecastListGet1 = null;
        WeatherData weeklyForecastListGet2 = null;
        WeatherData weeklyForecastListGet3 = null;
        WeatherData weeklyForecastListGet4 = null;
        WeatherData weeklyForecastListGet5 = null;
        WeatherData weeklyForecastListGet6 = null;
        WeatherData weeklyForecastListGet7 = null;
        WeatherData weeklyForecastListGet8 = null;
        WeatherData weeklyForecastListGet9 = null;
        WeatherData weeklyForecastListGet10 = null;
        WeatherData weeklyForecastListGet11 = null;
        WeatherData weeklyForecastListGet12 = null;
        WeatherData weeklyForecastListGet13 = null;
        // Only the even (day) entries get a visibility value. A block's visibility depends on its
        // day entry alone.
        int weeklyForecastListGet0Visibility = 0;
        int weeklyForecastListGet2Visibility = 0;
        int weeklyForecastListGet4Visibility = 0;
        int weeklyForecastListGet6Visibility = 0;
        int weeklyForecastListGet8Visibility = 0;
        int weeklyForecastListGet10Visibility = 0;
        int weeklyForecastListGet12Visibility = 0;
        String curWeatherDescription = null;
        String curWeatherPicture = null;
        String curWeatherFormattedTemp = null;
        String curWeatherMeasurementDateTime = null;
        String curWeatherFormattedWindSpeed = null;
        String curWeatherFormattedHumidity = null;
        Double curWeatherWindDirection = null;
        String curWeatherFormattedPressure = null;
        String curWeatherFormattedWindDir = null;
        int curWeatherDescriptionVisibility = 0;
        int curWeatherPictureVisibility = 0;
        int curWeatherFormattedTempVisibility = 0;
        int curWeatherMeasurementDateTimeVisibility = 0;
        int curWeatherFormattedWindSpeedVisibility = 0;
        int curWeatherFormattedHumidityVisibility = 0;
        int curWeatherFormattedPressureVisibility = 0;
        int curWeatherFormattedWindDirVisibility = 0;
        float curWeatherWindDirectionRotation = 0.0f;

        // 0x880 is the weeklyForecastList bit 0x80 together with the invalidateAll bit 0x800.
        if ((dirtyFlags & 0x880L) != 0) {

                // A null list leaves all 14 locals null, so all seven blocks go GONE. A non-null
                // list must hold at least 14 entries, because List.get throws
                // IndexOutOfBoundsException for any index at or beyond its size.
                if (weeklyForecastList != null) {
                    // read weeklyForecastList.get(1)
                    weeklyForecastListGet1 = weeklyForecastList.get(1);
                    // read weeklyForecastList.get(8)
                    weeklyForecastListGet8 = weeklyForecastList.get(8);
                    // read weeklyForecastList.get(12)
                    weeklyForecastListGet12 = weeklyForecastList.get(12);
                    // read weeklyForecastList.get(6)
                    weeklyForecastListGet6 = weeklyForecastList.get(6);
                    // read weeklyForecastList.get(10)
                    weeklyForecastListGet10 = weeklyForecastList.get(10);
                    // read weeklyForecastList.get(4)
                    weeklyForecastListGet4 = weeklyForecastList.get(4);
                    // read weeklyForecastList.get(2)
                    weeklyForecastListGet2 = weeklyForecastList.get(2);
                    // read weeklyForecastList.get(0)
                    weeklyForecastListGet0 = weeklyForecastList.get(0);
                    // read weeklyForecastList.get(9)
                    weeklyForecastListGet9 = weeklyForecastList.get(9);
                    // read weeklyForecastList.get(13)
                    weeklyForecastListGet13 = weeklyForecastList.get(13);
                    // read weeklyForecastList.get(7)
                    weeklyForecastListGet7 = weeklyForecastList.get(7);
                    // read weeklyForecastList.get(11)
                    weeklyForecastListGet11 = weeklyForecastList.get(11);
                    // read weeklyForecastList.get(5)
                    weeklyForecastListGet5 = weeklyForecastList.get(5);
                    // read weeklyForecastList.get(3)
                    weeklyForecastListGet3 = weeklyForecastList.get(3);
                }

                // read weeklyForecastList.get(8) == null
                boolean weeklyForecastListGet8Null = (weeklyForecastListGet8 == null);
                // read weeklyForecastList.get(12) == null
                boolean weeklyForecastListGet12Null = (weeklyForecastListGet12 == null);
                // read weeklyForecastList.get(6) == null
                boolean weeklyForecastListGet6Null = (weeklyForecastListGet6 == null);
                // read weeklyForecastList.get(10) == null
                boolean weeklyForecastListGet10Null = (weeklyForecastListGet10 == null);
                // read weeklyForecastList.get(4) == null
                boolean weeklyForecastListGet4Null = (weeklyForecastListGet4 == null);
                // read weeklyForecastList.get(2) == null
                boolean weeklyForecastListGet2Null = (weeklyForecastListGet2 == null);
                // read weeklyForecastList.get(0) == null
                boolean weeklyForecastListGet0Null = (weeklyForecastListGet0 == null);
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet8Null) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet12Null) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet6Null) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet10Null) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet4Null) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet2Null) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x880L) != 0) {
                    if(weeklyForecastListGet0Null) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            // Worked case: if entry 8 is null and the others are set,
            // weeklyForecastListGet8Visibility becomes GONE, so asd5 and splitLine4 hide and
            // everything else stays VISIBLE. A null night entry, such as entry 9, hides nothing.
            weeklyForecastListGet0Visibility = (weeklyForecastListGet0Null) ? (View.GONE) : (View.VISIBLE);
            weeklyForecastListGet12Visibility = (weeklyForecastListGet12Null) ? (View.GONE) : (View.VISIBLE);
            weeklyForecastListGet10Visibility = (weeklyForecastListGet10Null) ? (View.GONE) : (View.VISIBLE);
            weeklyForecastListGet6Visibility = (weeklyForecastListGet6Null) ? (View.GONE) : (View.VISIBLE);
            weeklyForecastListGet8Visibility = (weeklyForecastListGet8Null) ? (View.GONE) : (View.VISIBLE);
            weeklyForecastListGet4Visibility = (weeklyForecastListGet4Null) ? (View.GONE) : (View.VISIBLE);
            weeklyForecastListGet2Visibility = (weeklyForecastListGet2Null) ? (View.GONE) : (View.VISIBLE);
        }
        // 0xa00 is the curWeather bit 0x200 together with the invalidateAll bit 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {

                // A null curWeather leaves every string and the wind direction null. Every
                // dependent view then goes GONE and the arrow rotation falls back to 90.
                if (curWeather != null) {
                    // read curWeather.getDescription()
                    curWeatherDescription = curWeather.getDescription();
                    // read curWeather.getPicture()
                    curWeatherPicture = curWeather.getPicture();
                    // read curWeather.getFormattedTemp()
                    curWeatherFormattedTemp = curWeather.getFormattedTemp();
                    // read curWeather.getMeasurementDateTime()
                    curWeatherMeasurementDateTime = curWeather.getMeasurementDateTime();
                    // read curWeather.getFormattedWindSpeed()
                    curWeatherFormattedWindSpeed = curWeather.getFormattedWindSpeed();
                    // read curWeather.getFormattedHumidity()
                    curWeatherFormattedHumidity = curWeather.getFormattedHumidity();
                    // read curWeather.getWindDirection()
                    curWeatherWindDirection = curWeather.getWindDirection();
                    // read curWeather.getFormattedPressure()
                    curWeatherFormattedPressure = curWeather.getFormattedPressure();
                    // read curWeather.getFormattedWindDir()
                    curWeatherFormattedWindDir = curWeather.getFormattedWindDir();
                }

                // TextUtils.isEmpty is true for both null and "", so a getter that returns either
                // one hides its view.
                boolean curWeatherDescriptionEmpty = TextUtils.isEmpty(curWeatherDescription);
                boolean curWeatherPictureEmpty = TextUtils.isEmpty(curWeatherPicture);
                boolean curWeatherFormattedTempEmpty = TextUtils.isEmpty(curWeatherFormattedTemp);
                boolean curWeatherMeasurementDateTimeEmpty = TextUtils.isEmpty(curWeatherMeasurementDateTime);
                boolean curWeatherFormattedWindSpeedEmpty = TextUtils.isEmpty(curWeatherFormattedWindSpeed);
                boolean curWeatherFormattedHumidityEmpty = TextUtils.isEmpty(curWeatherFormattedHumidity);
                boolean curWeatherFormattedPressureEmpty = TextUtils.isEmpty(curWeatherFormattedPressure);
                boolean curWeatherFormattedWindDirEmpty = TextUtils.isEmpty(curWeatherFormattedWindDir);
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherDescriptionEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherPictureEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherFormattedTempEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherMeasurementDateTimeEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherFormattedWindSpeedEmpty) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherFormattedHumidityEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherFormattedPressureEmpty) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0xa00L) != 0) {
                    if(curWeatherFormattedWindDirEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read curWeather.getWindDirection() == null ? 0.0f : curWeather.getWindDirection()
                float curWeatherWindDirectionValue = (curWeatherWindDirection != null) ? (curWeatherWindDirection.floatValue()) : (0.0f);
            // Each visibility is GONE for empty text and VISIBLE otherwise. Humidity, pressure,
            // wind speed and wind direction apply this to their whole containers further down, not
            // to the text views.
            curWeatherDescriptionVisibility = (curWeatherDescriptionEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherPictureVisibility = (curWeatherPictureEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherFormattedTempVisibility = (curWeatherFormattedTempEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherMeasurementDateTimeVisibility = (curWeatherMeasurementDateTimeEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherFormattedWindSpeedVisibility = (curWeatherFormattedWindSpeedEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherFormattedHumidityVisibility = (curWeatherFormattedHumidityEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherFormattedPressureVisibility = (curWeatherFormattedPressureEmpty) ? (View.GONE) : (View.VISIBLE);
            curWeatherFormattedWindDirVisibility = (curWeatherFormattedWindDirEmpty) ? (View.GONE) : (View.VISIBLE);
            // the direction arrow image is drawn rotated by 90 degrees
            curWeatherWindDirectionRotation = curWeatherWindDirectionValue + 90.0f;
        }
        // Writes the weekly blocks. Block k, counting from 1, gets entries 2k-2 (day) and 2k-1
        // (night), and its visibility comes from the day entry.
        if ((dirtyFlags & 0x880L) != 0) {

            // The visibility is set before the day and night values are handed over; the block
            // renders that data in its own pass, executeBindingsOn, at the end of this method.
            this.asd1.getRoot().setVisibility(weeklyForecastListGet0Visibility);
            this.asd1.setWeeklyForecastDay(weeklyForecastListGet0);
            this.asd1.setWeeklyForecastNight(weeklyForecastListGet1);
            this.asd2.getRoot().setVisibility(weeklyForecastListGet2Visibility);
            this.asd2.setWeeklyForecastDay(weeklyForecastListGet2);
            this.asd2.setWeeklyForecastNight(weeklyForecastListGet3);
            this.asd3.getRoot().setVisibility(weeklyForecastListGet4Visibility);
            this.asd3.setWeeklyForecastDay(weeklyForecastListGet4);
            this.asd3.setWeeklyForecastNight(weeklyForecastListGet5);
            // Worked example: asd4 is block 4, so it shows entries 6 and 7 and hides when entry 6
            // is null.
            this.asd4.getRoot().setVisibility(weeklyForecastListGet6Visibility);
            this.asd4.setWeeklyForecastDay(weeklyForecastListGet6);
            this.asd4.setWeeklyForecastNight(weeklyForecastListGet7);
            this.asd5.getRoot().setVisibility(weeklyForecastListGet8Visibility);
            this.asd5.setWeeklyForecastDay(weeklyForecastListGet8);
            this.asd5.setWeeklyForecastNight(weeklyForecastListGet9);
            this.asd6.getRoot().setVisibility(weeklyForecastListGet10Visibility);
            this.asd6.setWeeklyForecastDay(weeklyForecastListGet10);
            this.asd6.setWeeklyForecastNight(weeklyForecastListGet11);
            this.asd7.getRoot().setVisibility(weeklyForecastListGet12Visibility);
            this.asd7.setWeeklyForecastDay(weeklyForecastListGet12);
            this.asd7.setWeeklyForecastNight(weeklyForecastListGet13);
            // splitLine n takes the visibility of block n+1, so each line disappears together with
            // the block it belongs to. For example, splitLine3 follows entry 6, like asd4. asd1
            // has no line of its own.
            this.splitLine1.setVisibility(weeklyForecastListGet2Visibility);
            this.splitLine2.setVisibility(weeklyForecastListGet4Visibility);
            this.splitLine3.setVisibility(weeklyForecastListGet6Visibility);
            this.splitLine4.setVisibility(weeklyForecastListGet8Visibility);
            this.splitLine5.setVisibility(weeklyForecastListGet10Visibility);
            this.splitLine6.setVisibility(weeklyForecastListGet12Visibility);
        }
        // Runs only on a full invalidation. It marks asd1 as the first element once after
        // construction or after invalidateAll, not on every list change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.asd1.setIsFirstElem(Boolean.TRUE);
        }
        // Writes the current-weather views from the values worked out above.
        if ((dirtyFlags & 0xa00L) != 0) {

            // Visibility goes on the four containers rather than on their text views, so any other
            // views in a container hide together with its value.
            this.curDataHumidityContainer.setVisibility(curWeatherFormattedHumidityVisibility);
            this.curDataPressureContainer.setVisibility(curWeatherFormattedPressureVisibility);
            this.curDataWindContainer.setVisibility(curWeatherFormattedWindSpeedVisibility);
            this.curDataWindDirContainer.setVisibility(curWeatherFormattedWindDirVisibility);
            // The picture string goes through the app's BindingAdapters.setImageViewResource, and
            // the icon is hidden when that string is empty.
            BindingAdapters.setImageViewResource(this.curWeatherIcon, curWeatherPicture);
            this.curWeatherIcon.setVisibility(curWeatherPictureVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curWeatherTime, curWeatherMeasurementDateTime);
            this.curWeatherTime.setVisibility(curWeatherMeasurementDateTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentDescription, curWeatherDescription);
            this.currentDescription.setVisibility(curWeatherDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentHumidity, curWeatherFormattedHumidity);
            // currentHumidity, currentPressure, currentWind and currentWindDir get text but no
            // visibility of their own; their containers above handle hiding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPressure, curWeatherFormattedPressure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTemp, curWeatherFormattedTemp);
            this.currentTemp.setVisibility(curWeatherFormattedTempVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentWind, curWeatherFormattedWindSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentWindDir, curWeatherFormattedWindDir);
            // View.setRotation exists from API level 11 onward, so the call is guarded by the
            // build SDK level. Worked example: a wind direction of 45.0 gives a rotation of
            // 135.0f, and a null direction gives 90.0f.
            if (getBuildSdkInt() >= 11) {
                this.currentWindDirImg.setRotation(curWeatherWindDirectionRotation);
            }
        }
        // 0x900 is the curPlaceName bit 0x100 together with the invalidateAll bit 0x800. A null
        // place name is passed through to the text adapter unchanged.
        if ((dirtyFlags & 0x900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, curPlaceName);
        }
        // Runs each nested block's pending bindings in this pass, after its day, night and
        // first-element values have been set above. This happens whatever bits were dirty, so each
        // block updates whenever its own state changed.
        executeBindingsOn(asd1);
        executeBindingsOn(asd2);
        executeBindingsOn(asd3);
        executeBindingsOn(asd4);
        executeBindingsOn(asd5);
        executeBindingsOn(asd6);
        executeBindingsOn(asd7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): asd1
        flag 1 (0x2L): asd2
        flag 2 (0x4L): asd5
        flag 3 (0x8L): asd6
        flag 4 (0x10L): asd7
        flag 5 (0x20L): asd3
        flag 6 (0x40L): asd4
        flag 7 (0x80L): weeklyForecastList
        flag 8 (0x100L): curPlaceName
        flag 9 (0x200L): curWeather
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
