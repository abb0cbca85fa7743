/*
 * Draws a bar chart whose renderer paints no bars, only a vertical scale left of the first bar: a
 * line five steps tall with a tick at each step. The XML radius attribute or setRadius installs
 * the renderer. Position comes from the first bar's pixel rectangle, which is built in the shared
 * mBarBuffers. The step comes from the chart's content height. Colour and stroke come from the
 * data set's bar-border settings.
 */
package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.animation.ChartAnimator;

import ru.jalremex.hydrometcenter.R;

public class CustomBarChart2 extends BarChart {

    /**
     * Reads no attributes, so the library's default renderer stays until setRadius is called.
     */
    public CustomBarChart2(Context context) {
        super(context);
    }

    public CustomBarChart2(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRadiusAttr(context, attrs);
    }

    public CustomBarChart2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readRadiusAttr(context, attrs);
    }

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
     * Each call replaces the chart's renderer with a new scale-drawing one.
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

            // One dp converted to screen pixels, the unit for the scale's small horizontal
            // offsets.
            final float oneDp = Utils.convertDpToPixel(1f);

            // The border width doubles as the scale's stroke; a width of 0 gives a zero stroke,
            // which Android draws as a hairline.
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

            // buffer.buffer[0], [2] and [3] are the first bar's left, right and bottom in pixels,
            // and the scale is placed from these alone.
            trans.pointValuesToPixel(buffer.buffer);

            final boolean isSingleColor = dataSet.getColors().size() == 1;

            if (isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }

            // vertical scale line left of the first bar with six tick marks
            float y1 = mChart.getContentRect().height()/9;
            // x sits one bar width left of the first bar's left edge, offset by 2 *
            // oneDp.
            c.drawLine(buffer.buffer[0] - (buffer.buffer[2] - buffer.buffer[0]) + 2*oneDp, buffer.buffer[3] - 5*y1, buffer.buffer[0] - (buffer.buffer[2] - buffer.buffer[0]) + 2*oneDp, buffer.buffer[3],mBarBorderPaint);
            // Six ticks at steps 0 to 5 mark both ends and every step; each runs from -2 to +6
            // oneDp around that x.
            for (int j = 0; j < 6; j++) {
                // With a content height of 270 px, y1 is 30, so ticks sit at the first bar's
                // bottom and at 30, 60, 90, 120 and 150 px above it; the last one meets the top of
                // the vertical line.
                c.drawLine(buffer.buffer[0] - (buffer.buffer[2] - buffer.buffer[0]) - 2*oneDp, buffer.buffer[3] - j*y1, buffer.buffer[0] - (buffer.buffer[2] - buffer.buffer[0]) + 6*oneDp, buffer.buffer[3] - j*y1,mBarBorderPaint);
            }
        }
    }
}
