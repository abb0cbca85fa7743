/*
 * Binds one weekly-forecast row: a date TextView plus two included item_forecast_weakly bindings,
 * one fed the day WeatherData and one the night WeatherData. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the sections whose mask matches. Bit 0x20 means a full refresh,
 * 0x10 new day data, 0x8 new night data, and 0x1 and 0x2 changes reported by the included night
 * and day bindings. Lifecycle owner, invalidation and pending-binding checks are passed on to both
 * included bindings, so the row updates as one unit.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ru.jalremex.hydrometcenter.BR;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

public class ItemForecastWeeklyBlockBindingImpl extends ItemForecastWeeklyBlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes item_forecast_weakly twice, and the two includes land
        // in slots 2 and 3 of the four-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"item_forecast_weakly", "item_forecast_weakly"},
            new int[] {2, 3},
            new int[] {R.layout.item_forecast_weakly, R.layout.item_forecast_weakly});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout containerLayout;

    /**
     * Starts with every bit set, so a bind is pending even before the constructor's invalidateAll
     * narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemForecastWeeklyBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root ConstraintLayout, 1 the date TextView, and 2
        // and 3 the day and night included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemForecastWeeklyBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, one per included binding that onFieldChange tells apart by
        // id.
        super(bindingComponent, root, 2
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBinding) bindings[2]
            , (ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // Marks both included bindings as contained in this one, so their rebinds run as part of
        // this binding's pass rather than on their own.
        setContainedBinding(this.forecastDay);
        setContainedBinding(this.forecastNight);
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags the layout placed on these views once they have been mapped.
        this.containerLayout.setTag(null);
        this.textViewDate.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone is enough: the day mask 0x30,
                // the night mask 0x28 and the prefix mask 0x20 all contain it.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are reset too, so a full refresh also redraws their contents.
        forecastDay.invalidateAll();
        forecastNight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, since executeBindings runs both of them
        // at the end of this binding's pass.
        if (forecastDay.hasPendingBindings()) {
            return true;
        }
        if (forecastNight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids here are the same ids passed to notifyPropertyChanged in the setters. Unknown
        // ids return false so the caller can tell the variable is not in this layout.
        if (BR.isFirstElem == variableId) {
            setIsFirstElem((java.lang.Boolean) variable);
        }
        else if (BR.weeklyForecastNight == variableId) {
            setWeeklyForecastNight((WeatherData) variable);
        }
        else if (BR.weeklyForecastDay == variableId) {
            setWeeklyForecastDay((WeatherData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFirstElem(@Nullable java.lang.Boolean IsFirstElem) {
        this.mIsFirstElem = IsFirstElem;
    }
    @Override
    public void setWeeklyForecastNight(@Nullable WeatherData WeeklyForecastNight) {
        this.mWeeklyForecastNight = WeeklyForecastNight;
        synchronized(this) {
            // Bit 0x8 selects the night section, mask 0x28, on the next executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.weeklyForecastNight);
        // Any further setters called before the scheduled pass only OR in more bits, so one
        // executeBindings handles all of them.
        super.requestRebind();
    }
    @Override
    public void setWeeklyForecastDay(@Nullable WeatherData WeeklyForecastDay) {
        this.mWeeklyForecastDay = WeeklyForecastDay;
        synchronized(this) {
            // Bit 0x10 selects the day section, mask 0x30, which also covers the date text and its
            // color.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.weeklyForecastDay);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed to both included bindings, so they follow the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        forecastDay.setLifecycleOwner(lifecycleOwner);
        forecastNight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the night include and 1 the day include; any other id is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeForecastNight((ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBinding) object, fieldId);
            case 1 :
                return onChangeForecastDay((ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForecastNight(ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBinding ForecastNight, int fieldId) {
        // Only fieldId 0 records bit 0x1 and returns true; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForecastDay(ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBinding ForecastDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.jalremex.hydrometcenter.database.entity.WeatherData weeklyForecastNight = mWeeklyForecastNight;
        ru.jalremex.hydrometcenter.database.entity.WeatherData weeklyForecastDay = mWeeklyForecastDay;
        java.lang.String weeklyForecastDayDateTimeString = null;
        int isWeekendColorFirmRedColorFirm = 0;
        int forecastDayVisibility = 0;
        boolean isWeekend = false;
        int forecastNightVisibility = 0;

        if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= 0x880L;
        }
        // The night section runs on a full refresh or after a new night value (0x20 | 0x8).
        if ((dirtyFlags & 0x28L) != 0) {

            if((dirtyFlags & 0x28L) != 0) {
                if(weeklyForecastNight == null) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // the night block is hidden when there is no night forecast
                forecastNightVisibility = ((weeklyForecastNight) == (null)) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // The day section runs on a full refresh or after a new day value (0x20 | 0x10). For
        // example, setWeeklyForecastDay(null) leaves 0x10: 0x10 & 0x30 is non-zero, so isWeekend
        // is false, the date is null, the color is R.color.firm and the day include becomes
        // INVISIBLE. Meanwhile 0x10 & 0x28 is zero, so the night views keep their current state.
        if ((dirtyFlags & 0x30L) != 0) {


                // read weeklyForecastDay?.isWeekend()
                isWeekend = weeklyForecastDay != null && weeklyForecastDay.isWeekend();
            if((dirtyFlags & 0x30L) != 0) {
                if(isWeekend) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            if((dirtyFlags & 0x30L) != 0) {
                if(weeklyForecastDay != null) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // When the day data is null, the date string stays null, and setText shows it as
                // empty text.
                if (weeklyForecastDay != null) {
                    weeklyForecastDayDateTimeString = weeklyForecastDay.getDateTimeString();
                }
                // weekend dates are shown in the red accent color
                if (isWeekend) {
                    isWeekendColorFirmRedColorFirm = getColorFromResource(textViewDate, R.color.firm_red);
                } else {
                    isWeekendColorFirmRedColorFirm = getColorFromResource(textViewDate, R.color.firm);
                }
                // INVISIBLE rather than GONE keeps the include's space in the layout, so the row
                // keeps its shape when one half is missing.
                forecastDayVisibility = ((weeklyForecastDay) == (null)) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.forecastDay.getRoot().setVisibility(forecastDayVisibility);
            // The include also receives null when the day data is missing; only its visibility
            // hides it.
            this.forecastDay.setWeeklyForecast(weeklyForecastDay);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDate, weeklyForecastDayDateTimeString);
                this.textViewDate.setTextColor(isWeekendColorFirmRedColorFirm);
        }
        // The prefixes are set only on a full refresh, since nothing else changes them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.forecastDay.setPrefix("Ночью ");
            this.forecastNight.setPrefix("Днем ");
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.forecastNight.getRoot().setVisibility(forecastNightVisibility);
            this.forecastNight.setWeeklyForecast(weeklyForecastNight);
        }
        // Runs the included bindings' pending work in this same pass, right after their variables
        // were set above.
        executeBindingsOn(forecastDay);
        executeBindingsOn(forecastNight);
    }
}
