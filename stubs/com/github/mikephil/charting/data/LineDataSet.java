// Stand-in for MPAndroidChart 3.1.0 LineDataSet, written from the project's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Sizes are set in dp and read back in pixels; the mode and hole radius are only kept (lines are drawn straight). */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private float mCircleHoleRadius = 2f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.BLACK;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Unlike the library, which clamps the width to 0..10 dp and converts it to pixels when set,
     * this stub stores any dp value and converts it on each get.
     */
    public void setLineWidth(float widthDp) {
        mLineWidth = widthDp;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleRadius(float radiusDp) {
        mCircleRadius = radiusDp;
    }

    public void setCircleHoleRadius(float holeRadiusDp) {
        mCircleHoleRadius = holeRadiusDp;
    }

    @Override
    public float getLineWidth() {
        return Utils.convertDpToPixel(mLineWidth);
    }

    @Override
    public float getCircleRadius() {
        return Utils.convertDpToPixel(mCircleRadius);
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }
}
