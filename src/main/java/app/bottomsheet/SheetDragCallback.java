package app.bottomsheet;

import android.view.View;

import com.bumptech.glide.d_2;

import java.lang.ref.Reference;

import app.draw.DragCallback;

public final class SheetDragCallback extends DragCallback {
    public final BottomSheetBehavior behavior;

    public SheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // app.draw.DragCallback
    public final int clampHorizontal(View view, int i) {
        return view.getLeft();
    }

    @Override // app.draw.DragCallback
    public final int clampVertical(View view, int i) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int x = bottomSheetBehavior.x();
        return d_2.e(i, x, bottomSheetBehavior.C ? bottomSheetBehavior.M : bottomSheetBehavior.A);
    }

    @Override // app.draw.DragCallback
    public final int getVerticalRange() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        return bottomSheetBehavior.C ? bottomSheetBehavior.M : bottomSheetBehavior.A;
    }

    @Override // app.draw.DragCallback
    public final void onDragStateChanged(int i) {
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.E) {
                bottomSheetBehavior.A(1);
            }
        }
    }

    @Override // app.draw.DragCallback
    public final void onPositionChanged(View view, int i, int i2) {
        this.behavior.v(i2);
    }

    // Picks the target state and offset for the released sheet from its position and fling velocity.
    @Override // app.draw.DragCallback
    public final void onReleased(View view, float f, float f2) {
        int i = 6;
        int i2;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (!(f2 < 0.0f)) {
            if (bottomSheetBehavior.C && bottomSheetBehavior.D(view, f2)) {
                if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > 500.0f)) {
                    int top = view.getTop();
                    if (top <= (bottomSheetBehavior.x() + bottomSheetBehavior.M) / 2) {
                        if (bottomSheetBehavior.b) {
                            i2 = bottomSheetBehavior.x;
                            i = 3;
                        } else if (Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.y)) {
                            i2 = bottomSheetBehavior.x();
                            i = 3;
                        } else {
                            i2 = bottomSheetBehavior.y;
                        }
                    } else {
                        i2 = bottomSheetBehavior.M;
                        i = 5;
                    }
                } else {
                    i2 = bottomSheetBehavior.M;
                    i = 5;
                }
            } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                if (bottomSheetBehavior.b) {
                    i2 = bottomSheetBehavior.A;
                    i = 4;
                } else {
                    int top3 = view.getTop();
                    if (Math.abs(top3 - bottomSheetBehavior.y) < Math.abs(top3 - bottomSheetBehavior.A)) {
                        i2 = bottomSheetBehavior.y;
                    } else {
                        i2 = bottomSheetBehavior.A;
                        i = 4;
                    }
                }
            } else {
                int top2 = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top2 - bottomSheetBehavior.x) < Math.abs(top2 - bottomSheetBehavior.A)) {
                        i2 = bottomSheetBehavior.x;
                        i = 3;
                    } else {
                        i2 = bottomSheetBehavior.A;
                        i = 4;
                    }
                } else {
                    int i3 = bottomSheetBehavior.y;
                    if (top2 < i3) {
                        if (top2 < Math.abs(top2 - bottomSheetBehavior.A)) {
                            i2 = bottomSheetBehavior.x();
                            i = 3;
                        } else {
                            i2 = bottomSheetBehavior.y;
                        }
                    } else if (Math.abs(top2 - i3) < Math.abs(top2 - bottomSheetBehavior.A)) {
                        i2 = bottomSheetBehavior.y;
                    } else {
                        i2 = bottomSheetBehavior.A;
                        i = 4;
                    }
                }
            }
        } else if (bottomSheetBehavior.b) {
            i2 = bottomSheetBehavior.x;
            i = 3;
        } else {
            int top = view.getTop();
            i2 = bottomSheetBehavior.y;
            if (top <= i2) {
                i2 = bottomSheetBehavior.x();
                i = 3;
            }
        }
        bottomSheetBehavior.E(view, i, i2, true);
    }

    @Override // app.draw.DragCallback
    public final boolean tryCapture(int i, View view) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int i2 = bottomSheetBehavior.F;
        if (i2 == 1 || bottomSheetBehavior.T) {
            return false;
        }
        if (i2 == 3 && bottomSheetBehavior.R == i) {
            Reference reference = bottomSheetBehavior.O;
            View view2 = reference != null ? (View) reference.get() : null;
            if (view2 != null && view2.canScrollVertically(-1)) {
                return false;
            }
        }
        Reference reference2 = bottomSheetBehavior.N;
        return reference2 != null && reference2.get() == view;
    }
}
