/*
 * Bundles one of several fragment actions into a callable object, chosen by an integer code fixed
 * at construction. The payload and context hold the objects that action needs and are cast back on
 * use. invoke launches intent handling for code 1 and otherwise delegates to runAction. The other
 * actions cover mask reveal, showing the stains picker, and deleting gallery images.
 */
package app.ui.actions

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.ads.GalleryImage
import app.ads.HeightAnimator
import app.blur.MaskConfig
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment
import com.pellania.changecolor.ui.fragments.MyImagesFragment
import kotlinx.coroutines.launch
import kotlin.math.min

class FragmentActionRunnable : () -> Any {
    // Selects what runs: 0 mask reveal, 1 intent handling, 2 stains picker, otherwise gallery deletion.
    val action: Int
    /**
     * Holds the intent, mask config, picker adapter or images fragment, depending on action.
     */
    val context: Any?
    val payload: Any?

    constructor(adapter: StainsPickerAdapter, fragment: MainFragment) {
        action = 2
        payload = fragment
        context = adapter
    }

    /**
     * Callers must pair payload and context with the types the chosen action casts them to, or
     * invoke throws ClassCastException.
     */
    constructor(payload: Any?, action: Int, context: Any?) {
        this.action = action
        this.payload = payload
        this.context = context
    }

    /**
     * Only action 1 returns the launched Job; every other action runs synchronously and returns
     * Unit.
     */
    override fun invoke(): Any {
        if (action == 1) {
            val owner = payload as MainFragment
            return owner.lifecycleScope.launch { owner.handleIntentCoroutine(context as Intent) }
        }
        runAction()
        return Unit
    }

    /**
     * Code 1 has no branch here, so calling runAction directly with code 1 reaches gallery
     * deletion.
     */
    fun runAction() {
        when (action) {
            0 -> runMaskReveal()
            2 -> runApplyStainsPicker()
            else -> deleteGalleryImages()
        }
    }

    /**
     * The view is invalidated first, then the render coroutine is launched in the fragment's
     * lifecycle scope with the mask config from context.
     */
    private fun runMaskReveal() {
        val me = payload as MainFragment
        me.invalidateRenderView()
        me.lifecycleScope.launch { MainFragmentRenderCoroutine(context as MaskConfig, me, null).invokeSuspend(Unit) }
    }

    /**
     * Runs only when the passed adapter has items.
     */
    private fun runApplyStainsPicker() {
        val adapter = context as StainsPickerAdapter
        if (adapter.differ.currentList.size > 0) {
            val owner = payload as MainFragment
            if (owner.binding!!.rvStainsPicker.adapter is StainsPickerAdapter) {
                val current = owner.binding!!.rvStainsPicker.adapter as StainsPickerAdapter
                // The width comes from the adapter attached to the RecyclerView. For example, 5
                // items at thumbHeight 120 gives 600, which stays under a 1080 screen width, while
                // 12 items give 1440, which is capped to 1080.
                val targetHeight =
                    min(current.differ.currentList.size * current.thumbHeight, MainActivity.screenWidth)
                val layoutParams = owner.binding!!.rvStainsPicker.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = targetHeight
                    layoutParams.height = current.thumbWidth
                }
            }
            val alphaTarget = (owner.binding!!.rvStainsPicker.adapter as StainsPickerAdapter).thumbWidth
            val view = owner.binding!!.rvStainsPicker
            view.isEnabled = true
            // The animator runs from 0 to 1 over 200 ms and drives HeightAnimator toward
            // thumbWidth; the view is made visible right after start.
            val anim = ValueAnimator.ofFloat(0f, 1f)
            anim.addUpdateListener(HeightAnimator(view, alphaTarget, 2))
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.duration = 200
            anim.start()
            view.visibility = View.VISIBLE
            owner.updateMenuItems()
        }
    }

    /**
     * An empty list sends no request; otherwise every image is mapped to its media URI and deleted
     * in one request.
     */
    private fun deleteGalleryImages() {
        val urisToDelete = payload as List<GalleryImage>
        if (urisToDelete.isNotEmpty()) {
            (context as MyImagesFragment).viewModel.requestDelete(urisToDelete.map { it.getMediaUri() })
        }
    }
}
