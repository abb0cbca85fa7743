// Stand-in for MPAndroidChart 3.1.0 ILineDataSet, written from the project's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Sizes in pixels. */
public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();
}
