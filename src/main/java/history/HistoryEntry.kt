package history

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.blur.BlurRenderer
import app.blur.DrawMaskBuffer
import app.blur.DrawSourceBitmap
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment

/**
 * One undoable step of the editor. MainActivity.addToHistory puts it in ProjectViewModel.undoStack;
 * undone it goes to redoStack; [cancel] lets it go when the history is
 * cleared. Other steps extend it (StrokeHolder, ColorChangeAction) with their own [undo] and [redo].
 *
 * Built with bounds, it is the step that laid a picked subject on the mask (LoadBitmapCoroutine, after
 * CreateAlphaMask kept the mask as it was): undo puts that copy back, redo the mask as it was right after,
 * inside [bounds] (photo pixels). Position and edit name the subject that was picked; the copies make
 * them unneeded here.
 */
open class HistoryEntry(@JvmField val activity: MainActivity) {
    @JvmField val area = Rect()
    private var after: Bitmap? = null

    constructor(activity: MainActivity, bounds: RectF, position: Int, edit: Boolean) : this(activity) {
        bounds.roundOut(area)
        after = snapshot(activity.viewModel.renderer?.maskBitmap, area)
    }

    open fun undo() {
        val renderer = activity.viewModel.renderer ?: return
        DrawMaskBuffer(renderer, null).invokeSuspend(Unit)
        DrawSourceBitmap(renderer, null).invokeSuspend(Unit)
        refresh(renderer, area)
    }

    open fun redo() {
        val renderer = activity.viewModel.renderer ?: return
        restore(renderer, after, area)
        refresh(renderer, area)
    }

    /** Lets go of what the step keeps. */
    open fun cancel() {
        after?.recycle()
        after = null
    }

    /** The home screen, when it is the one shown. */
    protected val fragment: MainFragment?
        get() = activity.getCurrentFragment(false) as? MainFragment

    /** A copy of [rect] (cut to the bitmap) of [bitmap]; [rect] is cut too. */
    protected fun snapshot(bitmap: Bitmap?, rect: Rect): Bitmap? {
        if (bitmap == null || !rect.intersect(0, 0, bitmap.width, bitmap.height)) return null
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }

    /** Puts [copy] back at [rect] on the mask and on the shadow canvas. */
    protected fun restore(renderer: BlurRenderer, copy: Bitmap?, rect: Rect) {
        if (copy == null) return
        val paint = Paint()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        renderer.maskCanvas?.drawBitmap(copy, rect.left.toFloat(), rect.top.toFloat(), paint)
        renderer.shadowCanvas?.drawBitmap(copy, rect.left.toFloat(), rect.top.toFloat(), paint)
    }

    /** Composes [rect] again and shows it. */
    protected fun refresh(renderer: BlurRenderer, rect: Rect) {
        val home = fragment
        renderer.sourceCanvas.save()
        renderer.sourceCanvas.clipRect(rect)
        renderer.drawComposite(home?.isSelectingArea ?: false)
        renderer.sourceCanvas.restore()
        home?.invalidateRenderView()
    }
}
