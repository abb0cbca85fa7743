// Stand-in for MPAndroidChart 3.1.0 ChartAnimator, written from the project's callers.
package com.github.mikephil.charting.animation;

/** Charts are not animated here, so both phases stay at 1 (everything fully drawn). */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
