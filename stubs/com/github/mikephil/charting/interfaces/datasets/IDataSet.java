// Stand-in for MPAndroidChart 3.1.0 IDataSet, written from the project's callers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Declares only part of the library's IDataSet, so library data sets offer many more methods than
 * these.
 */
public interface IDataSet<T extends Entry> {

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    GradientColor getGradientColor();

    List<GradientColor> getGradientColors();

    GradientColor getGradientColor(int index);

    void setValueFormatter(ValueFormatter f);

    ValueFormatter getValueFormatter();

    boolean needsFormatter();

    int getValueTextColor(int index);

    /** In pixels. */
    float getValueTextSize();

    Typeface getValueTypeface();

    boolean isDrawValuesEnabled();

    boolean isVisible();

    boolean isHighlightEnabled();

    MPPointF getIconsOffset();

    int getEntryCount();

    T getEntryForIndex(int index);

    T getEntryForXValue(float xValue, float closestToY);

    float getYMin();
}
