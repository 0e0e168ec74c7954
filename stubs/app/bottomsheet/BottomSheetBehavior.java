// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetBehavior as the build tool left
// it, with the members it renamed (the real class keeps these private, so the files of this package name this
// one): F state, b fitToContents, d peekHeight, i shape drawable, x fitToContentsOffset and x()
// getExpandedOffset, y halfExpandedOffset, A collapsedOffset and A(int) setStateInternal, C hideable, D
// skipCollapsed and D(View, float) shouldHide, E draggable and E(...) startSettlingAnimation, M parentHeight,
// N viewRef, O nestedScrollingChildRef, R activePointerId, T touchingScrollingChild, v(int) dispatchOnSlide.
package app.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

import app.path.CornerDrawable;

public class BottomSheetBehavior {
    public int F = 4;
    public boolean b = true;
    public int d;
    public CornerDrawable i;
    public int x;
    public int y;
    public int A;
    public boolean C;
    public boolean D;
    public boolean E = true;
    public int M;
    public WeakReference N;
    public WeakReference O;
    public int R;
    public boolean T;

    public int x() {
        return b ? x : 0;
    }

    public void A(int state) {
        F = state;
    }

    public boolean D(View child, float yVelocity) {
        if (D) {
            return true;
        }
        if (child.getTop() < A) {
            return false;
        }
        float newTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - A) / (float) d > 0.5f;
    }

    /** Moves the sheet to top and then takes state; this stand-in has no settling animation. */
    public void E(View child, int state, int top, boolean settleFromViewDragHelper) {
        child.offsetTopAndBottom(top - child.getTop());
        A(state);
    }

    /** Tells the sheet's callbacks of a new top; this stand-in has none. */
    public void v(int top) {
    }
}
