/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package com.dalrelix.wallpaper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private int spacing;

    public SpacingItemDecoration( int spacing )
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state )
    {
        // Neighbouring items each add their own offset, so the gap between two items is twice
        // spacing: 8 gives 16 between items but 8 at the outer edges.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
