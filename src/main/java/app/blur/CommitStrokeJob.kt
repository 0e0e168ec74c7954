package app.blur

import history.StrokeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommitStrokeJob(private val host: DrawingController, private val stroke: StrokeHolder) {

    suspend fun run() {
        var renderer = host.activity.viewModel.renderer!!
        val path = stroke.path
        val shadow = renderer.shadowCanvas!!

        // Walk the finished path onto the shadow canvas off the main thread.
        withContext(Dispatchers.Default) { DrawStrokePathStep(path, renderer, shadow, null).invokeSuspend(Unit) }

        // Draw the finished path into the source canvas.
        renderer = host.activity.viewModel.renderer!!
        renderer.drawBlurredPath(stroke.path, host.fragment.isSelectingArea)
        host.activity.hidePleaseWait()
    }
}
