package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.MaskFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.ads.ImageFiles
import app.image.ImageLayers
import com.google.android.gms.internal.ads.BrushBlur
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment
import com.pellania.changecolor.vac.RenderView
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The mask, brush and tint compositor of the photo being edited.
 *
 * The mask ([maskBitmap]) is opaque black where the photo is left as it is and clear where it is marked;
 * the brush clears it, the rubber paints black. [shadowBitmap] holds the same mask as last committed
 * (whole strokes, a subject, a reopened stain) and is what becomes a stain's mask file. [sourceBitmap] is
 * what the RenderView shows and what is exported: the baked photo ([ImageLayers.bitmap]) with, where the
 * mask is clear, the tinted photo at the pen's opacity, or the untouched photo while an area is selected
 * to be rubbed out (state 3).
 */
class BlurRenderer(@JvmField val activity: MainActivity, @JvmField val layers: ImageLayers) {
    @JvmField val sourceBitmap: Bitmap = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888)
    @JvmField val sourceCanvas = Canvas(sourceBitmap)
    @JvmField var maskBitmap: Bitmap? = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888)
    @JvmField var maskCanvas: Canvas? = Canvas(maskBitmap!!)
    @JvmField var shadowBitmap: Bitmap? = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888)
    @JvmField var shadowCanvas: Canvas? = Canvas(shadowBitmap!!)
    /** Copy of the mask taken before a subject is laid on it (CreateAlphaMask), put back by DrawMaskBuffer. */
    @JvmField var maskCopy: Bitmap? = null
    @JvmField var maskCopyCanvas: Canvas? = null

    /** The brush paint of the step classes. */
    @JvmField val paint = Paint()
    @JvmField var blurMaskFilter: MaskFilter? = null
    @JvmField var blurRadius = 0f
    @JvmField val clipBounds = RectF()
    lateinit var clearMode: PorterDuffXfermode
    lateinit var dstOutMode: PorterDuffXfermode

    // The reveal of a reopened stain (TransitionContinuation): inside clipRect its colour fades in up to
    // alpha over durationTime ms from startTime; then pendingTask runs.
    @JvmField val clipRect = Rect()
    @JvmField var durationTime = 0L
    @JvmField var startTime = 0L
    @JvmField var elapsedTime = 0L
    @JvmField var alpha = 255
    @JvmField var pendingTask: (() -> Any)? = null

    private val copyPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val layerPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskOutPaint = dstOutPaint()
    private val frameHandler = Handler(Looper.getMainLooper())

    init {
        clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        dstOutMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        copyPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        maskCanvas!!.drawColor(Color.BLACK)
        shadowCanvas!!.drawColor(Color.BLACK)
        sourceCanvas.drawBitmap(layers.bitmap, 0f, 0f, copyPaint)
    }

    /** Sets [blurRadius] and [blurMaskFilter] for a stroke of [width] photo pixels and blur factor [blur]. */
    fun setBlurRadius(width: Float, blur: Float) {
        blurRadius = BrushBlur.radius(width, blur)
        blurMaskFilter = if (blurRadius > 0f) BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) else null
    }

    /** Composes [sourceBitmap] inside the source canvas's current clip. */
    fun drawComposite(selectingArea: Boolean) {
        synchronized(RenderView.drawLock) {
            compose(if (selectingArea) 255 else MainActivity.penAlpha, selectingArea)
        }
    }

    private fun compose(opacity: Int, selectingArea: Boolean) {
        val mask = maskBitmap ?: return
        sourceCanvas.drawBitmap(layers.bitmap, 0f, 0f, copyPaint)
        layerPaint.alpha = opacity
        val count = sourceCanvas.saveLayer(null, layerPaint)
        sourceCanvas.drawBitmap(if (selectingArea) layers.image else layers.workBitmap, 0f, 0f, null)
        sourceCanvas.drawBitmap(mask, 0f, 0f, maskOutPaint)
        sourceCanvas.restoreToCount(count)
    }

    /** Composes again the part of [sourceBitmap] that [path] covers. */
    fun drawBlurredPath(path: StrokePath, selectingArea: Boolean) {
        val reach = path.width / 2f + BrushBlur.radius(path.width, path.blur)
        val b = path.bounds
        sourceCanvas.save()
        sourceCanvas.clipRect(b.left - reach, b.top - reach, b.right + reach, b.bottom + reach)
        drawComposite(selectingArea)
        sourceCanvas.restore()
    }

    /** Draws the current frame of the reveal and keeps it going until it ends, then runs [pendingTask]. */
    fun drawFrame() {
        elapsedTime = System.currentTimeMillis() - startTime
        val done = elapsedTime >= durationTime
        val opacity = if (done) alpha else (alpha * elapsedTime / durationTime).toInt()
        synchronized(RenderView.drawLock) {
            sourceCanvas.save()
            sourceCanvas.clipRect(clipRect)
            compose(opacity, false)
            sourceCanvas.restore()
        }
        (activity.getCurrentFragment(false) as? MainFragment)?.invalidateRenderView()
        if (!done) {
            frameHandler.post { drawFrame() }
        } else {
            durationTime = 0L
            val task = pendingTask
            pendingTask = null
            task?.invoke()
        }
    }

    /**
     * Writes the committed mask as a stain's mask file (masks/maskN.png), cut to the marked rectangle when
     * [trimmed]; null when nothing is marked. The stain gets [color], [alpha] and [projectId].
     */
    suspend fun saveShadowFile(color: Int, alpha: Int, projectId: Int, trimmed: Boolean): MaskConfig? {
        val shadow = shadowBitmap ?: return null
        val bounds = withContext(Dispatchers.Default) { markedBounds(shadow) } ?: return null
        val part = if (trimmed) Bitmap.createBitmap(shadow, bounds.left, bounds.top, bounds.width(), bounds.height()) else shadow
        val dir = ImageFiles.getMasksDir(activity)
        var index = 0
        var file: File
        do {
            file = File(dir, "mask$index.png")
            index++
        } while (file.exists())
        saveBitmapToFile(part, file, 100)
        if (part !== shadow) part.recycle()
        return MaskConfig(0, projectId, color, alpha, file.absolutePath, bounds)
    }

    /** A thumbnail of a stain: the baked photo inside the stain's shape, fitted into [width] x [height]. */
    suspend fun renderShadow(maskData: MaskConfig, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val maskBitmap = loadBitmap(maskData) ?: return bitmap
        withContext(Dispatchers.Default) {
            val canvas = Canvas(bitmap)
            val bounds = maskData.maskBounds
            val s = min(width / bounds.width().toFloat(), height / bounds.height().toFloat())
            val w = bounds.width() * s
            val h = bounds.height() * s
            val rect = RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
            canvas.drawBitmap(layers.bitmap, bounds, rect, Paint(Paint.FILTER_BITMAP_FLAG))
            canvas.drawBitmap(maskBitmap, partOf(maskBitmap, bounds), rect, dstOutPaint())
        }
        maskBitmap.recycle()
        return bitmap
    }

    /** Puts a stain's mask on the shadow canvas: black outside its rectangle, the file inside. */
    suspend fun drawShadowLayer(maskData: MaskConfig) {
        val bitmap = loadBitmap(maskData) ?: return
        withContext(Dispatchers.Default) { ClearOutsideRect(this@BlurRenderer, maskData.maskBounds, bitmap, null).invokeSuspend(Unit) }
        bitmap.recycle()
    }

    /**
     * Unmarks in [target]'s mask file what [cut] marks. False when nothing of [target] stays marked (or its
     * file cannot be read): the caller then drops it.
     */
    suspend fun applyShadowToFile(context: Context, target: MaskConfig, cut: MaskConfig): Boolean {
        val targetFile = loadBitmap(target) ?: return false
        val cutFile = loadBitmap(cut)
        if (cutFile == null) {
            targetFile.recycle()
            return true
        }
        val targetMask = targetFile.copy(Bitmap.Config.ARGB_8888, true)
        targetFile.recycle()
        val stillMarked = withContext(Dispatchers.Default) {
            // The part cut marks, as black of the same strength.
            val cutBounds = cut.maskBounds
            val marked = Bitmap.createBitmap(cutBounds.width(), cutBounds.height(), Bitmap.Config.ARGB_8888)
            val markedCanvas = Canvas(marked)
            markedCanvas.drawColor(Color.BLACK)
            markedCanvas.drawBitmap(cutFile, partOf(cutFile, cutBounds), Rect(0, 0, marked.width, marked.height), dstOutPaint())
            val dst = Rect(cutBounds)
            if (partOf(targetMask, target.maskBounds) == null) dst.offset(-target.maskBounds.left, -target.maskBounds.top)
            // Added, so that what cut marks fully is left unmarked in target, edges included.
            val addPaint = Paint()
            addPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
            Canvas(targetMask).drawBitmap(marked, null, dst, addPaint)
            marked.recycle()
            markedBounds(targetMask) != null
        }
        cutFile.recycle()
        if (stillMarked) saveBitmapToFile(targetMask, File(target.maskPath), 100)
        targetMask.recycle()
        return stillMarked
    }

    /** Writes [bitmap] to [file] (the format follows the file name). */
    suspend fun saveBitmapToFile(bitmap: Bitmap, file: File, quality: Int): Uri? {
        val result = Ref.ObjectRef<Uri?>()
        withContext(Dispatchers.IO) {
            result.element = ImageFiles.saveBitmap(activity, file, null, bitmap, false, quality)
        }
        return result.element
    }

    /** Reads a stain's mask file; null when it cannot be read. */
    suspend fun loadBitmap(maskData: MaskConfig): Bitmap? {
        val result = Ref.ObjectRef<Bitmap?>()
        withContext(Dispatchers.IO) { LoadMaskBitmapStep(result, maskData, null).invokeSuspend(Unit) }
        return result.element
    }

    companion object {
        /** The rectangle of the pixels a mask marks (not fully opaque), or null when none is. */
        @JvmStatic
        fun markedBounds(mask: Bitmap): Rect? {
            val width = mask.width
            val row = IntArray(width)
            var left = width
            var top = -1
            var right = -1
            var bottom = -1
            for (y in 0 until mask.height) {
                mask.getPixels(row, 0, width, 0, y, width, 1)
                for (x in 0 until width) {
                    if (row[x] ushr 24 != 255) {
                        if (x < left) left = x
                        if (x > right) right = x
                        if (top < 0) top = y
                        bottom = y
                    }
                }
            }
            return if (right < 0) null else Rect(left, top, right + 1, bottom + 1)
        }

        /** A paint that clears what it draws on by the opacity of what it draws (DST_OUT). */
        @JvmStatic
        fun dstOutPaint(): Paint {
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            return paint
        }

        /** The source rectangle of a stain's mask file: null when it holds just the stain's rectangle, else the rectangle. */
        @JvmStatic
        fun partOf(file: Bitmap, bounds: Rect): Rect? =
            if (file.width == bounds.width() && file.height == bounds.height()) null else bounds

        /** True when [stain]'s mask file marks the photo pixel ([x], [y]); false when the file cannot be read. */
        @JvmStatic
        fun isMarked(stain: MaskConfig, x: Int, y: Int): Boolean {
            val file = BitmapFactory.decodeFile(stain.maskPath) ?: return false
            val bounds = stain.maskBounds
            // A file of just the stain's rectangle starts at its corner.
            val cut = partOf(file, bounds) == null
            val fx = if (cut) x - bounds.left else x
            val fy = if (cut) y - bounds.top else y
            val marked = fx in 0 until file.width && fy in 0 until file.height && file.getPixel(fx, fy) ushr 24 != 255
            file.recycle()
            return marked
        }
    }
}

/**
 * Bakes what the renderer shows into the photo's baked bitmap, when a marked area is done with: a new
 * stain's colour, or the photo where stains were rubbed out.
 */
fun runBlurTask(renderer: BlurRenderer) {
    synchronized(RenderView.drawLock) {
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        Canvas(renderer.layers.bitmap).drawBitmap(renderer.sourceBitmap, 0f, 0f, paint)
    }
}
