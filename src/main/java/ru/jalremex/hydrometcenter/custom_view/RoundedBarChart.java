/*
 * Replaces the stock bar renderer of a bar chart with one that draws bars, bar shadows, borders
 * and highlights as rounded rectangles. The corner radius comes from the `radius` XML attribute or
 * from `setRadius`, and each time it is set a new renderer is installed. The chart then calls
 * `drawDataSet` for each data set and `drawHighlighted` for selected entries. Both methods map
 * values to pixels through the axis transformer and skip bars outside the viewport.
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

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.animation.ChartAnimator;

import ru.jalremex.hydrometcenter.R;

public class RoundedBarChart extends BarChart {

    public RoundedBarChart(Context context) {
        super(context);
    }

    public RoundedBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRadiusAttr(context, attrs);
    }

    public RoundedBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readRadiusAttr(context, attrs);
    }

    /**
     * Reads `radius` as a pixel size, defaulting to 0, and installs the renderer. Recycling in
     * `finally` releases the TypedArray even if `setRadius` throws.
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
     * Builds a fresh renderer on the chart's current animator and viewport handler and replaces
     * the previous one. The pixel radius is used for both x and y corner radii.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends BarChartRenderer {

        /**
         * Corner radius in pixels, fixed for the life of this renderer; 0 gives square corners.
         */
        private final int mRadius;
        /**
         * One rectangle reused for every shadow in every draw call, so no RectF is allocated per
         * bar.
         */
        private final RectF mBarShadowRectBuffer = new RectF();

        public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler, int radius) {
            super(chart, animator, viewPortHandler);
            mRadius = radius;
        }

        @Override
        public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

            // Maps values on the axis this set depends on (left or right) to screen pixels.
            final Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mBarBorderPaint.setColor(dataSet.getBarBorderColor());
            mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

            // A border is drawn only for a positive width; the paint is still configured above
            // when the width is 0.
            final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

            final float phaseX = mAnimator.getPhaseX();
            final float phaseY = mAnimator.getPhaseY();

            // draw the bar shadow before the values
            if (mChart.isDrawBarShadowEnabled()) {
                mShadowPaint.setColor(dataSet.getBarShadowColor());

                final float barWidth = mChart.getBarData().getBarWidth();

                final float halfBarWidth = barWidth / 2.0f;
                // Only the share of entries revealed by the x animation gets a shadow, capped at
                // the entry count. For example, 10 entries at phaseX 0.35 give ceil(3.5) = 4
                // shadows.
                final int count = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount());

                for (int i = 0; i < count; i++) {
                    final BarEntry e = dataSet.getEntryForIndex(i);

                    final float x = e.getX();

                    // Only the horizontal extent comes from values. Top and bottom are set in
                    // pixels after transformation, so each shadow spans the full content height.
                    mBarShadowRectBuffer.left = x - halfBarWidth;
                    mBarShadowRectBuffer.right = x + halfBarWidth;

                    trans.rectValueToPixel(mBarShadowRectBuffer);

                    // Entries run left to right, so a bar whose right edge is left of the content
                    // area is skipped and later bars may still be visible.
                    if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) {
                        continue;
                    }

                    // Once a bar starts right of the content area, every following bar does too,
                    // so the loop stops.
                    if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left)) {
                        break;
                    }

                    mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                    mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                    c.drawRoundRect(mBarShadowRectBuffer, mRadius, mRadius, mShadowPaint);
                }
            }

            // initialize the buffer
            final BarBuffer buffer = mBarBuffers[index];
            // The buffer turns entries into rectangles scaled by the animation phases, flipped
            // when the axis is inverted, and `barWidth` wide.
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());
            buffer.feed(dataSet);

            // Converts the buffer from values to pixels in place.
            trans.pointValuesToPixel(buffer.buffer);

            // With one color the paint is set once; otherwise it is reset per bar inside the loop.
            final boolean singleColor = dataSet.getColors().size() == 1;

            if (singleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }

            // The buffer holds 4 floats per bar, in order left, top, right and bottom, so j / 4 is
            // the bar index.
            for (int j = 0; j < buffer.size(); j += 4) {

                // Skips bars whose right edge (j + 2) is left of the viewport, and stops at the
                // first bar whose left edge (j) is right of it.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                    break;
                }

                if (!singleColor) {
                    // The color is chosen per bar index; for example, j = 8 selects color 2.
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                dataSet.getGradientColor();

                if (dataSet.getGradientColors() != null) {
                    dataSet.getGradientColor(j / 4);
                    throw null;
                }

                c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRadius, mRadius, mRenderPaint);

                if (drawBorder) {
                    // The border is drawn after the fill with the same radius, so it lies on top
                    // of the bar's edge.
                    c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRadius, mRadius, mBarBorderPaint);
                }
            }
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {

            final BarData barData = mChart.getBarData();

            for (Highlight high : indices) {

                final IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

                // Highlights for a missing data set, or for one with highlighting disabled, are skipped.
                if (set == null || !set.isHighlightEnabled())
                    continue;

                // Looks up the entry at the highlighted x, using y to choose among entries that
                // share that x.
                final BarEntry e = set.getEntryForXValue(high.getX(),
                        high.getY());

                // Highlights whose entry is outside the set's visible x range are skipped.
                if (!isInBoundsX(e, set))
                    continue;

                final Transformer trans = mChart.getTransformer(set.getAxisDependency());

                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());

                // Stacked handling applies only when the highlight has a stack index of 0 or more
                // and the entry is stacked.
                final boolean isStack = high.getStackIndex() >= 0 && e.isStacked();

                final float y1;
                final float y2;

                if (isStack) {
                    if (mChart.isHighlightFullBarEnabled()) {
                        // With full-bar highlighting, the rectangle covers the positive and
                        // negative parts of the stack together. For example, stack values 3, -2
                        // and 5 give y1 = 8 and y2 = -2.
                        y1 = e.getPositiveSum();
                        y2 = -e.getNegativeSum();
                    } else {
                        final Range range = e.getRanges()[high.getStackIndex()];
                        throw null;
                    }
                } else {
                    // A plain bar is highlighted from its value down to 0.
                    y1 = e.getY();
                    y2 = 0.f;
                }

                // Builds `mBarRect` in pixels from the entry's x, half the bar width, and the y
                // range.
                prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2f, trans);

                // Stores the rectangle's position on the highlight for later use by the chart.
                setHighlightDrawPos(high, mBarRect);

                // Draws the highlight with the same corner radius as the bars, so it matches their
                // shape.
                c.drawRoundRect(mBarRect, mRadius, mRadius, mHighlightPaint);
            }
        }

    }


}
