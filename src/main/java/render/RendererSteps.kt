package render

import android.content.Context
import android.net.Uri
import app.ads.ImageFiles
import app.blur.BlurRenderer
import app.blur.DrawBitmapToCanvasStep
import app.blur.ExportFrameStep
import app.blur.LoadDynamicMask
import com.pellania.changecolor.vac.RenderView
import java.io.File

// The renderer's file and canvas steps under the names their Kotlin callers use; each runs its step
// class of app.blur in the caller's dispatcher.

/** Saves the baked photo to currProj/framebuffer.png (ExportFrameStep). */
fun BlurRenderer.exportFrameStep(context: Context): Uri? =
    ExportFrameStep(context, this, null).invokeSuspend(Unit) as Uri?

/** Draws currProj/dyn_mask.png, when there is one, as the mask (LoadDynamicMask). */
fun BlurRenderer.loadDynamicMask(context: Context) {
    LoadDynamicMask(context, this, null).invokeSuspend(Unit)
}

/** Copies the mask onto the shadow canvas (DrawBitmapToCanvasStep). */
fun BlurRenderer.drawBitmapToCanvasStep() {
    DrawBitmapToCanvasStep(this, null).invokeSuspend(Unit)
}

/** Saves the mask being drawn to currProj/dyn_mask.png, which [loadDynamicMask] reads back. */
fun BlurRenderer.refreshRenderer(context: Context) {
    val mask = maskBitmap ?: return
    val file = File(ImageFiles.getProjectDir(context), "dyn_mask.png")
    synchronized(RenderView.drawLock) {
        ImageFiles.saveBitmap(context, file, null, mask, false, 100)
    }
}
