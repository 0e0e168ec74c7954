/*
 * Ends a drawing session. It clears the renderer's buffer and canvas off the main thread,
 * processes the current tile, copies the layer bitmap onto the source canvas, cancels the undo and
 * redo stacks, and moves the view model to its post-drawing states.
 */
package app.ui.actions

import android.graphics.Bitmap

import com.pellania.changecolor.ui.fragments.MainFragment

import app.ads.ProjectViewModel
import app.blur.ClearBufferStep
import app.blur.ClearCanvasStep

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragment.finishDrawing() {
    mainActivity().viewModel.renderer?.let {
        // The buffer is cleared before the canvas; each step runs on Dispatchers.Default and is
        // awaited before the next one.
        withContext(Dispatchers.Default) { ClearBufferStep(it, null).invokeSuspend(Unit) }
    }
    mainActivity().viewModel.renderer?.let {
        withContext(Dispatchers.Default) { ClearCanvasStep(it, null).invokeSuspend(Unit) }
    }
    if (mainActivity().viewModel.currentTile != null) {
        processRegions(arrayListOf(mainActivity().viewModel.currentTile!!), mainActivity().viewModel.currentTile!!.maskBounds, true)
    }
    mainActivity().viewModel.renderer?.let { f ->
        f.sourceCanvas.drawBitmap(f.layers.bitmap as Bitmap, 0f, 0f, f.paint)
    }
    ProjectViewModel.cancelAll(mainActivity().viewModel.redoStack)
    ProjectViewModel.cancelAll(mainActivity().viewModel.undoStack)
    mainActivity().hidePleaseWait()
    vm.resetState = 1
    vm.colorState = 2
    mainActivity().viewModel.currentTile = null
    vm.setState(1)
}
