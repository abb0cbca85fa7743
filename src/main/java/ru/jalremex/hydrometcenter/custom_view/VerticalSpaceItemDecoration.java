package ru.jalremex.hydrometcenter.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a gap below every item, and above the first one too.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.o_2 {

    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.a0_2 state) {
        // Only the view for which j0 returns 0 gets a top gap, so every gap in the list is the
        // same height.
        if(parent.j0(view) == 0) {
            outRect.top = verticalSpaceHeight;
        }
        outRect.bottom = verticalSpaceHeight;
    }
}
