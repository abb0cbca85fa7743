// Stand-in for MPAndroidChart 3.1.0 Range, written from the project's callers.
package com.github.mikephil.charting.highlight;

public final class Range {

    public final float from;
    public final float to;

    public Range(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
