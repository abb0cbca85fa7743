package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.b_2;

import j2.c_2;

import java.util.List;

import n2.f_2;
import n2.h_2;
import n2.i_2;

import ru.jalremex.hydrometcenter.R;

/**
 * Bar chart with evenly rounded bars, an axis line with a tick under each bar, and labels below
 * the bars.
 */
public class CustomBarChart3 extends BarChart {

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

    private void readRadiusAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedBarChart, 0, 0);
        try {
            int radius = a.getDimensionPixelSize(R.styleable.RoundedBarChart_radius, 0);
            setRadius(radius);
        } finally {
            a.recycle();
        }
    }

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

            // horizontal axis line below the bars
            float y1 = mChart.getContentRect().height()/12;
            // b[c() - 2] is the right edge of the last bar, so the axis spans all bars.
            c.drawLine(buffer.b[0], buffer.b[3] + 3*y1,buffer.b[buffer.c() - 2], buffer.b[3] + 3*y1,mBarBorderPaint);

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

                // tick mark on the axis line under the bar centre
                if (j / 4 != (buffer.c() ) / 4)
                {
                    // Tick at the bar centre extends 4 * halfBorderWidth above and below the axis.
                    c.drawLine((buffer.b[j] + buffer.b[j + 2])/2, buffer.b[3] + 3 *y1 + 4*halfBorderWidth, (buffer.b[j] + buffer.b[j + 2])/2, buffer.b[3] + 3*y1 - 4*halfBorderWidth,mBarBorderPaint);
                }

                // Unlike CustomBarChart, every bar gets the same radius whatever its neighbours.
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

        @Override
        public void drawValues(Canvas c) {
            // if values are drawn
            if (isDrawingValuesAllowed(mChart)) {

                List<j2.a_2> dataSets = mChart.getBarData().j();

                for (int i = 0; i < mChart.getBarData().h(); i++) {
                    c_2 dataSet = (j2.a_2) dataSets.get(i);

                    applyValueTextStyle(dataSet);

                    final float lineHeight = (float) h_2.a(mValuePaint, "8");

                    // get the buffer

                    d2.a_2 buffer = mBarBuffers[i];

                    // Bound scales with phaseX, so during animation only bars drawn so far are
                    // labelled.
                    for (int j = 0; j < buffer.b.length * mAnimator.h(); j += 4) {
                        float x = (buffer.b[j] + buffer.b[j + 2]) / 2;
                        // First and last labels are nudged inward by a thirty-second of bar
                        // height.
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

                        // Labels sit 1.8 line heights below the bar's bottom edge, in the dataset
                        // colour.
                        drawValue(c, text, x, buffer.b[j + 3] + 1.8f*lineHeight,
                                 dataSet.k(j / 4));
                    }
                }
            }
        }
    }

}
