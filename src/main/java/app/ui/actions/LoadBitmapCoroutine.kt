/*
 * Loads the selected file at a position into the renderer while a please-wait indicator shows. The
 * bitmap is produced on the Default dispatcher. Then, if a renderer exists, it builds an alpha
 * mask, runs EraseBitmapInRect over the preview's bounds, and draws the source and the composite.
 * Afterwards the undo and redo stacks are cancelled, a history entry is added when animate is set,
 * and the selection and preview state in ProjectViewModel is released.
 */
package app.ui.actions

import android.graphics.Rect
import android.graphics.Bitmap
import app.ads.ProjectViewModel
import app.ads.SubjectKey
import app.blur.CreateAlphaMask
import app.blur.DrawSourceBitmap
import app.blur.EraseBitmapInRect
import history.HistoryEntry
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragment.loadBitmapCoroutine(position: Int, animate: Boolean, edit: Boolean) {
    MainActivity.showPleaseWait(mainActivity())
    // Requires ProjectViewModel.selectedFiles and previewHolder to be set; both are cleared at the
    // end, so a second call that does not set them again throws.
    val file = ProjectViewModel.selectedFiles!![position]
    val bitmap = withContext(Dispatchers.Default) { ExportImageCoroutine(file as SubjectKey, edit, null).invokeSuspend(Unit) as Bitmap }
    with(mainActivity().viewModel) {
        renderer?.let { withContext(Dispatchers.Default){ CreateAlphaMask(it, null).invokeSuspend(Unit) } }
        renderer?.let {
            val eraserRect = Rect()
            // roundOut grows the bounds to whole pixels, e.g. left 10.4 and right 20.2 become 10
            // and 21.
            ProjectViewModel.previewHolder!!.bounds.roundOut(eraserRect)
            val scale = ProjectViewModel.previewHolder!!.scale
            withContext(Dispatchers.Default){
                EraseBitmapInRect(eraserRect, scale, it, bitmap, null).invokeSuspend(Unit)
            }
        }
        renderer?.let {
            withContext(Dispatchers.Default){
                DrawSourceBitmap(it, null).invokeSuspend(Unit)
            }
        }
        renderer?.drawComposite(this@loadBitmapCoroutine.isInPreviewState)
        mainActivity().hidePleaseWait()

        ProjectViewModel.cancelAll(undoStack)
        ProjectViewModel.cancelAll(redoStack)
        if (animate) {
            with(mainActivity()) {
                val bounds = ProjectViewModel.previewHolder!!.bounds
                // The bounds are divided in place into unscaled units, e.g. left 200 at scale 2
                // becomes 100.
                bounds.left /= ProjectViewModel.previewHolder!!.scale
                bounds.top /= ProjectViewModel.previewHolder!!.scale
                bounds.right /= ProjectViewModel.previewHolder!!.scale
                bounds.bottom /= ProjectViewModel.previewHolder!!.scale
                val action = HistoryEntry(this, bounds, position, edit)
                addToHistory(action)
            }
            this@loadBitmapCoroutine.updateMenuItems()
        }
        ProjectViewModel.selectedFiles = null
        ProjectViewModel.previewHolder?.bitmap?.recycle()
        ProjectViewModel.previewHolder = null
        ProjectViewModel.previewBitmap?.recycle()
        ProjectViewModel.previewBitmap = null

        ProjectViewModel.isReady = false
        this@loadBitmapCoroutine.invalidateRenderView()
    }
}
