/*
 * Update listener that sets a view's height to the animated fraction of targetHeight on every
 * frame. Modes 0 and 1 change only the height, and any other mode also sets alpha to the same
 * fraction.
 */
package app.ads

import android.animation.ValueAnimator
import android.view.View

class HeightAnimator(
    private val view: View,
    private val targetHeight: Int,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // For example, targetHeight 200 at value 0.25 gives a height of 50.
        when (mode) {
            0 -> {
                view.layoutParams.height = (value * targetHeight).toInt()
                view.requestLayout()
            }
            1 -> {
                view.layoutParams.height = (value * targetHeight).toInt()
                view.requestLayout()
            }
            else -> {
                view.alpha = value
                view.layoutParams.height = (targetHeight * value).toInt()
                view.requestLayout()
            }
        }
    }
}
