// Stand-in for MPAndroidChart 3.1.0 BarEntry, written from the project's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/** A single (never stacked) bar value. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public boolean isStacked() {
        return false;
    }

    public float getPositiveSum() {
        return Math.max(getY(), 0f);
    }

    /** The size of the negative part, as a positive number. */
    public float getNegativeSum() {
        return Math.max(-getY(), 0f);
    }

    public Range[] getRanges() {
        return null;
    }
}
