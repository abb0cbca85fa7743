// Stand-in for MPAndroidChart 3.1.0 IndexAxisValueFormatter, written from the project's callers.
package com.github.mikephil.charting.formatter;

/** Labels axis value i with values[i] (rounded), and with "" outside the array. */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        mValues = values != null ? values : new String[0];
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
