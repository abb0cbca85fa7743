// Stand-in for MPAndroidChart 3.1.0 BarDataSet, written from the project's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mBarShadowColor = Color.rgb(215, 215, 215);
    /** In dp, as the renderers convert it. */
    private float mBarBorderWidth = 0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    /**
     * Starts as black here, while MPAndroidChart's bar data sets start with Color.rgb(255, 187,
     * 115).
     */
    private int mHighLightColor = Color.BLACK;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }
}
