/*
 * Draws night labels over a horizontal RecyclerView of equal-width columns. nightElementIndex
 * holds adapter positions, and each pair of consecutive entries bounds one span. For every span,
 * onDrawOver inflates a header and lets the StickyHeaderInterface fill it from the span's first
 * position. It then sizes the header with fixLayoutSize and paints it centred over the span, kept
 * inside the list's edges. getItemOffsets reserves no space, so the labels are painted over the
 * items.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.home_tab;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalremex.hydrometcenter.R;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final List<Integer> nightElementIndex;
    private final StickyHeaderInterface mListener;

    public HeaderItemDecoration(List<Integer> nightElementIndex, StickyHeaderInterface listener) {
        this.mListener = listener;
        this.nightElementIndex = nightElementIndex;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        View topChild =  parent.getChildAt(0);

        // A position of -1 means the first child has no adapter position, for example while it is
        // being removed, so no span can be placed this frame.
        if (parent.getChildAdapterPosition(topChild) == -1) {
            return;
        }

        // Span edges come from the first visible child alone and assume every column has its
        // width. For a child at position 5 with left -20 and width 40, position 8 starts at
        // (8-5)*40-20 = 100.
        float stickyChildWidth = topChild.getWidth();                                               //ширина элемента (колонки)
        int offsetElement = -parent.getChildAdapterPosition(topChild);                                //цифра смещения, для вычисления начала и конца ночи


        // With fewer than two entries the loop does not run; the last entry only closes the span
        // before it.
        for (int nightNum = 0; nightNum < nightElementIndex.size() - 1; nightNum++) {

            // A fresh header view is inflated for every span on every draw.
            View itemHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forecast_detailed_header, parent, false);

            mListener.bindHeaderData(itemHeaderView, nightElementIndex.get(nightNum));

            fixLayoutSize(parent, itemHeaderView);

            // Each span is widened by a quarter column on both sides. With the numbers above and
            // an end position of 12, begin is 100-10 = 90 and end is (12-5)*40-20+10 = 270.
            float nightBegin = (nightElementIndex.get(nightNum) + offsetElement) * stickyChildWidth + topChild.getLeft() - stickyChildWidth * 0.25f;
            float nightEnd = (nightElementIndex.get(nightNum + 1) + offsetElement) * stickyChildWidth + topChild.getLeft() + stickyChildWidth * 0.25f;

            // Skips spans narrower than the header; the header's width is known only because
            // fixLayoutSize has laid it out.
            if (Math.max(nightBegin, nightEnd) - Math.min(nightBegin, nightEnd) < itemHeaderView.getWidth()) continue;

            float midNight = (nightBegin + nightEnd) / 2;
            // Centres the header: with 90 and 270 the middle is 180, so a 60-pixel header starts
            // at 150.
            float nightPositionX = midNight - itemHeaderView.getWidth() / 2f;

            if(nightPositionX < stickyChildWidth * 0.25f) nightPositionX = stickyChildWidth * 0.25f;                                                             //если текст выходит за левую границу смещаем текст к граничной линии
            if(nightPositionX > parent.getWidth() - itemHeaderView.getWidth() - stickyChildWidth * 0.25f )
                nightPositionX = parent.getWidth() - itemHeaderView.getWidth() - stickyChildWidth * 0.25f;        //если текст выходит за правую границу смещаем текст к граничной линии


            // These two checks run after the clamping and override it. When the span ends near the
            // left edge, the header sits inside the span just before its end. When the span begins
            // near the right edge, it sits just after its start.
            if (nightEnd < itemHeaderView.getWidth() + stickyChildWidth * 0.75f)
                nightPositionX = nightEnd - itemHeaderView.getWidth() - stickyChildWidth*0.5f;

            if (nightBegin > parent.getWidth() - itemHeaderView.getWidth() - stickyChildWidth * 0.75f)
                nightPositionX = nightBegin + stickyChildWidth*0.5f;


            // restore undoes the translation so the next header is again placed from the canvas
            // origin.
            c.save();
            c.translate(nightPositionX, 0.0F);
            itemHeaderView.draw(c);
            c.restore();
        }

    }



    /**
     * An inflated view that was never attached has no size until it is measured and laid out.
     * Width is fixed to the parent's width minus padding, resolved against the header's own layout
     * params, and height is left unconstrained. Placing it at 0,0 makes getWidth and draw usable.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }


    /**
     * Implemented by the caller to fill a header view for the span that starts at the given
     * adapter position.
     */
    public interface StickyHeaderInterface {

        void bindHeaderData(View header, int headerPosition);
    }
}
