/*
 * Holds the editing state for one image project: the renderer, mask tiles, undo and redo stacks,
 * canvas rectangles and tint state. Its companion holds flags and bitmaps shared by every user of
 * the class. applyTint needs loadedBitmap to be set and builds tintState lazily before it runs a
 * tint step. refreshCurrentTile and removeOverlapping keep the tiles list and the mask files on
 * disk in step. release tears all of this down.
 */
package app.ads

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.blur.BlurRenderer
import app.blur.MaskConfig
import app.blur.RenderScriptState
import app.blur.TintStep
import app.data.ProjectEntity
import app.image.ImageLayers
import com.pellania.changecolor.MainActivity
import history.HistoryEntry
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var renderer: BlurRenderer? = null
    @JvmField
    var currentTile: MaskConfig? = null
    @JvmField
    var hasDirtyState = false
    val progress = MutableLiveData(0)
    // The history: undo stack and redo stack.
    @JvmField
    val undoStack = ArrayList<HistoryEntry>()
    @JvmField
    val redoStack = ArrayList<HistoryEntry>()
    @JvmField
    var isTouched = false
    @JvmField
    val tiles: ArrayList<MaskConfig> = ArrayList()
    
    @JvmField
    val canvasBounds = RectF(0f, 0f, 100f, 100f)
    @JvmField
    val dirtyRect = RectF()
    
    @JvmField
    var tintState: RenderScriptState? = null
    @JvmField
    var isDragging = false
    @JvmField
    var scale = 1f
    @JvmField
    var isEnabled = true
    var currentProject: ProjectEntity? = null
    var currentFolder: String? = null
    @JvmField var alphaUntouched = false

    companion object {
        @JvmStatic
        fun decodeSampled(viewModel: ProjectViewModel, path: String): ImageLayers? {
            // Any previously loaded image is released first, and loadedBitmap stays null after
            // this call. The caller receives the new layers only as the return value.
            loadedBitmap?.release()
            loadedBitmap = null
            val info = ImageFiles.readImageInfo(path)
            val screenSize = if (MainActivity.screenWidth > MainActivity.screenHeight) MainActivity.screenWidth else MainActivity.screenHeight
            // Clamps the screen's longer side: above 1800 gives 1800, below 800 gives 800, 800 to
            // 1023 gives 1024, and anything else stays as it is.
            val targetSize = if (screenSize > 1800) 1800 else if (screenSize < 800) 800 else if (screenSize < 1024) 1024 else screenSize
            val max = if (info.width > info.height) info.width else info.height
            // Pick the power-of-two sample size whose result lies closest to the target size
            var sample = 1
            var toCheck = max
            // Doubles the sample until the image's long side divided by the sample is at most the
            // target.
            while (toCheck > targetSize) {
                sample *= 2
                toCheck = max / sample
            }
            // Steps back one power of two if the previous size lies nearer the target. For
            // example, with max 3000 and target 1080, sample 4 gives 750 (diff 330) and sample 2
            // gives 1500 (diff 420), so 4 is kept.
            if (sample > 1) {
                val diff = abs(toCheck - targetSize)
                if (abs(max / (sample / 2) - targetSize) < diff) sample /= 2
            }
            val bitmap = ImageFiles.decodeSampledBitmap(sample, path)
            return if (bitmap != null) ImageLayers(path, bitmap, info.mimeType, sample) else null
        }

        @JvmField
        var isRendering = false
        @JvmField
        var isSaving = false
        @JvmField
        var isExporting = false
        @JvmField
        var canUndo = true
        @JvmField
        var canRedo = true
        
        @JvmStatic
        fun cancelAll(tasks: ArrayList<HistoryEntry>) {
            // Cancels every entry, then empties the list so that none of them can be replayed
            // later.
            for (task in tasks) task.cancel()
            tasks.clear()
        }
        @JvmField var loadedBitmap: ImageLayers? = null
        @JvmField
        var minZoom: Float = 0.5f
        @JvmField
        var maxZoom: Float = 2.0f
        @JvmField var previewHolder: SubjectBitmap? = null
        @JvmField var previewBitmap: Bitmap? = null
        @JvmField var isReady: Boolean = false
        @JvmField var selectedFiles: MutableList<*>? = null
    }
    
    suspend fun applyTint(color: Int, roi: Rect?) {
        // Does nothing without a loaded image. The tint state is built once on the Default
        // dispatcher and reused on later calls.
        if (loadedBitmap == null) return
        if (tintState == null) withContext(Dispatchers.Default) { InitAdsAction(this@ProjectViewModel, null).invokeSuspend(Unit) }
        val state = tintState!!
        if (roi != null) state.setBounds(roi.left, roi.top, roi.right, roi.bottom) 
        else state.setBounds(0, 0, loadedBitmap!!.getWidth(), loadedBitmap!!.getHeight())
        state.mode = color
        // Alpha maps linearly to a tolerance from -30 to 30. Alpha 255 gives 30, alpha 128 gives
        // about 0.1, and alpha 0 gives -30.
        val percent = (Color.alpha(color).toFloat() / 255f)
        val brightness = percent * 60
        val tolerance = brightness - 30
        withContext(Dispatchers.Default) { TintStep(state, tolerance, color, null).invokeSuspend(Unit) }
    }

    suspend fun refreshCurrentTile() {
        val newTile = renderer!!.saveShadowFile(MainActivity.penColor, MainActivity.penAlpha, currentProject?.id ?: 0, true)
        val old = currentTile
        // A new mask replaces the old tile's file and fields in place, so the tile keeps its
        // position in tiles. When there is no old tile, the new one is added.
        if (newTile != null) {
            if (old != null) {
                java.io.File(old.maskPath).delete()
                old.maskX = newTile.maskX
                old.maskY = newTile.maskY
                old.maskWidth = newTile.maskWidth
                old.maskHeight = newTile.maskHeight
                old.maskPath = newTile.maskPath
                old.maskBounds.set(newTile.maskBounds)
            } else {
                currentTile = newTile
                tiles.add(newTile)
            }
        } else if (old != null) {
            tiles.remove(old)
            java.io.File(old.maskPath).delete()
            currentTile = null
        } else {
            currentTile = null
        }
    }

    suspend fun removeOverlapping(tile: MaskConfig) {
        val overlapping = ArrayList<MaskConfig>()
        val bounds = tile.maskBounds
        // Every other tile whose bounds intersect this one is carved by applyShadowToFile. Tiles
        // where that call returns false are collected and removed only after the loop, because
        // removing them while iterating over tiles would throw.
        for (t in tiles) {
            if (t == tile) continue
            val tBounds = t.maskBounds
            if (tBounds.intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)) {
                val carveSuccess = renderer!!.applyShadowToFile(getApplication(), t, tile)
                if (!carveSuccess) overlapping.add(t)
            }
        }
        for (t in overlapping) {
            java.io.File(t.maskPath).delete()
            tiles.remove(t)
        }
    }

    fun release(clearCurrent: Boolean) {
        // Recycles the renderer's bitmaps and nulls the optional ones before the renderer itself
        // is dropped.
        renderer?.let { r ->
            r.sourceBitmap.recycle()
            r.maskBitmap?.recycle()
            r.shadowBitmap?.recycle()
            r.maskCopy?.recycle()
            r.maskBitmap = null
            r.shadowBitmap = null
            r.maskCopy = null
        }
        renderer = null
        tintState?.let { if (it.ready) it.release() }
        tintState = null
        canvasBounds.setEmpty()
        dirtyRect.setEmpty()
        cancelAll(undoStack)
        cancelAll(redoStack)
        currentFolder = null
        isSaving = false
        isExporting = false
        loadedBitmap?.release()
        loadedBitmap = null
        // Only when clearCurrent is true is the project forgotten and its directory emptied on
        // disk.
        if (clearCurrent) {
            currentProject = null
            ImageFiles.clearDirectory(ImageFiles.getProjectDir(getApplication()))
        }
        // These companion fields are shared, so release also resets them for every user of the
        // class.
        selectedFiles = null
        previewHolder?.bitmap?.recycle()
        previewHolder = null
        previewBitmap?.recycle()
        previewBitmap = null
        isReady = false
    }
}
