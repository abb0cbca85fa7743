package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.b_2;

import n2.f_2;
import n2.h_2;
import n2.i_2;

import ru.jalremex.hydrometcenter.R;

/**
 * Bar chart whose drawDataSet draws only a vertical scale line with ticks, not the bars.
 */
public class CustomBarChart2 extends BarChart {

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

            // vertical scale line left of the first bar with six tick marks
            float y1 = mChart.getContentRect().height()/9;
            // x sits one bar width left of the first bar's left edge, offset by 2 *
            // halfBorderWidth.
            c.drawLine(buffer.b[0] - (buffer.b[2] - buffer.b[0]) + 2*halfBorderWidth, buffer.b[3] - 5*y1, buffer.b[0] - (buffer.b[2] - buffer.b[0]) + 2*halfBorderWidth, buffer.b[3],mBarBorderPaint);
            // Six ticks at steps 0 to 5 mark both ends and every step; each runs from -2 to +6
            // halfBorderWidth around that x.
            for (int j = 0; j < 6; j++) {
                c.drawLine(buffer.b[0] - (buffer.b[2] - buffer.b[0]) - 2*halfBorderWidth, buffer.b[3] - j*y1, buffer.b[0] - (buffer.b[2] - buffer.b[0]) + 6*halfBorderWidth, buffer.b[3] - j*y1,mBarBorderPaint);
            }
        }
    }
}
