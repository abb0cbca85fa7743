package ru.jalremex.hydrometcenter.custom_view;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.j_2;

import i2.g_2;

import j2.d_2;

import java.util.List;

import n2.f_2;
import n2.h_2;
import n2.i_2;

/**
 * Line renderer that draws each value label shifted down from its point by the dataset offset plus
 * lineEntryHeight.
 */
public class CenteredTextLineChartRenderer extends j_2 {

    public CenteredTextLineChartRenderer(g_2 chart, c2.a_2 animator, i_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {

            List<d_2> dataSets = mChart.getLineData().j();

            for (int i = 0; i < dataSets.size(); i++) {

                d_2 dataSet = dataSets.get(i);

                float lineEntryHeight = ru.jalremex.hydrometcenter.R();

                if (!shouldDrawValues(dataSet) || dataSet.T() < 1)
                    continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                f_2 trans = mChart
                        .getTransformer(dataSet.Q());

                // make sure the values do not interfear with the circles
                int valOffset = (int) (dataSet.c0() * 1.f);

                mXBounds.a(mChart, dataSet);

                float[] positions = trans.a(dataSet, mAnimator.h(), mAnimator.i(),
                        mXBounds.a, mXBounds.b);

                g2.f_2 formatter = dataSet.S();

                n2.d_2 iconsOffset = n2.d_2.d(dataSet.U());
                iconsOffset.c = h_2.e(iconsOffset.c);
                iconsOffset.d = h_2.e(iconsOffset.d);

                // positions holds x,y pairs, so j / 2 counts points and is offset by mXBounds.a
                // before the entry lookup.
                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    // A failing B(x) ends this dataset's labels entirely, while the next check
                    // skips just one point.
                    if (!mViewPortHandler.B(x))
                        break;

                    if (!mViewPortHandler.A(x) || !mViewPortHandler.E(y))
                        continue;


                    Entry entry = dataSet.a0(j / 2 + mXBounds.a);

                    if (dataSet.I()) {
                        String valueString = formatter.getPointLabel(entry);
                        // Screen y grows downward, so both added offsets push the label below the
                        // point.
                        drawValue(c, valueString, x, y + (valOffset) + lineEntryHeight, dataSet.k(j / 2));
                    }
                }

                // Paired with the d_2.d call above, after the loop so breaks still reach it.
                n2.d_2.f(iconsOffset);
            }
        }
    }
}
