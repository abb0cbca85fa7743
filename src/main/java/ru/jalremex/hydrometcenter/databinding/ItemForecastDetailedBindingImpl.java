/*
 * Binds a WeatherData item and an Integer position to a set of views: date-time and temperature
 * text, a weather icon set through BindingAdapters.setImageViewResource, and the visibility of one
 * plain View. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The constructor ends with invalidateAll so that the first pass writes
 * every view.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ru.jalremex.hydrometcenter.BR;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.utils.BindingAdapters;

public class ItemForecastDetailedBindingImpl extends ItemForecastDetailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        {
            sViewsWithIds = new SparseIntArray();
            // Only dateForecast is located by id, into slot 5 of the six-slot array. Slots 0 to 4
            // are found through layout tags by mapBindings, and slot 5 is the first view handed to
            // the superclass constructor.
            sViewsWithIds.put(R.id.dateForecast, 5);
        }
    }
    // views
    @NonNull
    private final View mboundView1;

    public ItemForecastDetailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemForecastDetailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, and onFieldChange
        // accordingly returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags that were used to locate views during mapping are cleared once the views are
        // held in fields.
        this.mainLayout0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tempLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.weatherIcon.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x4, so the first executeBindings
        // covers every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both the 0x7 and 0x5 masks in executeBindings, so every
                // expression reruns even though neither variable bit is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by invalidateAll, counts as a pending binding
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These BR ids must match those passed to notifyPropertyChanged below. Any other id leaves
        // state untouched and returns false.
        if (BR.forecastDetailedItem == variableId) {
            // A value of the wrong type throws ClassCastException here, while null passes the cast
            // and clears the item.
            setForecastDetailedItem((ru.jalremex.hydrometcenter.database.entity.WeatherData) variable);
        }
        else if (BR.elemNum == variableId) {
            setElemNum((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setForecastDetailedItem(@Nullable ru.jalremex.hydrometcenter.database.entity.WeatherData ForecastDetailedItem) {
        this.mForecastDetailedItem = ForecastDetailedItem;
        synchronized(this) {
            // Bit 0x1 reruns the text, icon and visibility expressions. The views themselves
            // change only on the next executeBindings pass, not in this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forecastDetailedItem);
        super.requestRebind();
    }
    public void setElemNum(@Nullable java.lang.Integer ElemNum) {
        this.mElemNum = ElemNum;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask, so a new position only recomputes the visibility
            // of mboundView1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.elemNum);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.jalremex.hydrometcenter.database.entity.WeatherData forecastDetailedItem = mForecastDetailedItem;
        java.lang.Integer elemNum = mElemNum;

        boolean forecastDetailedItem0Hours = false;
        boolean forecastDetailedItem0HoursNot = false;
        java.lang.String forecastDetailedItemPicture = null;
        java.lang.String forecastDetailedItemFormattedDateTime = null;
        java.lang.String forecastDetailedItemFormattedTemp = null;
        boolean elemNumInt0 = false;
        boolean forecastDetailedItem0HoursNotElemNumInt0 = false;
        int forecastDetailedItem0HoursNotElemNumInt0ViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null item leaves is0Hours false, so its negation is true and the view ends up
                // INVISIBLE.
                if (forecastDetailedItem != null) {
                    // read forecastDetailedItem.is0Hours()
                    forecastDetailedItem0Hours = forecastDetailedItem.is0Hours();
                }

                // read !forecastDetailedItem.is0Hours()
                forecastDetailedItem0HoursNot = !forecastDetailedItem0Hours;
            // Bits 0x20 and 0x40 are set only on the local copy. They record which branch of the
            // conditional is taken, so that elemNum is compared only when is0Hours() is true.
            if((dirtyFlags & 0x7L) != 0) {
                if(forecastDetailedItem0HoursNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (forecastDetailedItem != null) {
                        // read forecastDetailedItem.picture
                        forecastDetailedItemPicture = forecastDetailedItem.getPicture();
                        // read forecastDetailedItem.formattedDateTime
                        forecastDetailedItemFormattedDateTime = forecastDetailedItem.getFormattedDateTime();
                        // read forecastDetailedItem.formattedTemp
                        forecastDetailedItemFormattedTemp = forecastDetailedItem.getFormattedTemp();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // read elemNum == 0
                elemNumInt0 = ViewDataBinding.safeUnbox(elemNum) == 0;
        }

        // The view is VISIBLE only when is0Hours() is true and elemNum is nonzero. For example,
        // is0Hours true with elemNum 3 gives false here, and the view becomes VISIBLE. An elemNum
        // of 0, or null (which safeUnbox turns into 0), gives INVISIBLE, which keeps the view's
        // space in the layout.
        if ((dirtyFlags & 0x7L) != 0) {

                // read !forecastDetailedItem.is0Hours() ? true : elemNum == 0
                forecastDetailedItem0HoursNotElemNumInt0 = ((forecastDetailedItem0HoursNot) ? (true) : (elemNumInt0));
            if((dirtyFlags & 0x7L) != 0) {
                if(forecastDetailedItem0HoursNotElemNumInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (!forecastDetailedItem.is0Hours() ? true : elemNum == 0) ? View.INVISIBLE : View.VISIBLE
                forecastDetailedItem0HoursNotElemNumInt0ViewINVISIBLEViewVISIBLE = ((forecastDetailedItem0HoursNotElemNumInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on any of the three input bits, since visibility depends on both
            // variables.
            this.mboundView1.setVisibility(forecastDetailedItem0HoursNotElemNumInt0ViewINVISIBLEViewVISIBLE);
        }
        // Text and icon depend only on the item, so a position change alone leaves them untouched.
        // A null item sends null to all three setters.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setImageViewResource(this.weatherIcon, forecastDetailedItemPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tempLabel, forecastDetailedItemFormattedTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, forecastDetailedItemFormattedDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forecastDetailedItem
        flag 1 (0x2L): elemNum
        flag 2 (0x4L): null
        flag 3 (0x8L): !forecastDetailedItem.is0Hours() ? true : elemNum == 0 == false
        flag 4 (0x10L): !forecastDetailedItem.is0Hours() ? true : elemNum == 0 == true
        flag 5 (0x20L): !forecastDetailedItem.is0Hours() == false
        flag 6 (0x40L): !forecastDetailedItem.is0Hours() == true
    flag mapping end*/
}
