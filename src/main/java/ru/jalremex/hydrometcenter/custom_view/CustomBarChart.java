/*
 * Draws a bar chart whose corner rounding depends on the neighbouring bars, with each value label
 * placed inside its bar. The XML radius attribute or setRadius installs RoundedBarChartRenderer.
 * Its drawDataSet fills the shared mBarBuffers with four pixel floats per bar. It then rounds the
 * corners of each bar according to whether the previous, current and next bars' formatted labels
 * read exactly "0.0" or "0%". drawValues later reads those same buffers, so it expects drawDataSet
 * to have run first in the draw pass.
 */
package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;
import java.util.Objects;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.animation.ChartAnimator;

import ru.jalremex.hydrometcenter.R;

public class CustomBarChart extends BarChart {

    /**
     * Reads no attributes, so the library's default renderer stays in place until setRadius is
     * called.
     */
    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRadiusAttr(context, attrs);
    }

    public CustomBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readRadiusAttr(context, attrs);
    }

    /**
     * A missing attribute yields radius 0, which still installs the custom renderer, so the
     * neighbour-based drawing applies with square corners.
     */
    private void readRadiusAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedBarChart, 0, 0);
        try {
            int radius = a.getDimensionPixelSize(R.styleable.RoundedBarChart_radius, 0);
            setRadius(radius);
        } finally {
            // The TypedArray is returned to the pool in finally, so it is recycled even if
            // setRadius throws.
            a.recycle();
        }
    }

    /**
     * Builds a fresh renderer on each call and replaces the current one; the radius is fixed per
     * renderer, so changing it means calling this again.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends BarChartRenderer {

        /**
         * Corner radius in pixels, used for both the x and y radius of every rounded corner.
         */
        private final int mRadius;
        private final RectF mBarShadowRectBuffer = new RectF();

        public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int radius) {
            super(chart, animator, viewPortHandler);
            mRadius = radius;
        }

        @Override
        public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mBarBorderPaint.setColor(dataSet.getBarBorderColor());

            float borderWidth = Utils.convertDpToPixel(dataSet.getBarBorderWidth());

            mBarBorderPaint.setStrokeWidth(borderWidth);

            // The buffer is indexed by the data set's position in the bar data and is overwritten
            // on every frame; drawValues later reads what is left here.
            BarBuffer buffer = mBarBuffers[index];
            final float phaseX = mAnimator.getPhaseX();
            final float phaseY = mAnimator.getPhaseY();

            // initialize the buffer
            buffer.setPhases(phaseX, phaseY);

            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());

            buffer.feed(dataSet);

            // After feed the buffer holds left, top, right and bottom per bar in chart values;
            // this converts them in place to screen pixels.
            trans.pointValuesToPixel(buffer.buffer);

            final boolean isSingleColor = dataSet.getColors().size() == 1;

            if (isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }

            for (int j = 0; j < buffer.size(); j += 4) {

                // A bar whose right edge lies left of the viewport is skipped; the first bar whose
                // left edge passes the right bound ends the loop, since later bars lie further
                // right.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    break;
                }

                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                if (!isSingleColor) {
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                // zero-valued neighbours (or chart edges) decide which corners get rounded
                boolean checkLeft = false;
                boolean checkRight = false;

                // The first bar has no left neighbour, so its left side counts as empty. A bar
                // counts as empty only when its formatted text is exactly "0.0" or "0%".
                if (j != 0) {
                    checkLeft = Objects.equals(dataSet.getValueFormatter().getBarLabel(dataSet.getEntryForIndex(j / 4 - 1)), "0.0") || Objects.equals(dataSet.getValueFormatter().getBarLabel(dataSet.getEntryForIndex(j / 4 - 1)), "0%");
                } else {
                    checkLeft = true;
                }

                boolean checkCurrent = Objects.equals(dataSet.getValueFormatter().getBarLabel(dataSet.getEntryForIndex(j / 4)), "0.0") || Objects.equals(dataSet.getValueFormatter().getBarLabel(dataSet.getEntryForIndex(j / 4)), "0%");

                // (size() - 1) / 4 is the last bar's index: size() = 20 gives 4, so the fifth bar treats
                // its right side as empty.
                if (j / 4 != (buffer.size() - 1) / 4)
                    checkRight = Objects.equals(dataSet.getValueFormatter().getBarLabel(dataSet.getEntryForIndex(j / 4 + 1)), "0.0") || Objects.equals(dataSet.getValueFormatter().getBarLabel(dataSet.getEntryForIndex(j / 4 + 1)), "0%");
                else
                    checkRight = true;


                // Empty on the left only: radii pairs run top-left, top-right, bottom-right,
                // bottom-left, so the two left corners are rounded. With labels "0.0", "3.2",
                // "4.1", "0.0", bar 1 takes this branch and bar 2 takes the next.
                if (checkLeft && !checkRight) {
                    float[] radii =
                            {mRadius, mRadius, 0, 0, 0,
                                    0, mRadius, mRadius};
                    RectF practiceRectF =
                            new RectF(buffer.buffer[j],
                                    buffer.buffer[j + 1],
                                    buffer.buffer[j + 2],
                                    buffer.buffer[j + 3]);
                    Path path = new Path();
                    path.addRoundRect(practiceRectF, radii, Path.Direction.CW);
                    c.drawPath(path, mRenderPaint);
                } else if (!checkLeft && checkRight) {
                    float[] radii =
                            {0, 0, mRadius, mRadius, mRadius,
                                    mRadius, 0, 0};
                    RectF practiceRectF =
                            new RectF(buffer.buffer[j],
                                    buffer.buffer[j + 1],
                                    buffer.buffer[j + 2],
                                    buffer.buffer[j + 3]);
                    Path path = new Path();
                    path.addRoundRect(practiceRectF, radii, Path.Direction.CW);
                    c.drawPath(path, mRenderPaint);
                } else {
                    // Both neighbours are non-empty, so the bar is drawn as a square-cornered
                    // middle segment.
                    if (!checkLeft && !checkRight) {
                        c.drawRoundRect(
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                buffer.buffer[j + 2],
                                buffer.buffer[j + 3],
                                0,
                                0,
                                mRenderPaint);
                    } else if (checkLeft && checkRight && !checkCurrent) {
                        // Both neighbours are empty and the bar itself is non-zero, so it is
                        // rounded on all four corners; when the bar is also zero, neither branch
                        // matches and nothing is drawn.
                        c.drawRoundRect(
                                buffer.buffer[j],
                                buffer.buffer[j + 1],
                                buffer.buffer[j + 2],
                                buffer.buffer[j + 3],
                                mRadius,
                                mRadius,
                                mRenderPaint);

                    }
                }
            }
        }

        /**
         * Labels each bar at its vertical centre, using the pixel rectangles that drawDataSet left
         * in mBarBuffers.
         */
        @Override
        public void drawValues(Canvas c) {
            // if values are drawn
            if (isDrawingValuesAllowed(mChart)) {

                List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

                for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {
                    IDataSet dataSet = dataSets.get(i);

                    applyValueTextStyle(dataSet);

                    // Height of a digit in the current value paint; adding half of it to the
                    // centre y lowers the baseline so the text sits centred on the bar.
                    final float lineHeight = Utils.calcTextHeight(mValuePaint, "8");

                    // get the buffer

                    AbstractBuffer buffer = mBarBuffers[i];

                    // The bound scales with phaseX, so during an X animation only the leading bars
                    // get labels: at phaseX 0.5 with 20 floats, j runs 0, 4 and 8, labelling bars
                    // 0 to 2.
                    for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {
                        float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2;
                        float y = (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2;
                        // The first bar's label moves by (top − bottom)/32. For top 100 and bottom
                        // 420, −320/16 = −20 is subtracted from left before halving, so x becomes
                        // centre + 10.
                        if (j == 0)
                            x = (buffer.buffer[j] - (buffer.buffer[j + 1] - buffer.buffer[j + 3]) / 16.F + buffer.buffer[j + 2]) / 2;
                        else if (j / 4 == (buffer.buffer.length * mAnimator.getPhaseX() / 4.F) - 1) {
                            // Last labelled bar: with phaseX 1 and 20 floats the right side is
                            // 20/4 − 1 = 4, matching j = 16. The shift mirrors the first bar's, so
                            // the label moves the other way.
                            x = (buffer.buffer[j] + (buffer.buffer[j + 1] - buffer.buffer[j + 3]) / 16.F + buffer.buffer[j + 2]) / 2;
                        }

                        // Failing the right bound ends this data set's labels. Failing Y or the
                        // left bound skips only one bar; Y is tested on the bar's top edge, not on
                        // the label's position.
                        if (!mViewPortHandler.isInBoundsRight(x))
                            break;

                        if (!mViewPortHandler.isInBoundsY(buffer.buffer[j + 1])
                                || !mViewPortHandler.isInBoundsLeft(x))
                            continue;

                        // The bar index j / 4 doubles as the entry index, in the order feed wrote
                        // the rectangles.
                        BarEntry entry = (BarEntry) dataSet.getEntryForIndex(j / 4);
                        String text = dataSet.getValueFormatter().getBarLabel(entry);

                        // Zero labels keep the data set's text colour; all others are drawn in
                        // white.
                        drawValue(c, text, x, y + lineHeight / 2,
                                Objects.equals(text, "0.0") || Objects.equals(text, "0%") ? dataSet.getValueTextColor(j / 4) : Color.WHITE);
                    }
                }
            }
        }

    }
}
