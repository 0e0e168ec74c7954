/*
 * Applies the given state through the view model's applyTint behind the wait indicator, then runs
 * the callback.
 */
package app.ui.actions

import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment

suspend fun MainFragment.resetCanvas(state: Int, callback: () -> Unit) {
    MainActivity.showPleaseWait(mainActivity())
    mainActivity().viewModel.applyTint(state, null)
    mainActivity().hidePleaseWait()
    callback()
}
