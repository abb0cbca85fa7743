package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.b_2;

import h2.d_2;
import h2.j_2;

import n2.f_2;
import n2.h_2;
import n2.i_2;

import ru.jalremex.hydrometcenter.R;

/**
 * BarChart whose bars, shadows, borders and highlights are drawn with rounded corners of one
 * radius in pixels.
 */
public class RoundedBarChart extends BarChart {

    /**
     * Reads no attributes, so the rounded renderer is only installed by a later setRadius call.
     */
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
     * The radius defaults to 0 when the attribute is absent. The TypedArray is recycled in
     * finally, so it is released even if setRadius throws.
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
     * Replaces the whole renderer on each call. It needs the animator and viewport handler, so
     * call it only after the superclass constructor has run.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends b_2 {

        /**
         * Fixed per renderer. Changing it means calling setRadius again to build a new renderer.
         */
        private final int mRadius;
        private final RectF mBarShadowRectBuffer = new RectF();

        public RoundedBarChartRenderer(i2.a_2 chart, c2.a_2 animator, i_2 mViewPortHandler, int radius) {
            super(chart, animator, mViewPortHandler);
            mRadius = radius;
        }

        @Override
        public void drawDataSet(Canvas c, j2.a_2 dataSet, int index) {

            final f_2 trans = mChart.getTransformer(dataSet.Q());

            mBarBorderPaint.setColor(dataSet.r());
            mBarBorderPaint.setStrokeWidth(h_2.e(dataSet.C()));

            final boolean drawBorder = dataSet.C() > 0.f;

            final float phaseX = mAnimator.h();
            final float phaseY = mAnimator.i();

            // draw the bar shadow before the values
            if (mChart.isDrawBarShadowEnabled()) {
                mShadowPaint.setColor(dataSet.c());

                final float barWidth = mChart.getBarData().w();

                final float halfBarWidth = barWidth / 2.0f;
                // Shadows appear with the x animation phase. For example, 10 entries at phaseX
                // 0.35 gives ceil(3.5) = 4 shadows. The min keeps the count at or below the entry
                // count.
                final int count = Math.min((int) Math.ceil((float) (dataSet.T()) * phaseX), dataSet.T());

                for (int i = 0; i < count; i++) {
                    final BarEntry e = dataSet.a0(i);

                    final float x = e.j();

                    mBarShadowRectBuffer.left = x - halfBarWidth;
                    mBarShadowRectBuffer.right = x + halfBarWidth;

                    trans.m(mBarShadowRectBuffer);

                    // A shadow failing this check is skipped. One failing the next check ends the
                    // loop, so no later entry gets a shadow.
                    if (!mViewPortHandler.A(mBarShadowRectBuffer.right)) {
                        continue;
                    }

                    if (!mViewPortHandler.B(mBarShadowRectBuffer.left)) {
                        break;
                    }

                    // Each shadow takes its vertical extent from the viewport rather than from the
                    // entry value.
                    mBarShadowRectBuffer.top = mViewPortHandler.j();
                    mBarShadowRectBuffer.bottom = mViewPortHandler.f();

                    c.drawRoundRect(mBarShadowRectBuffer, mRadius, mRadius, mShadowPaint);
                }
            }

            // initialize the buffer
            final d2.b_2 buffer = mBarBuffers[index];
            buffer.b(phaseX, phaseY);
            buffer.g(index);
            buffer.h(mChart.isInverted(dataSet.Q()));
            buffer.f(mChart.getBarData().w());
            buffer.e(dataSet);

            trans.h(buffer.b);

            // With one colour the paint is set once here. Otherwise it is reset for every bar
            // inside the loop.
            final boolean singleColor = dataSet.o().size() == 1;

            if (singleColor) {
                mRenderPaint.setColor(dataSet.V());
            }

            // Each bar occupies four floats in the order left, top, right, bottom, as passed to
            // drawRoundRect. So j / 4 is the bar index, e.g. j = 8 is bar 2.
            for (int j = 0; j < buffer.c(); j += 4) {

                if (!mViewPortHandler.A(buffer.b[j + 2])) {
                    continue;
                }

                if (!mViewPortHandler.B(buffer.b[j])) {
                    break;
                }

                if (!singleColor) {
                    mRenderPaint.setColor(dataSet.j0(j / 4));
                }

                dataSet.M();

                if (dataSet.A() != null) {
                    final float x1 = buffer.b[j];
                    final float y1 = buffer.b[j + 3];
                    final float x2 = buffer.b[j + 1];

                    dataSet.d0(j / 4);
                    throw null;
                }

                // The fill is drawn first, so the border is stroked on top of it.
                c.drawRoundRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3], mRadius, mRadius, mRenderPaint);

                // A border is drawn only when the data set's border width is above zero.
                if (drawBorder) {
                    c.drawRoundRect(buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3], mRadius, mRadius, mBarBorderPaint);
                }
            }
        }

        @Override
        public void drawHighlighted(Canvas c, d_2[] indices) {

            final f2.a_2 barData = mChart.getBarData();

            for (d_2 high : indices) {

                final j2.a_2 set = barData.g(high.d());

                // Highlights for a missing data set, or for one failing X(), are skipped.
                if (set == null || !set.X())
                    continue;

                final BarEntry e = set.t(high.h(),
                        high.j());

                if (!isInBoundsX(e, set))
                    continue;

                final f_2 trans = mChart.getTransformer(set.Q());

                mHighlightPaint.setColor(set.L());
                mHighlightPaint.setAlpha(set.z());

                // Stacked handling applies only when the highlight has a stack index of 0 or more
                // and the entry passes r().
                final boolean isStack = high.g() >= 0 && e.r();

                final float y1;
                final float y2;

                if (isStack) {
                    if (mChart.isHighlightFullBarEnabled()) {
                        y1 = e.o();
                        y2 = -e.n();
                    } else {
                        final j_2 range = e.p()[high.g()];
                        throw null;
                    }
                } else {
                    // Non-stacked bars are highlighted from the entry value down to zero.
                    y1 = e.d();
                    y2 = 0.f;
                }

                prepareBarHighlight(e.j(), y1, y2, barData.w() / 2f, trans);

                setHighlightDrawPos(high, mBarRect);

                // Uses the same corner radius as the bars, so the highlight matches the bar shape.
                c.drawRoundRect(mBarRect, mRadius, mRadius, mHighlightPaint);
            }
        }

    }


}
