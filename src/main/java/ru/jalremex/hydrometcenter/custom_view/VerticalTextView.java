/*
 * Shows its text rotated a quarter turn counter-clockwise, so it reads bottom to top. `onMeasure`
 * measures the text as usual and then swaps width and height. `onDraw` rotates the canvas and
 * draws the text into that swapped space.
 */
package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    private final Rect _bounds = new Rect();
    /**
     * `_height` holds the measured width and `_width` the measured height, both set by `onMeasure`
     * before drawing.
     */
    private int _height, _width;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String text() {
        return super.getText().toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the bottom-right corner; after the -90° turn, x grows upward and y
        // grows to the right.
        canvas.translate(_width, _height);
        canvas.rotate(-90);

        Paint textPaint = getPaint();
        textPaint.setColor(getTextColors().getDefaultColor());

        String text = text();
        textPaint.getTextBounds(text, 0, text.length(), this._bounds);

        // A negative y places the baseline left of the right edge. For a view 60 px wide and text
        // 20 px tall, y = -20.
        canvas.drawText(text, this.getCompoundPaddingLeft(), (this._bounds.height() - this._width) / 2, textPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Swaps the sizes, so text measured 200×40 is reported as a 40×200 view.
        this._height = getMeasuredWidth();
        this._width = getMeasuredHeight();

        setMeasuredDimension(_width, _height);
    }

}
