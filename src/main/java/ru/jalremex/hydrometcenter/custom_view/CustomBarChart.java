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
import com.github.mikephil.charting.renderer.b_2;

import j2.c_2;

import java.util.List;
import java.util.Objects;

import n2.f_2;
import n2.h_2;
import n2.i_2;

import ru.jalremex.hydrometcenter.R;

/**
 * Bar chart whose renderer rounds bar corners by a radius read from the RoundedBarChart styleable.
 */
public class CustomBarChart extends BarChart {

    /**
     * Reads no attributes, so the default renderer stays until setRadius is called.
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

    private void readRadiusAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedBarChart, 0, 0);
        try {
            int radius = a.getDimensionPixelSize(R.styleable.RoundedBarChart_radius, 0);
            setRadius(radius);
        } finally {
            // Recycled in finally so the TypedArray is released even if setRadius throws.
            a.recycle();
        }
    }

    /**
     * Each call installs a new renderer; radius is in pixels, as getDimensionPixelSize returns.
     */
    public void setRadius(int radius) {
        setRenderer(new RoundedBarChartRenderer(this, getAnimator(), getViewPortHandler(), radius));
    }

    public static class RoundedBarChartRenderer extends b_2 {

        private final int mRadius;
        private final RectF mBarShadowRectBuffer = new RectF();

        public RoundedBarChartRenderer(i2.a_2 chart, c2.a_2 animator, i_2 viewPortHandler, int radius) {
            super(chart, animator, viewPortHandler);
            mRadius = radius;
        }

        @Override
        public void drawDataSet(Canvas c, j2.a_2 dataSet, int index) {

            f_2 trans = mChart.getTransformer(dataSet.Q());

            mBarBorderPaint.setColor(dataSet.r());

            float borderWidth = h_2.e(dataSet.C());

            final float halfBorderWidth = h_2.e(1f);

            mBarBorderPaint.setStrokeWidth(borderWidth);

            d2.b_2 buffer = mBarBuffers[index];
            final float phaseX = mAnimator.h();
            final float phaseY = mAnimator.i();

            // initialize the buffer
            buffer.b(phaseX, phaseY);

            buffer.g(index);
            buffer.h(mChart.isInverted(dataSet.Q()));
            buffer.f(mChart.getBarData().w());

            buffer.e(dataSet);

            trans.h(buffer.b);

            final boolean isSingleColor = dataSet.o().size() == 1;

            if (isSingleColor) {
                mRenderPaint.setColor(dataSet.V());
            }

            // Four floats per bar (left, top, right, bottom), hence j += 4 and bar index j / 4.
            for (int j = 0; j < buffer.c(); j += 4) {

                if (!mViewPortHandler.A(buffer.b[j + 2])) {
                    continue;
                }

                if (!mViewPortHandler.B(buffer.b[j])) {
                    break;
                }

                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                if (!isSingleColor) {
                    mRenderPaint.setColor(dataSet.j0(j / 4));
                }

                // zero-valued neighbours (or chart edges) decide which corners get rounded
                boolean checkLeft = false;
                // A neighbour counts as zero only by its formatted label, "0.0" or "0%"; changing
                // the formatter changes the rounding.
                boolean checkRight = false;

                if (j != 0) {
                    checkLeft = Objects.equals(dataSet.S().getBarLabel(dataSet.a0(j / 4 - 1)), "0.0") || Objects.equals(dataSet.S().getBarLabel(dataSet.a0(j / 4 - 1)), "0%");
                } else {
                    // The first bar treats its left side as an empty neighbour.
                    checkLeft = true;
                }

                boolean checkCurrent = Objects.equals(dataSet.S().getBarLabel(dataSet.a0(j / 4)), "0.0") || Objects.equals(dataSet.S().getBarLabel(dataSet.a0(j / 4)), "0%");

                // (c() - 1) / 4 is the last bar's index: c() = 20 gives 4, so the fifth bar treats
                // its right side as empty.
                if (j / 4 != (buffer.c() - 1) / 4)
                    checkRight = Objects.equals(dataSet.S().getBarLabel(dataSet.a0(j / 4 + 1)), "0.0") || Objects.equals(dataSet.S().getBarLabel(dataSet.a0(j / 4 + 1)), "0%");
                else
                    checkRight = true;


                // Radii pairs run top-left, top-right, bottom-right, bottom-left; this rounds only
                // the left end.
                if (checkLeft && !checkRight) {
                    float[] radii =
                            {mRadius, mRadius, 0, 0, 0,
                                    0, mRadius, mRadius};
                    RectF practiceRectF =
                            new RectF(buffer.b[j],
                                    buffer.b[j + 1],
                                    buffer.b[j + 2],
                                    buffer.b[j + 3]);
                    Path path = new Path();
                    path.addRoundRect(practiceRectF, radii, Path.Direction.CW);
                    c.drawPath(path, mRenderPaint);
                } else if (!checkLeft && checkRight) {
                    // Rounds only the right end, next to the empty neighbour.
                    float[] radii =
                            {0, 0, mRadius, mRadius, mRadius,
                                    mRadius, 0, 0};
                    RectF practiceRectF =
                            new RectF(buffer.b[j],
                                    buffer.b[j + 1],
                                    buffer.b[j + 2],
                                    buffer.b[j + 3]);
                    Path path = new Path();
                    path.addRoundRect(practiceRectF, radii, Path.Direction.CW);
                    c.drawPath(path, mRenderPaint);
                } else {
                    // Both neighbours non-zero: square corners. Both zero and this bar non-zero:
                    // all corners rounded. Both zero and this bar zero: nothing is drawn.
                    if (!checkLeft && !checkRight) {
                        c.drawRoundRect(
                                buffer.b[j],
                                buffer.b[j + 1],
                                buffer.b[j + 2],
                                buffer.b[j + 3],
                                0,
                                0,
                                mRenderPaint);
                    } else if (checkLeft && checkRight && !checkCurrent) {
                        c.drawRoundRect(
                                buffer.b[j],
                                buffer.b[j + 1],
                                buffer.b[j + 2],
                                buffer.b[j + 3],
                                mRadius,
                                mRadius,
                                mRenderPaint);

                    }
                }
            }
        }

