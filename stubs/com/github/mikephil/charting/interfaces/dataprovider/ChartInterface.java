// Stand-in for MPAndroidChart 3.1.0 ChartInterface, written from the project's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.ChartData;

public interface ChartInterface {

    ChartData getData();

    int getMaxVisibleCount();

    RectF getContentRect();
}
