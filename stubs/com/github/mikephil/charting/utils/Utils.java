// Stand-in for MPAndroidChart 3.1.0 Utils, written from the project's callers.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class Utils {

    private static float sDensity = 0f;

    /** Charts call this on creation so that dp values use the display's density. */
    public static void init(Context context) {
        sDensity = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        float density = sDensity > 0f ? sDensity : Resources.getSystem().getDisplayMetrics().density;
        return dp * density;
    }

    /** Height in pixels of the text's bounds in this paint. */
    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }
}
