/*
 * Binds two arrays onto a row of seven columns, each pairing a week-day TextView with a month-day
 * TextView. For each column, dateLabel supplies the two strings and dateLabelColor chooses between
 * the firm_red and firm color resources. Each setter stores its array, raises a bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits,
 * then updates only the text, only the colors, or both. The constructor maps the 17 views, clears
 * their tags and calls invalidateAll, so the first pass writes every color and text even if no
 * setter has run.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.jalremex.hydrometcenter.BR;
import ru.jalremex.hydrometcenter.R;

public class ItemGraphDatesLineBindingImpl extends ItemGraphDatesLineBinding {

    /**
     * Null means no included layouts take part in mapping this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Only the two ConstraintLayouts, slots
        // 15 and 16, are located by id here; mapBindings fills the other slots without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelsWeekDay, 15);
        sViewsWithIds.put(R.id.labelsMonthDay, 16);
    }

    // 0x1L: dateLabelColor, 0x2L: dateLabel, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    public ItemGraphDatesLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 17 slots. Slot 0 is the
        // root ConstraintLayout, slots 1 to 14 are the fourteen TextViews, and slots 15 and 16 are
        // the containers from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemGraphDatesLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is registered that could reach
        // onFieldChange. Each cast throws ClassCastException if the layout puts a different view
        // type in that slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so after mapping none of them
        // carries a binding tag.
        this.constraintlayout.setTag(null);
        this.labelsMonthDayDate1.setTag(null);
        this.labelsMonthDayDate2.setTag(null);
        this.labelsMonthDayDate3.setTag(null);
        this.labelsMonthDayDate4.setTag(null);
        this.labelsMonthDayDate5.setTag(null);
        this.labelsMonthDayDate6.setTag(null);
        this.labelsMonthDayDate7.setTag(null);
        this.labelsWeekDay1.setTag(null);
        this.labelsWeekDay2.setTag(null);
        this.labelsWeekDay3.setTag(null);
        this.labelsWeekDay4.setTag(null);
        this.labelsWeekDay5.setTag(null);
        this.labelsWeekDay6.setTag(null);
        this.labelsWeekDay7.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Without this first invalidation, the labels would keep their layout defaults until a
        // setter runs. mDirtyFlags starts at -1 and is narrowed here to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this same lock, so setters on other
        // threads and executeBindings never lose each other's bits.
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 alone already passes both the color mask
                // 0x5 and the text mask 0x6 in executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made close together fold into a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any pending bit, including the 0x4 set by the constructor, until the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The two BR ids are the only variables. Any other id returns false and leaves the binding
        // untouched. A value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.dateLabelColor == variableId) {
            // Example: passing a String[][] under BR.dateLabelColor reaches this cast and throws
            // instead of returning false.
            setDateLabelColor((Boolean[]) variable);
        }
        else if (BR.dateLabel == variableId) {
            setDateLabel((String[][]) variable);
        }
        else {
            // Unknown ids fall through here, so callers can offer the same variable to several
            // bindings and see which one accepts it.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDateLabelColor(@Nullable Boolean[] DateLabelColor) {
        // Keeps the caller's array itself, not a copy. Changing its elements later marks nothing
        // dirty, so the labels only change after another setter call or invalidateAll.
        this.mDateLabelColor = DateLabelColor;
        synchronized(this) {
            // Bit 0x1 passes only the color mask 0x5, so the next pass recolors the labels and
            // leaves their text alone.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered for BR.dateLabelColor see the change before the views are
        // rebound.
        notifyPropertyChanged(BR.dateLabelColor);
        // Only schedules the rebind. The new colors appear when executeBindings runs, not when
        // this method returns.
        super.requestRebind();
    }
    @Override
    public void setDateLabel(@Nullable String[][] DateLabel) {
        // Same order as setDateLabelColor, with bit 0x2 and BR.dateLabel.
        this.mDateLabel = DateLabel;
        synchronized(this) {
            // Bit 0x2 passes only the text mask 0x6, so a label change alone never touches colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dateLabel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable fields and no field
        // change can ever arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setter that runs during this
            // pass sets fresh bits that survive for the next pass instead of being wiped after
            // this one has read older arrays.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dateLabelColor0 = null;
        java.lang.Boolean dateLabelColor1 = null;
        java.lang.Boolean dateLabelColor2 = null;
        java.lang.Boolean dateLabelColor3 = null;
        java.lang.Boolean dateLabelColor4 = null;
        java.lang.Boolean dateLabelColor5 = null;
        java.lang.Boolean dateLabelColor6 = null;
        boolean dateLabelColor0Unboxed = false;
        boolean dateLabelColor1Unboxed = false;
        boolean dateLabelColor2Unboxed = false;
        boolean dateLabelColor3Unboxed = false;
        boolean dateLabelColor4Unboxed = false;
        boolean dateLabelColor5Unboxed = false;
        boolean dateLabelColor6Unboxed = false;
        int colorWeekDay1 = 0;
        int colorWeekDay2 = 0;
        int colorWeekDay3 = 0;
        int colorWeekDay4 = 0;
        int colorWeekDay5 = 0;
        int colorWeekDay6 = 0;
        int colorWeekDay7 = 0;
        int colorMonthDayDate1 = 0;
        int colorMonthDayDate2 = 0;
        int colorMonthDayDate3 = 0;
        int colorMonthDayDate4 = 0;
        int colorMonthDayDate5 = 0;
        int colorMonthDayDate6 = 0;
        int colorMonthDayDate7 = 0;
        java.lang.String[] dateLabel0 = null;
        java.lang.String[] dateLabel1 = null;
        java.lang.String[] dateLabel2 = null;
        java.lang.String[] dateLabel3 = null;
        java.lang.String[] dateLabel4 = null;
        java.lang.String[] dateLabel5 = null;
        java.lang.String[] dateLabel6 = null;
        java.lang.String weekDay1 = null;
        java.lang.String weekDay2 = null;
        java.lang.String weekDay3 = null;
        java.lang.String weekDay4 = null;
        java.lang.String weekDay5 = null;
        java.lang.String weekDay6 = null;
        java.lang.String weekDay7 = null;
        java.lang.String monthDayDate1 = null;
        java.lang.String monthDayDate2 = null;
        java.lang.String monthDayDate3 = null;
        java.lang.String monthDayDate4 = null;
        java.lang.String monthDayDate5 = null;
        java.lang.String monthDayDate6 = null;
        java.lang.String monthDayDate7 = null;
        // Both arrays are read once, so the whole pass works with one fixed pair of references
        // even if a setter replaces them while it runs.
        java.lang.Boolean[] dateLabelColor = mDateLabelColor;
        java.lang.String[][] dateLabel = mDateLabel;

        // Runs for bit 0x1 (color set) or 0x4 (full rebind). Entry i drives both labels of column
        // i+1. Example: {false,false,false,false,false,true,true} gives firm_red to
        // labelsWeekDay6, labelsMonthDayDate6, labelsWeekDay7 and labelsMonthDayDate7, and firm to
        // columns 1 to 5. Each color resource is resolved against the label's own context.
        if ((dirtyFlags & 0x5L) != 0) {



                // getFromArray returns null for an index past the end, and a null array skips this
                // read entirely. safeUnbox below then turns each null into false. Example: a
                // three-element array leaves dateLabelColor3 to dateLabelColor6 null, so columns 4
                // to 7 get firm.
                if (dateLabelColor != null) {
                    // read dateLabelColor[6]
                    dateLabelColor6 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 6);
                    // read dateLabelColor[3]
                    dateLabelColor3 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 3);
                    // read dateLabelColor[4]
                    dateLabelColor4 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 4);
                    // read dateLabelColor[1]
                    dateLabelColor1 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 1);
                    // read dateLabelColor[2]
                    dateLabelColor2 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 2);
                    // read dateLabelColor[0]
                    dateLabelColor0 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 0);
                    // read dateLabelColor[5]
                    dateLabelColor5 = androidx.databinding.ViewDataBinding.getFromArray(dateLabelColor, 5);
                }


                // read dateLabelColor[6]
                dateLabelColor6Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor6);
                // read dateLabelColor[3]
                dateLabelColor3Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor3);
                // read dateLabelColor[4]
                dateLabelColor4Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor4);
                // read dateLabelColor[1]
                dateLabelColor1Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor1);
                // read dateLabelColor[2]
                dateLabelColor2Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor2);
                // read dateLabelColor[0]
                dateLabelColor0Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor0);
                // read dateLabelColor[5]
                dateLabelColor5Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(dateLabelColor5);
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor6Unboxed) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor3Unboxed) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor4Unboxed) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor1Unboxed) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor2Unboxed) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor0Unboxed) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateLabelColor5Unboxed) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20L;
                }
            }



                // read (dateLabelColor[6]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay7 = androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay7, dateLabelColor6Unboxed ? R.color.firm_red : R.color.firm);
                // read (dateLabelColor[6]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate7 = androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate7, dateLabelColor6Unboxed ? R.color.firm_red : R.color.firm);
                // read (dateLabelColor[3]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate4 = dateLabelColor3Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate4, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate4, R.color.firm);
                // read (dateLabelColor[3]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay4 = dateLabelColor3Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay4, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay4, R.color.firm);
                // read (dateLabelColor[4]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay5 = dateLabelColor4Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay5, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay5, R.color.firm);
                // read (dateLabelColor[4]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate5 = dateLabelColor4Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate5, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate5, R.color.firm);
                // read (dateLabelColor[1]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate2 = androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate2, dateLabelColor1Unboxed ? R.color.firm_red : R.color.firm);
                // read (dateLabelColor[1]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay2 = dateLabelColor1Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay2, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay2, R.color.firm);
                // read (dateLabelColor[2]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate3 = dateLabelColor2Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate3, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate3, R.color.firm);
                // read (dateLabelColor[2]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay3 = androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay3, dateLabelColor2Unboxed ? R.color.firm_red : R.color.firm);
                // read (dateLabelColor[0]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate1 = dateLabelColor0Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate1, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate1, R.color.firm);
                // read (dateLabelColor[0]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay1 = androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay1, dateLabelColor0Unboxed ? R.color.firm_red : R.color.firm);
                // read (dateLabelColor[5]) ? (@color/firm_red) : (@color/firm)
                colorWeekDay6 = dateLabelColor5Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay6, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsWeekDay6, R.color.firm);
                // read (dateLabelColor[5]) ? (@color/firm_red) : (@color/firm)
                colorMonthDayDate6 = dateLabelColor5Unboxed ? androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate6, R.color.firm_red) : androidx.databinding.ViewDataBinding.getColorFromResource(labelsMonthDayDate6, R.color.firm);
        }
        // Runs for bit 0x2 (labels set) or 0x4 (full rebind), independently of the color block
        // above.
        if ((dirtyFlags & 0x6L) != 0) {



                // Row i of dateLabel feeds column i+1. As with the colors, a null array or one
                // shorter than seven leaves the remaining rows null instead of throwing.
                if (dateLabel != null) {
                    // read dateLabel[3]
                    dateLabel3 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 3);
                    // read dateLabel[6]
                    dateLabel6 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 6);
                    // read dateLabel[0]
                    dateLabel0 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 0);
                    // read dateLabel[2]
                    dateLabel2 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 2);
                    // read dateLabel[5]
                    dateLabel5 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 5);
                    // read dateLabel[4]
                    dateLabel4 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 4);
                    // read dateLabel[1]
                    dateLabel1 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel, 1);
                }
                // Within a row, index 0 is the week-day text and index 1 is the month-day text,
                // and a missing or null row leaves both strings null. Example: dateLabel =
                // {{"a","1"}} shows "a" and "1" in column 1 and null text in columns 2 to 7.
                if (dateLabel3 != null) {
                    // read dateLabel[3][1]
                    monthDayDate4 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel3, 1);
                    // read dateLabel[3][0]
                    weekDay4 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel3, 0);
                }
                if (dateLabel6 != null) {
                    // read dateLabel[6][1]
                    monthDayDate7 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel6, 1);
                    // read dateLabel[6][0]
                    weekDay7 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel6, 0);
                }
                if (dateLabel0 != null) {
                    // read dateLabel[0][0]
                    weekDay1 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel0, 0);
                    // read dateLabel[0][1]
                    monthDayDate1 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel0, 1);
                }
                if (dateLabel2 != null) {
                    // read dateLabel[2][1]
                    monthDayDate3 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel2, 1);
                    // read dateLabel[2][0]
                    weekDay3 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel2, 0);
                }
                if (dateLabel5 != null) {
                    // read dateLabel[5][0]
                    weekDay6 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel5, 0);
                    // read dateLabel[5][1]
                    monthDayDate6 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel5, 1);
                }
                if (dateLabel4 != null) {
                    // read dateLabel[4][0]
                    weekDay5 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel4, 0);
                    // read dateLabel[4][1]
                    monthDayDate5 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel4, 1);
                }
                if (dateLabel1 != null) {
                    // read dateLabel[1][0]
                    weekDay2 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel1, 0);
                    // read dateLabel[1][1]
                    monthDayDate2 = androidx.databinding.ViewDataBinding.getFromArray(dateLabel1, 1);
                }
        }
        // Uses the same mask as the block that computed the colors. Otherwise the color locals
        // would still be 0, which as a color int is fully transparent, and applying them would
        // hide every label.
        if ((dirtyFlags & 0x5L) != 0) {

            this.labelsMonthDayDate1.setTextColor(colorMonthDayDate1);
            this.labelsMonthDayDate2.setTextColor(colorMonthDayDate2);
            this.labelsMonthDayDate3.setTextColor(colorMonthDayDate3);
            this.labelsMonthDayDate4.setTextColor(colorMonthDayDate4);
            this.labelsMonthDayDate5.setTextColor(colorMonthDayDate5);
            this.labelsMonthDayDate6.setTextColor(colorMonthDayDate6);
            this.labelsMonthDayDate7.setTextColor(colorMonthDayDate7);
            this.labelsWeekDay1.setTextColor(colorWeekDay1);
            this.labelsWeekDay2.setTextColor(colorWeekDay2);
            this.labelsWeekDay3.setTextColor(colorWeekDay3);
            this.labelsWeekDay4.setTextColor(colorWeekDay4);
            this.labelsWeekDay5.setTextColor(colorWeekDay5);
            this.labelsWeekDay6.setTextColor(colorWeekDay6);
            this.labelsWeekDay7.setTextColor(colorWeekDay7);
        }
        // TextViewBindingAdapter.setText skips a label whose text is unchanged. A null string
        // leaves the label empty.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate1, monthDayDate1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate2, monthDayDate2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate3, monthDayDate3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate4, monthDayDate4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate5, monthDayDate5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate6, monthDayDate6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsMonthDayDate7, monthDayDate7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay1, weekDay1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay2, weekDay2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay3, weekDay3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay4, weekDay4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay5, weekDay5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay6, weekDay6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelsWeekDay7, weekDay7);
        }
    }
}
