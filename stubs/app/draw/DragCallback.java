// Stand-in for androidx.customview's ViewDragHelper.Callback as the build tool left it, with its own argument
// lists; each real callback hands over to the matching one here.
package app.draw;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Unlike the library's callbacks, each override here drops dx and dy, and getViewVerticalDragRange
 * drops the child, so subclasses never see a drag's step.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    public abstract boolean tryCapture(int pointerId, View child);

    public abstract int clampHorizontal(View child, int left);

    public abstract int clampVertical(View child, int top);

    public abstract int getVerticalRange();

    public abstract void onPositionChanged(View child, int left, int top);

    public abstract void onReleased(View child, float xVelocity, float yVelocity);

    public abstract void onDragStateChanged(int state);

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return tryCapture(pointerId, child);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampHorizontal(child, left);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return clampVertical(child, top);
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return getVerticalRange();
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onPositionChanged(changedView, left, top);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        onReleased(releasedChild, xvel, yvel);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        onDragStateChanged(state);
    }
}
