package app.blur

import app.ads.ProjectViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Draws a single point of the current stroke: the point step runs on
 * Dispatchers.Default, then the affected area is repainted and the point
 * is appended to the current path.
 */
class AddPointJob(private val host: DrawingController, private val pointX: Int, private val pointY: Int) {

    suspend fun run() {
        var renderer = host.activity.viewModel.renderer!!
        val x = pointX
        val y = pointY
        val erasing = host.fragment.vm.colorState == 1
        var strokeWidth = host.strokeWidth
        withContext(Dispatchers.Default) { DrawPointStep(renderer, strokeWidth, x, y, erasing, null).invokeSuspend(Unit) }

        renderer = host.activity.viewModel.renderer!!
        strokeWidth = host.strokeWidth
        val selectingArea = host.fragment.isSelectingArea

        // Paint the point to source and update preview.
        renderer.setBlurRadius(strokeWidth, ProjectViewModel.minZoom)
        val radius = renderer.blurRadius + strokeWidth / 2f
        renderer.clipBounds.set(pointX - radius, pointY - radius, pointX + radius, pointY + radius)
        renderer.sourceCanvas.apply {
            save()
            clipRect(renderer.clipBounds)
            renderer.drawComposite(selectingArea)
            restore()
        }
        host.renderView.invalidate()

        host.strokeStarted = false

        // Record the point in the path and grow its bounds.
        val p = host.currentPath!!
        var segs = p.segments
        segs.add(pointX.toFloat()); segs.add(pointY.toFloat())
        p.bounds.let { b ->
            if (pointX < b.left) b.left = pointX.toFloat()
            if (pointX > b.right) b.right = pointX.toFloat()
            if (pointY < b.top) b.top = pointY.toFloat()
            if (pointY > b.bottom) b.bottom = pointY.toFloat()
        }

        // Run a point that was queued while this one was drawing, or
        // finish the stroke if that was queued instead.
        if (host.moveDeferred) {
            host.moveDeferred = false
            val nextX = host.startPoint.x
            val nextY = host.startPoint.y
            host.strokeStarted = true
            host.fragment.lifecycleScope.launch { AddPointJob(host, nextX, nextY).run() }
        } else if (host.finishQueued) {
            host.finishQueued = false
            host.commitStroke()
            host.activity.hidePleaseWait()
        }
    }
}
