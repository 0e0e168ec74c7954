package drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.blur.BlurRenderer
import app.blur.MaskConfig
import com.pellania.changecolor.vac.RenderView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bakes [stains] again into the photo's baked bitmap inside [rect] (photo pixels): each one's colour is
 * tinted in the work bitmap and laid through its mask at its opacity.
 */
class RegionFillTask(private val layer: BlurRenderer, private val stains: List<*>, private val rect: Rect) {

    suspend operator fun invoke() {
        val viewModel = layer.activity.viewModel
        for (stain in stains) {
            stain as MaskConfig
            val area = Rect(stain.maskBounds)
            if (!area.intersect(rect)) continue
            val mask = layer.loadBitmap(stain) ?: continue
            viewModel.applyTint(stain.maskWidth, area)
            withContext(Dispatchers.Default) {
                synchronized(RenderView.drawLock) {
                    val canvas = Canvas(layer.layers.bitmap)
                    canvas.clipRect(area)
                    val layerPaint = Paint(Paint.FILTER_BITMAP_FLAG)
                    layerPaint.alpha = stain.maskHeight
                    val count = canvas.saveLayer(null, layerPaint)
                    canvas.drawBitmap(layer.layers.workBitmap, 0f, 0f, null)
                    canvas.drawBitmap(mask, BlurRenderer.partOf(mask, stain.maskBounds), stain.maskBounds, BlurRenderer.dstOutPaint())
                    canvas.restoreToCount(count)
                }
            }
            mask.recycle()
        }
        // The work bitmap now holds pieces of several tints: the next tint must be computed anew.
        viewModel.tintState?.mode = 0
    }
}
