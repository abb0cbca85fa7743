/*
 * Binds the graph screen layout to its data. Static tables tell the data-binding framework where
 * four included date-line layouts and 25 id-bearing views sit in a 35-slot array, and the
 * constructor casts those slots into the base-class fields. A single long of dirty bits drives
 * rebinding: the setters for dateLabelColor, dateLabel and curPlaceName store a value, set a bit
 * and request a rebind. executeBindings later clears the bits under the object lock and pushes the
 * values into the title text and the four child bindings. Child change notifications arrive
 * through onFieldChange, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to the four children.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import ru.jalremex.hydrometcenter.BR;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

public class FragmentMainGraphBindingImpl extends FragmentMainGraphBinding {

    /**
     * Describes, for the 35-slot array, which parent slots hold included layouts and which slots
     * those included bindings occupy.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array, so mapBindings can place views
     * that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only stores the list. Unlike the other three setters, it sets no dirty bit, notifies no
     * property change and requests no rebind, and executeBindings never reads the list, so a new
     * list does not by itself change anything on screen.
     */
    @Override
    public void setWeeklyForecastList(@Nullable List<WeatherData> WeeklyForecastList) {
        this.mWeeklyForecastList = WeeklyForecastList;
    }

    static {
        // The size 35 matches the slot count passed to mapBindings; the highest slot used below is
        // 34.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // Parent slot 2 holds one item_graph_dates_line include whose binding lands in slot 7. The
        // next three calls pair slots 3, 4 and 5 with slots 8, 9 and 10 in the same way, and the
        // constructor reads those four child bindings from slots 7 to 10.
        sIncludes.setIncludes(2, new String[] {"item_graph_dates_line"},
                        new int[] {7},
                        new int[] {R.layout.item_graph_dates_line});
        sIncludes.setIncludes(3, new String[] {"item_graph_dates_line"},
                        new int[] {8},
                        new int[] {R.layout.item_graph_dates_line});
        sIncludes.setIncludes(4, new String[] {"item_graph_dates_line"},
                        new int[] {9},
                        new int[] {R.layout.item_graph_dates_line});
        sIncludes.setIncludes(5, new String[] {"item_graph_dates_line"},
                        new int[] {10},
                        new int[] {R.layout.item_graph_dates_line});
        sViewsWithIds = new SparseIntArray();
        // windDirs is slot 6, the one slot the constructor wraps with
        // ItemGraphWindDirsBinding.bind instead of a plain cast.
        sViewsWithIds.put(R.id.windDirs, 6);
        sViewsWithIds.put(R.id.cardViewAppBar, 11);
        sViewsWithIds.put(R.id.buttonMenu, 12);
        sViewsWithIds.put(R.id.buttonChangeLocation, 13);
        sViewsWithIds.put(R.id.swipeRefreshLayoutStatusError, 14);
        sViewsWithIds.put(R.id.swipeRefreshLayoutStatusDone, 15);
        sViewsWithIds.put(R.id.swipeContainer, 16);
        sViewsWithIds.put(R.id.cardViewTemp, 17);
        sViewsWithIds.put(R.id.labelTemp, 18);
        sViewsWithIds.put(R.id.chartTempDay, 19);
        sViewsWithIds.put(R.id.chartTempNight, 20);
        sViewsWithIds.put(R.id.cardViewPrecipitation, 21);
        sViewsWithIds.put(R.id.labelPrecipitation, 22);
        sViewsWithIds.put(R.id.chartPrecipitation, 23);
        sViewsWithIds.put(R.id.cardViewWind, 24);
        sViewsWithIds.put(R.id.labelWind, 25);
        sViewsWithIds.put(R.id.chartWind, 26);
        sViewsWithIds.put(R.id.cardViewPressure, 27);
        sViewsWithIds.put(R.id.labelPressure, 28);
        sViewsWithIds.put(R.id.chartPressure, 29);
        sViewsWithIds.put(R.id.chartPressure2, 30);
        sViewsWithIds.put(R.id.cardViewNotifPlace, 31);
        sViewsWithIds.put(R.id.cardViewNotif, 32);
        sViewsWithIds.put(R.id.textViewNotif, 33);
        sViewsWithIds.put(R.id.buttonUpdate, 34);
    }

    // bits 0-3: included date lines, 5-7: variables, 8: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout taken from slot 0; its tag is cleared in the constructor like the
     * other bound views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view once and fills a 35-element array using the two static
     * tables; the private constructor then consumes that array.
     */
    public FragmentMainGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private FragmentMainGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields this binding observes: the four included date-line
        // bindings, addressed as local field ids 0 to 3 in onFieldChange. Each following argument
        // is an array slot cast to the type the base class expects, and slot 6 yields null when it
        // is empty.
        super(bindingComponent, root, 4
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[34]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[32]
                , (android.widget.FrameLayout) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[27]
                , (androidx.cardview.widget.CardView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (ru.jalremex.hydrometcenter.custom_view.RoundedBarChart) bindings[23]
                , (com.github.mikephil.charting.charts.LineChart) bindings[29]
                , (com.github.mikephil.charting.charts.LineChart) bindings[30]
                , (com.github.mikephil.charting.charts.LineChart) bindings[19]
                , (com.github.mikephil.charting.charts.LineChart) bindings[20]
                , (com.github.mikephil.charting.charts.LineChart) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[25]
                , (ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) bindings[8]
                , (ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) bindings[10]
                , (ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) bindings[7]
                , (ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[1]
                , bindings[6] != null ? ru.jalremex.hydrometcenter.databinding.ItemGraphWindDirsBinding.bind((View) bindings[6]) : null
                );
        // mapBindings locates bound views by their tags; once the array is built, these tags are
        // cleared.
        this.constraintLayoutPrecipitation.setTag(null);
        this.constraintLayoutPressure.setTag(null);
        this.constraintLayoutTemp.setTag(null);
        this.constraintLayoutWind.setTag(null);
        // Registers each included binding as a child, so a rebind that a child requests is passed
        // up to this binding.
        setContainedBinding(this.labelsDatePrecipitation);
        setContainedBinding(this.labelsDatePressure);
        setContainedBinding(this.labelsDateTemp);
        setContainedBinding(this.labelsDateWind);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Starts with every value marked dirty, so the first pass binds the title and date labels
        // even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with only the full-rebind
                // bit. Every test in executeBindings includes that bit, so all three bound targets
                // are refreshed.
                mDirtyFlags = 0x100L;
        }
        labelsDateTemp.invalidateAll();
        labelsDatePrecipitation.invalidateAll();
        labelsDateWind.invalidateAll();
        labelsDatePressure.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the same lock the setters use. The children are checked
        // afterwards, outside that lock, and the first child with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelsDateTemp.hasPendingBindings()) {
            return true;
        }
        if (labelsDatePrecipitation.hasPendingBindings()) {
            return true;
        }
        if (labelsDateWind.hasPendingBindings()) {
            return true;
        }
        if (labelsDatePressure.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR ids weeklyForecastList, dateLabelColor, dateLabel and curPlaceName select their setters.
     * Any other id returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.weeklyForecastList == variableId) {
            setWeeklyForecastList((List<ru.jalremex.hydrometcenter.database.entity.WeatherData>) variable);
        }
        else if (BR.dateLabelColor == variableId) {
            setDateLabelColor((Boolean[]) variable);
        }
        else if (BR.dateLabel == variableId) {
            setDateLabel((String[][]) variable);
        }
        else if (BR.curPlaceName == variableId) {
            setCurPlaceName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        labelsDateTemp.setLifecycleOwner(lifecycleOwner);
        labelsDatePrecipitation.setLifecycleOwner(lifecycleOwner);
        labelsDateWind.setLifecycleOwner(lifecycleOwner);
        labelsDatePressure.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the precipitation line, 1 temp, 2 pressure and 3 wind, matching dirty
        // bits 0x1, 0x2, 0x4 and 0x8; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelsDatePrecipitation((ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) object, fieldId);
            case 1 :
                return onChangeLabelsDateTemp((ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) object, fieldId);
            case 2 :
                return onChangeLabelsDatePressure((ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) object, fieldId);
            case 3 :
                return onChangeLabelsDateWind((ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelsDatePrecipitation(ItemGraphDatesLineBinding LabelsDatePrecipitation, int fieldId) {
        // Only field id 0 marks the include dirty; any other field id is reported as not handled.
        // For example, fieldId 0 sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelsDateTemp(ItemGraphDatesLineBinding LabelsDateTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelsDatePressure(ItemGraphDatesLineBinding LabelsDatePressure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelsDateWind(ItemGraphDatesLineBinding LabelsDateWind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDateLabelColor(@Nullable Boolean[] DateLabelColor) {
        // Bit 0x20 makes the 0x120 test in executeBindings pass on the next pass.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // that pass.
        this.mDateLabelColor = DateLabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dateLabelColor);
        super.requestRebind();
    }
    @Override
    public void setDateLabel(@Nullable String[][] DateLabel) {
        // Bit 0x40 selects the 0x140 block, which sends the labels to all four date lines.
        this.mDateLabel = DateLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dateLabel);
        super.requestRebind();
    }
    @Override
    public void setCurPlaceName(@Nullable java.lang.String CurPlaceName) {
        // Bit 0x80 selects the 0x180 block, which writes the name into textViewTitle; a null name
        // is passed on to setText as it is.
        this.mCurPlaceName = CurPlaceName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.curPlaceName);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter racing with this pass either lands
        // before the snapshot or leaves its bit set for the next pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dateLabelColor
        java.lang.Boolean[] DateLabelColor = mDateLabelColor;
        // dateLabel
        java.lang.String[][] DateLabel = mDateLabel;
        // curPlaceName
        java.lang.String CurPlaceName = mCurPlaceName;

        // Each mask pairs one variable bit with the full-rebind bit 0x100. Example: after only
        // setDateLabel, dirtyFlags is 0x40, so 0x40 & 0x140 is nonzero and all four date lines
        // receive the labels, while 0x40 & 0x120 and 0x40 & 0x180 are zero and the color and title
        // steps are skipped.
        if ((dirtyFlags & 0x140L) != 0) {
            this.labelsDatePrecipitation.setDateLabel(DateLabel);
            this.labelsDatePressure.setDateLabel(DateLabel);
            this.labelsDateTemp.setDateLabel(DateLabel);
            this.labelsDateWind.setDateLabel(DateLabel);
        }
        // The same color array reference goes to all four date lines.
        if ((dirtyFlags & 0x120L) != 0) {
            this.labelsDatePrecipitation.setDateLabelColor(DateLabelColor);
            this.labelsDatePressure.setDateLabelColor(DateLabelColor);
            this.labelsDateTemp.setDateLabelColor(DateLabelColor);
            this.labelsDateWind.setDateLabelColor(DateLabelColor);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, CurPlaceName);
        }
        // Children run their pending bindings in this same pass, after receiving the new labels
        // and colors above, so they render those values. Child bits 0x1 to 0x8 are not tested
        // here, because executeBindingsOn runs for each child on every pass.
        executeBindingsOn(labelsDateTemp);
        executeBindingsOn(labelsDatePrecipitation);
        executeBindingsOn(labelsDateWind);
        executeBindingsOn(labelsDatePressure);
    }
}
