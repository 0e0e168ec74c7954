/*
 * Animator update listener shared by three targets. Each update reads the animator's current value
 * as a Float and casts target according to type. The animator must produce Floats and the target
 * must match the type it was built with, or a cast throws.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;


import app.fade.FadingViewHolder;
import app.path.CornerDrawable;
import app.path.CornerDrawableState;

// Shared animator update callback; `type` selects what the animated float drives:
// 0 = the bottom sheet's shape drawable, 1 = a view's alpha, otherwise the input layout's T0 helper.
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public SheetAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CornerDrawable drawable = ((BottomSheetBehavior) obj).i;
                // Without a drawable there is nothing to update, and the value is dropped.
                if (drawable != null) {
                    CornerDrawableState state = drawable.state;
                    // The state is only written and invalidated when the fraction actually
                    // changes; dirty is set before invalidateSelf requests the redraw.
                    if (state.fraction != floatValue) {
                        state.fraction = floatValue;
                        drawable.dirty = true;
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((FadingViewHolder) obj).view.setAlpha(floatValue2);
                return;
            default:
                ((TextInputLayout) obj).T0.i(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
