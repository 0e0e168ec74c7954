/*
 * Applies the pen tint, redraws the composite, then clears colorUpdatePending and replays any
 * colour held in pendingColor, where 0 means none.
 */
package app.ui.actions

import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment

suspend fun MainFragment.recolor() {
    mainActivity().viewModel.applyTint(MainActivity.penColor, null)
    mainActivity().viewModel.renderer?.drawComposite(isInPreviewState)
    mainActivity().hidePleaseWait()
    colorUpdatePending = false
    pendingColor.takeIf { it != 0 }?.let { onColorChanged(it); pendingColor = 0 }
}
