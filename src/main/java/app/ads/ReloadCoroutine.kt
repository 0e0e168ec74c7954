/*
 * Exports the renderer's current frame on IO. When doRender is set, it also refreshes the renderer
 * on IO. Each step is skipped if there is no renderer, and done still runs afterwards.
 */
package app.ads

import androidx.lifecycle.lifecycleScope
import com.pellania.changecolor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import render.exportFrameStep
import render.refreshRenderer

fun MainActivity.reload(doRender: Boolean, done: (() -> Unit)?) {
    lifecycleScope.launch {
        viewModel.renderer?.also {
            withContext(Dispatchers.IO) {
                it.exportFrameStep(this@reload)
            }
        }
        // The refresh runs only after the export has finished, since both steps are awaited in
        // order.
        if (doRender) {
            viewModel.renderer?.also {
                withContext(Dispatchers.IO) {
                    it.refreshRenderer(this@reload)
                }
            }
        }
        done?.invoke()
    }
}
