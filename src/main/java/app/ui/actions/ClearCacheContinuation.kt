/*
 * Resets the main fragment's editing session. It shows a wait indicator and removes tiles
 * overlapping either a freshly saved shadow file or the current tile. It then runs the blur,
 * canvas-clear and buffer-clear steps off the main thread, cancels undo and redo, resets the
 * fragment's states, and sets the export and save flags.
 */
package app.ui.actions

import app.ads.ProjectViewModel
import app.blur.ClearBufferStep
import app.blur.ClearCanvasStep
import app.blur.runBlurTask
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ClearCacheContinuation(private val fragment: MainFragment, private val fromStart: Boolean) {

    suspend operator fun invoke() {
        val activity = fragment.mainActivity()
        MainActivity.showPleaseWait(activity)
        if (fromStart) {
            // When a file comes back, tiles overlapping it are dropped and its mask file is
            // deleted from disk; a null result skips both.
            val saved = activity.viewModel.renderer!!.saveShadowFile(0, 0, 0, true)
            if (saved != null) {
                activity.viewModel.removeOverlapping(saved)
                File(saved.maskPath).delete()
            }
        } else {
            // The tile is refreshed before it is read, so overlap removal uses the updated value;
            // a null tile skips removal.
            activity.viewModel.refreshCurrentTile()
            val tile = activity.viewModel.currentTile
            if (tile != null) {
                activity.viewModel.removeOverlapping(tile)
            }
        }
        // Each step re-reads the renderer and is skipped if it is null; withContext suspends until
        // the step finishes, so blur, canvas clear and buffer clear run strictly in that order.
        activity.viewModel.renderer?.let { renderer -> withContext(Dispatchers.Default) { runBlurTask(renderer) } }
        activity.viewModel.renderer?.let { renderer -> withContext(Dispatchers.Default) { ClearCanvasStep(renderer, null).invokeSuspend(Unit) } }
        activity.viewModel.renderer?.let { renderer -> withContext(Dispatchers.Default) { ClearBufferStep(renderer, null).invokeSuspend(Unit) } }
        activity.viewModel.apply {
            ProjectViewModel.cancelAll(undoStack)
            ProjectViewModel.cancelAll(redoStack)
            fragment.vm.resetState = 1
            fragment.vm.colorState = 2
            currentTile = null
        }
        activity.hidePleaseWait()
        fragment.vm.setState(1)
        ProjectViewModel.isExporting = true
        ProjectViewModel.isSaving = true
    }
}
