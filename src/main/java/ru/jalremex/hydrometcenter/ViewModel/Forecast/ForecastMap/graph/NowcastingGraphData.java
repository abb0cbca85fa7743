/*
 * Mutable record for one nowcasting graph point: the minimum, median and maximum precipitation as
 * nullable Doubles, plus a Calendar time. NowcastingGraphFragment draws the median as a bar and
 * uses a non-null maximum to pick which medians set the axis height.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph;

import java.util.Calendar;

public class NowcastingGraphData {
    /**
     * Boxed so that a missing value can be null; readers check before unboxing.
     */
    private Double precipMin;
    private Double precipMedian;
    private Double precipMax;
    private Calendar time;

    public NowcastingGraphData(Double precipMin, Double precipMedian, Double precipMax, Calendar time) {
        this.precipMin = precipMin;
        this.precipMedian = precipMedian;
        this.precipMax = precipMax;
        this.time = time;
    }

    public Double getPrecipMin() {
        return precipMin;
    }

    public void setPrecipMin(Double precipMin) {
        this.precipMin = precipMin;
    }

    public Double getPrecipMedian() {
        return precipMedian;
    }

    public void setPrecipMedian(Double precipMedian) {
        this.precipMedian = precipMedian;
    }

    public Double getPrecipMax() {
        return precipMax;
    }

    public void setPrecipMax(Double precipMax) {
        this.precipMax = precipMax;
    }

    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }
}
