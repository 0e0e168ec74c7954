/*
 * Moves the main fragment's editing from the current tile to a target mask config. It masks the
 * current tile's region off the main thread, reprocesses the other tiles against that region,
 * draws the shadow layer and copies to the buffer. It then applies the target's tint and arms a
 * 250 ms renderer animation whose pending task later reveals the target mask.
 */
package app.ui.actions

import app.blur.DrawBitmapToBufferStep
import app.blur.MaskConfig
import app.blur.MaskRegionStep
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransitionContinuation(private val target: MaskConfig, private val fragment: MainFragment) {

    suspend operator fun invoke() {
        val activity = fragment.mainActivity()
        MainActivity.showPleaseWait(activity)
        val config = activity.viewModel.currentTile!!
        val regionRenderer = activity.viewModel.renderer!!
        withContext(Dispatchers.Default) { MaskRegionStep(regionRenderer, config.maskBounds, null).invokeSuspend(Unit) }
        // With a single tile there is nothing else to reprocess; otherwise every tile except the
        // current one is passed with the current bounds.
        if (activity.viewModel.tiles.size > 1) {
            val toBlur = ArrayList<MaskConfig>()
            for (t in activity.viewModel.tiles) {
                if (t != activity.viewModel.currentTile) {
                    toBlur.add(t)
                }
            }
            fragment.processRegions(toBlur, config.maskBounds, false)
        }
        val renderer2 = activity.viewModel.renderer!!
        renderer2.drawShadowLayer(config)
        val bufferRenderer = activity.viewModel.renderer!!
        withContext(Dispatchers.Default) { DrawBitmapToBufferStep(bufferRenderer, null).invokeSuspend(Unit) }
        // The target's maskWidth serves as both the pen colour and the applied tint.
        MainActivity.penColor = target.maskWidth
        activity.viewModel.applyTint(target.maskWidth, null)
        val renderer = activity.viewModel.renderer!!
        renderer.clipRect.set(config.maskBounds)
        // The timing fields are reset together, so the next frame starts at elapsed 0 of a 250 ms
        // run clipped to the tile bounds.
        renderer.durationTime = 250
        renderer.startTime = System.currentTimeMillis()
        renderer.alpha = config.maskHeight
        renderer.elapsedTime = 0
        // Action code 0 makes this task run the mask reveal for target when invoked.
        renderer.pendingTask = FragmentActionRunnable(fragment, 0, target)
        renderer.drawFrame()
        fragment.invalidateRenderView()
    }
}
