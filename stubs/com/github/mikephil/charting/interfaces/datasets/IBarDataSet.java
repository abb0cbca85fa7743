// Stand-in for MPAndroidChart 3.1.0 IBarDataSet, written from the project's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {

    int getBarShadowColor();

    /** In dp. */
    float getBarBorderWidth();

    int getBarBorderColor();

    int getHighLightAlpha();
}
