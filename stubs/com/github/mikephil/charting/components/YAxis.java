// Stand-in for MPAndroidChart 3.1.0 YAxis, written from the project's callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /** Without a custom bound, 10% of the data range is added as space below and above. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = Math.abs(dataMax - dataMin) * 0.1f;
        super.calculate(dataMin - space, dataMax + space);
    }
}
