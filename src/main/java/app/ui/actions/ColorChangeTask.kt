/*
 * Reapplies the pen tint and redraws the composite until the stored pen alpha matches lastOpacity,
 * with a wait indicator and isAnimatingColor raised during each pass.
 */
package app.ui.actions

import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment

suspend fun MainFragment.colorChange() {
    // Each pass copies lastOpacity into penAlpha first, so the loop repeats only if lastOpacity
    // differs again afterwards.
    while (lastOpacity != MainActivity.penAlpha) {
        MainActivity.penAlpha = lastOpacity
        MainActivity.showPleaseWait(mainActivity())
        isAnimatingColor = true
        mainActivity().viewModel.applyTint(MainActivity.penColor, null)
        mainActivity().viewModel.renderer?.drawComposite(isInPreviewState)
        invalidateRenderView()
        isAnimatingColor = false
        mainActivity().hidePleaseWait()
    }
}
