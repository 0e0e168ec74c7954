/*
 * Drag callback that lets the view held by BottomSheetBehavior move only vertically, between x()
 * and either M (when C is set) or A. Capture is refused while F is 1 or T is set, and position
 * changes are forwarded to v. On release, a target offset and state are chosen from the velocity
 * and position and passed to E.
 */
package app.bottomsheet;

import android.view.View;

import androidx.core.math.MathUtils;

import java.lang.ref.Reference;

import app.draw.DragCallback;

public final class SheetDragCallback extends DragCallback {
    public final BottomSheetBehavior behavior;

    public SheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // app.draw.DragCallback
    public final int clampHorizontal(View view, int left) {
        // Returning the current left keeps the sheet from moving sideways.
        return view.getLeft();
    }

    @Override // app.draw.DragCallback
    public final int clampVertical(View view, int top) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int x = bottomSheetBehavior.x();
        // Example: with x() at 100, C unset and A at 800, a drag to 50 is held at 100 and a drag
        // to 900 is held at 800.
        return MathUtils.clamp(top, x, bottomSheetBehavior.C ? bottomSheetBehavior.M : bottomSheetBehavior.A);
    }

    @Override // app.draw.DragCallback
    public final int getVerticalRange() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // Uses the same bound that clampVertical uses as its maximum.
        return bottomSheetBehavior.C ? bottomSheetBehavior.M : bottomSheetBehavior.A;
    }

    @Override // app.draw.DragCallback
    public final void onDragStateChanged(int state) {
        // Drag state 1 triggers A(1) only while E is set.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.E) {
                bottomSheetBehavior.A(1);
            }
        }
    }

    @Override // app.draw.DragCallback
    public final void onPositionChanged(View view, int left, int top) {
        this.behavior.v(top);
    }

    // Picks the target state and offset for the released sheet from its position and fling velocity.
    @Override // app.draw.DragCallback
    public final void onReleased(View view, float xVelocity, float yVelocity) {
        // State 6 is kept by every branch below that picks y as the offset; the other branches
        // overwrite it with 3, 4 or 5.
        int targetState = 6;
        int targetTop;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // A negative yVelocity (an upward fling on screen) goes straight to the last branch, while
        // zero and downward speeds are handled here.
        if (!(yVelocity < 0.0f)) {
            if (bottomSheetBehavior.C && bottomSheetBehavior.D(view, yVelocity)) {
                // Unless the fling is mostly vertical and faster than 500 downward, the position
                // decides. A top no greater than the midpoint of x() and M goes to x when b is
                // set, or otherwise to the nearer of x() and y; a lower top goes to M with state
                // 5. Example: x() 100 and M 1900 give a midpoint of 1000.
                if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > 500.0f)) {
                    int top = view.getTop();
                    if (top <= (bottomSheetBehavior.x() + bottomSheetBehavior.M) / 2) {
                        if (bottomSheetBehavior.b) {
                            targetTop = bottomSheetBehavior.x;
                            targetState = 3;
                        } else if (Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.y)) {
                            targetTop = bottomSheetBehavior.x();
                            targetState = 3;
                        } else {
                            targetTop = bottomSheetBehavior.y;
                        }
                    } else {
                        targetTop = bottomSheetBehavior.M;
                        targetState = 5;
                    }
                } else {
                    targetTop = bottomSheetBehavior.M;
                    targetState = 5;
                }
            } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                if (bottomSheetBehavior.b) {
                    targetTop = bottomSheetBehavior.A;
                    targetState = 4;
                } else {
                    int top3 = view.getTop();
                    if (Math.abs(top3 - bottomSheetBehavior.y) < Math.abs(top3 - bottomSheetBehavior.A)) {
                        targetTop = bottomSheetBehavior.y;
                    } else {
                        targetTop = bottomSheetBehavior.A;
                        targetState = 4;
                    }
                }
            } else {
                // With no vertical speed, or a mostly horizontal one, the resting offset is picked
                // from the current top alone.
                int top2 = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top2 - bottomSheetBehavior.x) < Math.abs(top2 - bottomSheetBehavior.A)) {
                        targetTop = bottomSheetBehavior.x;
                        targetState = 3;
                    } else {
                        targetTop = bottomSheetBehavior.A;
                        targetState = 4;
                    }
                } else {
                    int halfExpandedOffset = bottomSheetBehavior.y;
                    if (top2 < halfExpandedOffset) {
                        if (top2 < Math.abs(top2 - bottomSheetBehavior.A)) {
                            targetTop = bottomSheetBehavior.x();
                            targetState = 3;
                        } else {
                            targetTop = bottomSheetBehavior.y;
                        }
                    } else if (Math.abs(top2 - halfExpandedOffset) < Math.abs(top2 - bottomSheetBehavior.A)) {
                        targetTop = bottomSheetBehavior.y;
                    } else {
                        targetTop = bottomSheetBehavior.A;
                        targetState = 4;
                    }
                }
            }
        } else if (bottomSheetBehavior.b) {
            targetTop = bottomSheetBehavior.x;
            targetState = 3;
        } else {
            int top = view.getTop();
            targetTop = bottomSheetBehavior.y;
            if (top <= targetTop) {
                targetTop = bottomSheetBehavior.x();
                targetState = 3;
            }
        }
        bottomSheetBehavior.E(view, targetState, targetTop, true);
    }

    @Override // app.draw.DragCallback
    public final boolean tryCapture(int pointerId, View view) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int state = bottomSheetBehavior.F;
        if (state == 1 || bottomSheetBehavior.T) {
            return false;
        }
        // In state 3, a touch by pointer R is refused while the view held in O can still scroll up
        // (canScrollVertically(-1)), leaving that gesture to the scrolling view.
        if (state == 3 && bottomSheetBehavior.R == pointerId) {
            Reference reference = bottomSheetBehavior.O;
            View view2 = reference != null ? (View) reference.get() : null;
            if (view2 != null && view2.canScrollVertically(-1)) {
                return false;
            }
        }
        // Otherwise only the view referenced by N can be captured; a null or cleared reference
        // refuses every view.
        Reference reference2 = bottomSheetBehavior.N;
        return reference2 != null && reference2.get() == view;
    }
}
