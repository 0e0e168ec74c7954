/*
 * A vertical list layout manager whose scrolling can be switched off at runtime and whose layout
 * pass logs any exception instead of letting it propagate.
 */
package com.pellania.changecolor;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

public final class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Set to false to freeze the list: canScrollVertically then reports false, so vertical scroll
     * gestures are ignored.
     */
    public boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void onLayoutChildren(Recycler recycler, State state) {
        // Layout failures are logged instead of crashing the list.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final boolean canScrollVertically() {
        // Both the flag and the base orientation check must allow scrolling.
        return this.scrollEnabled && super.canScrollVertically();
    }
}
