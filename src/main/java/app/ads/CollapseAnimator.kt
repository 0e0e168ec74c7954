/*
 * Scales a view's alpha and height by the animated fraction on each frame, so an animation running
 * toward zero collapses the view.
 */
package app.ads

import android.animation.ValueAnimator
import android.view.View

class CollapseAnimator(
    private val view: View,
    private val targetHeight: Int,
    private val endAction: (() -> Unit)?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.alpha = value
        view.layoutParams.height = (targetHeight * value).toInt()
        view.requestLayout()
        // Hiding the view and the callback both happen only on a frame whose value is exactly 0f,
        // such as the last frame of an animation that ends at 0.
        if (value == 0.0f) {
            view.visibility = View.GONE
            endAction?.invoke()
        }
    }
}
