/*
 * Adds one-page-per-fling snapping to a linear layout. The PagerSnapHelper is attached when the
 * RecyclerView using this manager enters the window, and detached when it leaves.
 */
package com.galrabex.lib_base.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps to one page per swipe.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();

    public PagerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Passing null removes the helper's listeners from the view, so the next attach can set
        // them up again.
        mSnapHelper.attachToRecyclerView(null);
    }
}
