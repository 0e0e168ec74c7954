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
        val activity = fragment.requireMainActivity()
        MainActivity.showPleaseWait(activity)
        if (fromStart) {
            val saved = activity.viewModel.renderer!!.saveShadowFile(0, 0, 0, true)
            if (saved != null) {
                activity.viewModel.removeOverlapping(saved)
                File(saved.maskPath).delete()
            }
        } else {
            activity.viewModel.refreshCurrentTile()
            val tile = activity.viewModel.currentTile
            if (tile != null) {
                activity.viewModel.removeOverlapping(tile)
            }
        }
        activity.viewModel.renderer?.let { renderer -> withContext(Dispatchers.Default) { runBlurTask(renderer, null) } }
        activity.viewModel.renderer?.let { renderer -> withContext(Dispatchers.Default) { ClearCanvasStep(renderer)() } }
        activity.viewModel.renderer?.let { renderer -> withContext(Dispatchers.Default) { ClearBufferStep(renderer)() } }
        activity.viewModel.apply {
            cancelAll(taskQueue)
            cancelAll(runningTasks)
            fragment.viewModel.resetState = 1
            fragment.viewModel.colorState = 2
            currentTile = null
        }
        activity.hidePleaseWait()
        fragment.viewModel.setState(1)
        ProjectViewModel.isExporting = true
        ProjectViewModel.isSaving = true
    }
}
