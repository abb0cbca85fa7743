/*
 * Pull-to-refresh layout that gives up a gesture once it moves sideways. It records the down x;
 * once a move drifts beyond the system touch slop, it stops intercepting for the rest of that
 * gesture and leaves the events to its children.
 */
package ru.jalremex.hydrometcenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float prevX;
    private int touchSlop;

    private boolean declined;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Scaled touch slop is in pixels, the same unit as MotionEvent.getX().
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                prevX = event.getX();
                declined = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                float xDiff = Math.abs(eventX - prevX);

                // a horizontal drag past the touch slop is left to the children
                if (declined || xDiff > touchSlop) {
                    // Latching keeps later moves that drift back within the slop from being
                    // intercepted; only the next ACTION_DOWN clears it.
                    declined = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
