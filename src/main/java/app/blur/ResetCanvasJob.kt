/*
 * Reapplies the pen-color tint, redraws any current path blurred with selection off, then hides
 * the please-wait indicator.
 */
package app.blur

import com.pellania.changecolor.MainActivity

class ResetCanvasJob(private val host: DrawingController) {

    suspend fun run() {
        host.activity.viewModel.applyTint(MainActivity.penColor, null)
        // With no path or no renderer the redraw is skipped, but the indicator is still hidden.
        host.currentPath?.let { path ->
            host.activity.viewModel.renderer?.drawBlurredPath(path, false)
        }
        host.activity.hidePleaseWait()
    }
}