        @Override
        public void drawValues(Canvas c) {
            // if values are drawn
            if (isDrawingValuesAllowed(mChart)) {

                List<j2.a_2> dataSets = mChart.getBarData().j();

                for (int i = 0; i < mChart.getBarData().h(); i++) {
                    c_2 dataSet = (j2.a_2) dataSets.get(i);

                    applyValueTextStyle(dataSet);

                    // Height of "8" in the value paint, halved below to centre text vertically on
                    // the bar.
                    final float lineHeight = (float) h_2.a(mValuePaint, "8");

                    // get the buffer

                    d2.a_2 buffer = mBarBuffers[i];

                    // Bound scales with phaseX, so during animation only bars drawn so far get
                    // labels.
                    for (int j = 0; j < buffer.b.length * mAnimator.h(); j += 4) {
                        float x = (buffer.b[j] + buffer.b[j + 2]) / 2;
                        float y = (buffer.b[j + 1] + buffer.b[j + 3]) / 2;
                        // Ends are nudged inward by a thirty-second of bar height: a 40 px tall
                        // bar (top 100, bottom 140) moves the first label 1.25 px right and the
                        // last 1.25 px left.
                        if (j == 0)
                            x = (buffer.b[j] - (buffer.b[j + 1] - buffer.b[j + 3]) / 16.F + buffer.b[j + 2]) / 2;
                        else if (j / 4 == (buffer.b.length * mAnimator.h() / 4.F) - 1) {
                            x = (buffer.b[j] + (buffer.b[j + 1] - buffer.b[j + 3]) / 16.F + buffer.b[j + 2]) / 2;
                        }

                        if (!mViewPortHandler.B(x))
                            break;

                        if (!mViewPortHandler.E(buffer.b[j + 1])
                                || !mViewPortHandler.A(x))
                            continue;

                        BarEntry entry = (BarEntry) dataSet.a0(j / 4);
                        String text = dataSet.S().getBarLabel(entry);

                        // Zero labels keep the dataset colour; all others are white to show on the
                        // bar.
                        drawValue(c, text, x, y + lineHeight / 2,
                                Objects.equals(text, "0.0") || Objects.equals(text, "0%") ? dataSet.k(j / 4) : Color.WHITE);
                    }
                }
            }
        }

    }
}
