// Stand-in for MPAndroidChart 3.1.0 Highlight, written from the project's callers.
package com.github.mikephil.charting.highlight;

/** A highlighted value; touch is disabled in the app, so none is ever made by the charts. */
public class Highlight {

    private final float mX, mY;
    private final int mDataSetIndex;
    private final int mStackIndex;
    private float mDrawX, mDrawY;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
        mStackIndex = -1;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public int getStackIndex() {
        return mStackIndex;
    }

    public void setDraw(float x, float y) {
        mDrawX = x;
        mDrawY = y;
    }
}
