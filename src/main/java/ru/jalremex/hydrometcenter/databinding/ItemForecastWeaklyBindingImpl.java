/*
 * Fills four views of item_forecast_weakly from a WeatherData and a prefix string: pressure and
 * wind text, a weather icon, and a temperature text built as the prefix plus the formatted
 * temperature. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings then takes and clears the bits and writes only the views affected.
 * invalidateAll at the end of the constructor makes the first pass write all four views.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ru.jalremex.hydrometcenter.BR;
import ru.jalremex.hydrometcenter.utils.BindingAdapters;

public class ItemForecastWeaklyBindingImpl extends ItemForecastWeaklyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five view slots are found through layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemForecastWeaklyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 the icon, 2 temperature, 3 wind
        // and 4 pressure. They are reordered below into the superclass's parameter order of
        // pressure, temperature, icon and wind.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemForecastWeaklyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping removes the markers that were used to locate the views.
        this.mboundView0.setTag(null);
        this.pressureTextView.setTag(null);
        this.tempTextView.setTag(null);
        this.weatherIcon.setTag(null);
        this.windTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks tested in executeBindings, so a full
                // invalidation rewrites all four views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits set by a setter or by invalidateAll stay set until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These BR ids must match those passed to notifyPropertyChanged below. Other ids return
        // false with no state change.
        if (BR.prefix == variableId) {
            setPrefix((java.lang.String) variable);
        }
        else if (BR.weeklyForecast == variableId) {
            // A value of any other type fails the cast with ClassCastException.
            setWeeklyForecast((ru.jalremex.hydrometcenter.database.entity.WeatherData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrefix(@Nullable java.lang.String Prefix) {
        this.mPrefix = Prefix;
        synchronized(this) {
            // The prefix uses bit 0x2, which lies outside 0x5, so a prefix change rewrites only
            // the temperature text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.prefix);
        super.requestRebind();
    }
    public void setWeeklyForecast(@Nullable ru.jalremex.hydrometcenter.database.entity.WeatherData WeeklyForecast) {
        this.mWeeklyForecast = WeeklyForecast;
        synchronized(this) {
            // Bit 0x1 reruns every expression. The views change on the next executeBindings pass,
            // not in this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weeklyForecast);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps any bits set by a concurrent setter for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.jalremex.hydrometcenter.database.entity.WeatherData weeklyForecast = mWeeklyForecast;
        java.lang.String prefix = mPrefix;

        java.lang.String weeklyForecastFormattedPressure = null;
        java.lang.String weeklyForecastFormattedTemp = null;
        java.lang.String weeklyForecastPicture = null;
        java.lang.String weeklyForecastFormattedWind = null;
        java.lang.String prefixWeeklyForecastFormattedTemp = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    if (weeklyForecast != null) {
                        // read WeeklyForecast.formattedPressure
                        weeklyForecastFormattedPressure = weeklyForecast.getFormattedPressure();
                        // read WeeklyForecast.picture
                        weeklyForecastPicture = weeklyForecast.getPicture();
                        // read WeeklyForecast.formattedWind
                        weeklyForecastFormattedWind = weeklyForecast.getFormattedWind();
                    }
            }

                // The temperature is read whenever any bit is set, because it feeds the combined
                // text. Java string concatenation turns a null operand into the text null: prefix
                // "a" with temperature "12" gives "a12", and a null prefix gives "null12".
                if (weeklyForecast != null) {
                    // read weeklyForecast.formattedTemp
                    weeklyForecastFormattedTemp = weeklyForecast.getFormattedTemp();
                }

                // read Prefix + (weeklyForecast != null ? weeklyForecast.formattedTemp :null)
                prefixWeeklyForecastFormattedTemp = prefix + weeklyForecastFormattedTemp;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A null WeatherData leaves all three values null, and the adapters receive them as
            // they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressureTextView, weeklyForecastFormattedPressure);
            BindingAdapters.setImageViewResource(this.weatherIcon, weeklyForecastPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windTextView, weeklyForecastFormattedWind);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for either variable, so the combined text follows both the prefix and the
            // forecast.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempTextView, prefixWeeklyForecastFormattedTemp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weeklyForecast
        flag 1 (0x2L): prefix
        flag 2 (0x4L): null
    flag mapping end*/
}
