/*
 * Stores an already-inflated root layout and two of its child views, so callers reach them through
 * fields instead of repeated lookups; the constructor only keeps what it is given.
 */
package app.init;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Binding of fragment_my_images: its root and the views that MyImagesFragment reads.
public final class ImagesFragmentBinding {
    public final FrameLayout rootView;
    public final TextView noImagesMessage;
    public final RecyclerView recyclerView;

    public ImagesFragmentBinding(FrameLayout rootView, TextView noImagesMessage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noImagesMessage = noImagesMessage;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same object as rootView.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
