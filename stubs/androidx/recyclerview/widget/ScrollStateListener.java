package androidx.recyclerview.widget;

import com.pellania.changecolor.ui.fragments.MyImagesFragment;
import com.pellania.changecolor.ui.fragments.MyProjectsFragment;

/**
 * Stand-in for the app's scroll listener that a build tool merged into the library's package:
 * it tells its list screen whether the list is still scrolling (kind 1 My images, kind 2 My
 * projects), so that a search or back waits for the scroll to stop.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public ScrollStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        if (kind == 1) ((MyImagesFragment) owner).scrollPending = scrolling;
        else ((MyProjectsFragment) owner).setNeedsRefresh(scrolling);
    }
}
