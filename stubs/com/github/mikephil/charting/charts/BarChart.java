// Stand-in for MPAndroidChart 3.1.0 BarChart, written from the project's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Without custom bounds the x range leaves half a bar free at each end. */
    @Override
    protected void calcMinMax() {
        float[] r = mData.getValueRanges();
        float half = mData.getBarWidth() / 2f;
        // The half-bar margin is always added here, while MPAndroidChart adds it only after
        // setFitBars(true).
        mXAxis.calculate(r[0] - half, r[1] + half);
        mAxisLeft.calculate(r[2], r[3]);
        mAxisRight.calculate(r[2], r[3]);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return false;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        return false;
    }
}
