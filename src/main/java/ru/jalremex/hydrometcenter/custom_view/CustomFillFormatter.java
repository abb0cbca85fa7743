/*
 * Sets where a line chart's fill ends, tying that edge to each data set's own minimum so the
 * filled area reaches past its lowest point.
 */
package ru.jalremex.hydrometcenter.custom_view;

import com.github.mikephil.charting.formatter.IFillFormatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class CustomFillFormatter implements IFillFormatter {
    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        // Fill boundary is always 5 units below dataSet.getYMin().
        return dataSet.getYMin() - 5;
    }
}
