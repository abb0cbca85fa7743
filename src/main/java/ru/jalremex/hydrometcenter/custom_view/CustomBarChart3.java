/*
 * Draws a bar chart in which every bar is rounded on all corners, with a horizontal axis line
 * below the bars. Each visible bar gets a tick on that axis under its centre and a value label
 * placed below it. The XML radius attribute or setRadius installs RoundedBarChartRenderer.
 * drawDataSet fills the shared mBarBuffers with four pixel floats per bar and draws from them.
 * drawValues reads those buffers, so it expects drawDataSet to have run first in the draw pass.
 * The axis and ticks use the data set's bar-border colour and width.
 */
package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.buffer.AbstractBuffer;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.animation.ChartAnimator;

import ru.jalremex.hydrometcenter.R;

public class CustomBarChart3 extends BarChart {

    /**
     * Reads no attributes, so the library's default renderer stays until setRadius is called.
     */
    public CustomBarChart3(Context context) {
        super(context);
    }

    public CustomBarChart3(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRadiusAttr(context, attrs);
    }

    public CustomBarChart3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readRadiusAttr(context, attrs);
    }

    /**
     * A missing attribute yields radius 0, which draws square-cornered bars through the same
     * renderer.
     */
    private void readRadiusAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedBarChart, 0, 0);
        try {
            int radius = a.getDimensionPixelSize(R.styleable.RoundedBarChart_radius, 0);
            setRadius(radius);
        } finally {
            a.recycle();
        }
    }

    /**
     * Each call replaces the chart's renderer with a new one holding this radius.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends BarChartRenderer {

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

            // One dp in screen pixels, used for the tick length above and below the axis.
            final float oneDp = Utils.convertDpToPixel(1f);

            mBarBorderPaint.setStrokeWidth(borderWidth);

            BarBuffer buffer = mBarBuffers[index];
            final float phaseX = mAnimator.getPhaseX();
            final float phaseY = mAnimator.getPhaseY();

            // initialize the buffer
            buffer.setPhases(phaseX, phaseY);

            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());

            buffer.feed(dataSet);

            // The buffer now holds left, top, right and bottom pixels per bar; index 3 is the
            // first bar's bottom, which anchors the axis height.
            trans.pointValuesToPixel(buffer.buffer);

            final boolean isSingleColor = dataSet.getColors().size() == 1;

            if (isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }

            // horizontal axis line below the bars
            float y1 = mChart.getContentRect().height()/12;
            // buffer[size() - 2] is the right edge of the last bar, so the axis spans all bars.
            c.drawLine(buffer.buffer[0], buffer.buffer[3] + 3*y1,buffer.buffer[buffer.size() - 2], buffer.buffer[3] + 3*y1,mBarBorderPaint);

            // Filtering happens after the axis is drawn, so the axis spans bars scrolled out of
            // view, while ticks and bars cover only bars overlapping the viewport. With a content
            // height of 480 px, y1 is 40 and the axis lies 120 px below the first bar's bottom.
            // With size() = 20 the tick guard compares j / 4, which runs 0 to 4, against 5, so
            // every drawn bar gets a tick.
            for (int j = 0; j < buffer.size(); j += 4) {

                // A bar lying wholly left of the viewport is skipped; the first bar starting past
                // the right edge ends the loop.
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

                // tick mark on the axis line under the bar centre
                if (j / 4 != (buffer.size() ) / 4)
                {
                    // Tick at the bar centre extends 4 * oneDp above and below the axis.
                    c.drawLine((buffer.buffer[j] + buffer.buffer[j + 2])/2, buffer.buffer[3] + 3 *y1 + 4*oneDp, (buffer.buffer[j] + buffer.buffer[j + 2])/2, buffer.buffer[3] + 3*y1 - 4*oneDp,mBarBorderPaint);
                }

                // Every bar gets the same radius on all corners, whatever its value or neighbours.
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

        /**
         * Places each bar's formatted value below the bar, using the pixel rectangles that
         * drawDataSet left in mBarBuffers.
         */
        @Override
        public void drawValues(Canvas c) {
            // if values are drawn
            if (isDrawingValuesAllowed(mChart)) {

                List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

                for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {
                    IDataSet dataSet = dataSets.get(i);

                    applyValueTextStyle(dataSet);

                    // Height of a digit in the value paint, used as the unit for the label's drop
                    // below the bar.
                    final float lineHeight = Utils.calcTextHeight(mValuePaint, "8");

                    // get the buffer

                    AbstractBuffer buffer = mBarBuffers[i];

                    // The bound scales with phaseX, so during an X animation only the leading bars
                    // are labelled.
                    for (int j = 0; j < buffer.buffer.length * mAnimator.getPhaseX(); j += 4) {
                        float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2;
                        // The first label moves by (top − bottom)/32; for top 100 and bottom 420
                        // that gives x = centre + 10.
                        if (j == 0)
                            x = (buffer.buffer[j] - (buffer.buffer[j + 1] - buffer.buffer[j + 3]) / 16.F + buffer.buffer[j + 2]) / 2;
                        else if (j / 4 == (buffer.buffer.length * mAnimator.getPhaseX() / 4.F) - 1) {
                            // With phaseX 1 and 20 floats this matches j = 16, the last bar, which
                            // is shifted the opposite way.
                            x = (buffer.buffer[j] + (buffer.buffer[j + 1] - buffer.buffer[j + 3]) / 16.F + buffer.buffer[j + 2]) / 2;
                        }

                        // Failing the right bound ends this data set's labels; failing Y, tested
                        // on the bar's top, or the left bound skips only that bar.
                        if (!mViewPortHandler.isInBoundsRight(x))
                            break;

                        if (!mViewPortHandler.isInBoundsY(buffer.buffer[j + 1])
                                || !mViewPortHandler.isInBoundsLeft(x))
                            continue;

                        BarEntry entry = (BarEntry) dataSet.getEntryForIndex(j / 4);
                        String text = dataSet.getValueFormatter().getBarLabel(entry);

                        // The baseline sits 1.8 digit heights under the bar's bottom; with a 20 px
                        // digit that is 36 px below the bar.
                        drawValue(c, text, x, buffer.buffer[j + 3] + 1.8f*lineHeight,
                                 dataSet.getValueTextColor(j / 4));
                    }
                }
            }
        }
    }

}
