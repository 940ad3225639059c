package com.valtabex.qq.puzzlecat.ui.widgets;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A staggered grid for a RecyclerView inside a scrolling page: with wrap_content the RecyclerView
 * measures to all its items (StaggeredGridLayoutManager's auto-measure, on by default).
 */
public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
