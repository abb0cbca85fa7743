// Stand-in for android-maps-utils' IconGenerator: the icon is the background drawn at its own size.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class IconGenerator {
    /** Side in px for a background without its own size. */
    private static final int DEFAULT_SIZE = 32;

    private Drawable background;

    public IconGenerator(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Bitmap makeIcon() {
        int width = background != null && background.getIntrinsicWidth() > 0 ? background.getIntrinsicWidth() : DEFAULT_SIZE;
        int height = background != null && background.getIntrinsicHeight() > 0 ? background.getIntrinsicHeight() : DEFAULT_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
