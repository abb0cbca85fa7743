// Stand-in for MPAndroidChart 3.1.0 MPPointF, written from the project's callers.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /** No pool here: instances are plain objects left to the garbage collector. */
    public static void recycleInstance(MPPointF instance) {
    }
}
