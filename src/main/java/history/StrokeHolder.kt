package history

import android.graphics.Bitmap
import app.blur.DrawStrokePathStep
import app.blur.StrokePath
import com.google.android.gms.internal.ads.BrushBlur
import com.pellania.changecolor.MainActivity
import kotlin.math.ceil
import kotlin.math.floor

/**
 * A brush or rubber stroke in the history. It is made when the stroke ends, before CommitStrokeJob puts
 * the stroke on the shadow canvas, so it keeps the committed mask under the stroke as it was before:
 * undo puts that back, redo draws the stroke again.
 */
class StrokeHolder(activity: MainActivity, @JvmField val path: StrokePath) : HistoryEntry(activity) {
    private var before: Bitmap? = null

    init {
        val reach = path.width / 2f + BrushBlur.radius(path.width, path.blur)
        val b = path.bounds
        area.set(floor(b.left - reach).toInt(), floor(b.top - reach).toInt(), ceil(b.right + reach).toInt(), ceil(b.bottom + reach).toInt())
        before = snapshot(activity.viewModel.renderer?.shadowBitmap, area)
    }

    override fun undo() {
        val renderer = activity.viewModel.renderer ?: return
        restore(renderer, before, area)
        refresh(renderer, area)
    }

    override fun redo() {
        val renderer = activity.viewModel.renderer ?: return
        renderer.maskCanvas?.let { DrawStrokePathStep(path, renderer, it, null).invokeSuspend(Unit) }
        renderer.shadowCanvas?.let { DrawStrokePathStep(path, renderer, it, null).invokeSuspend(Unit) }
        refresh(renderer, area)
    }

    override fun cancel() {
        before?.recycle()
        before = null
    }
}
