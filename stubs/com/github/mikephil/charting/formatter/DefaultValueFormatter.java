// Stand-in for MPAndroidChart 3.1.0 DefaultValueFormatter, written from the project's callers.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Prints the given number of decimals, with digit grouping, in the default locale. */
public class DefaultValueFormatter extends ValueFormatter {

    protected DecimalFormat mFormat;

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        mFormat = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
