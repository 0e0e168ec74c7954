/*
 * Loads a project into the view model inside viewModelScope. It decodes the photo into the shared
 * loadedBitmap and overlays the saved framebuffer.png. It then builds a BlurRenderer and derives
 * the view scale. When forceReload is set, it reloads the mask on IO, redraws on Default and
 * reapplies the pen tint. The composite is drawn under RenderView.drawLock, and the returned Job
 * lets callers wait for or cancel the load.
 */
package app.ads

import androidx.lifecycle.viewModelScope
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.vac.RenderView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.blur.BlurRenderer
import render.drawBitmapToCanvasStep
import render.loadDynamicMask

fun ProjectViewModel.loadFramebuffer(activity: MainActivity, forceReload: Boolean, doRender: Boolean): Job {
    return viewModelScope.launch {
        // If there is no photo, the coroutine ends and loadedBitmap keeps its old value.
        val photo = ImageFiles.findPhotoFile(getApplication()) ?: return@launch
        ProjectViewModel.loadedBitmap = ProjectViewModel.decodeSampled(this@loadFramebuffer, photo.absolutePath)
        val projectDir = ImageFiles.getProjectDir(getApplication())
        val frameFile = File(projectDir, "framebuffer.png")
        val bitmap = ImageFiles.decodeSampledBitmap(1, frameFile.absolutePath)
        // If either decode fails, the shared loadedBitmap is released and nulled, so no
        // half-loaded image remains.
        if (bitmap == null || ProjectViewModel.loadedBitmap == null) {
            ProjectViewModel.loadedBitmap?.release()
            ProjectViewModel.loadedBitmap = null
            return@launch
        }
        ProjectViewModel.loadedBitmap!!.setBitmap(bitmap, null)
        // The decoded frame is recycled right after setBitmap, so it must not be touched after
        // this line.
        bitmap.recycle()
        canvasBounds.set(0f, 0f, ProjectViewModel.loadedBitmap!!.getWidth().toFloat(), ProjectViewModel.loadedBitmap!!.getHeight().toFloat())
        renderer = BlurRenderer(activity, ProjectViewModel.loadedBitmap!!)
        // For example, a dirtyRect 1080 wide over a 2160-wide canvas gives a scale of 0.5.
        scale = dirtyRect.width() / canvasBounds.width()
        if (forceReload) {
            val maskRenderer = renderer!!
            withContext(Dispatchers.IO) {
                maskRenderer.loadDynamicMask(activity)
            }
            val stepRenderer = renderer!!
            withContext(Dispatchers.Default) {
                stepRenderer.drawBitmapToCanvasStep()
            }
            applyTint(MainActivity.penColor, null)
        }
        // Holding drawLock keeps compositing from overlapping any other code that takes the same
        // lock.
        synchronized(RenderView.drawLock) {
            renderer!!.drawComposite(doRender)
        }
    }
}
