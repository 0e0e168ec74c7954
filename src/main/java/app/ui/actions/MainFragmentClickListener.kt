/*
 * Handles clicks for the main editor screen with one listener, where the constructor's type picks
 * the handling: tutorial buttons, editor toolbar buttons, a settings checkbox, or the stroke width
 * panel's buttons. Toolbar clicks read and change the fragment's view model state and then refresh
 * the buttons. The checkbox and stroke panel branches save values to preferences.
 */
package app.ui.actions

import android.view.View
import android.widget.CheckBox
import app.ads.ProjectViewModel
import com.google.android.gms.internal.ads.Dialogs
import com.google.android.gms.internal.ads.Prefs
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MainFragment
import android.preference.PreferenceManager

class MainFragmentClickListener(private val fragment: MainFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val id = view.id
                if (id == R.id.tutorial_play) fragment.mainActivity().openUrl("https://www.youtube.com/watch?v=OrFwSnPcfus")
                else if (id == R.id.tutorial_understood) Dialogs.alert(fragment.mainActivity(), null, R.string.you_can_see_tutorial, MainActions(fragment, 9), 1)
            }
            1 -> {
                val id = view.id
                // This is recorded before any branch runs, so every toolbar click overwrites
                // previousState, including export and brush; the !! throws if the live state has
                // no value yet.
                fragment.vm.previousState =
                    fragment.vm.stateLiveCopy.value!!
                when (id) {
                    R.id.but_pick_a_photo -> fragment.navigateTo(R.id.destination_image_picker)
                    R.id.but_move -> {
                        // In state 2, moving sets colorState to 2; in any other state it sets
                        // resetState to 1 instead.
                        if (fragment.vm.stateLiveCopy.value == 2)
                            fragment.vm.colorState = 2
                        else
                            fragment.vm.resetState = 1
                        fragment.updateButtonsForState()
                    }
                    R.id.but_auto -> {
                        ProjectViewModel.isReady = true
                        val renderView = fragment.binding!!.renderView
                        // This builds a centered square half the shorter side: on a 1080 by 1920
                        // view, side is 540, left 270 and top 690, giving the rect 270,690 to
                        // 810,1230.
                        val side = (if ((renderView.width < renderView.height)) renderView.width else renderView.height) / 2
                        val left = (renderView.width - side) / 2f
                        val top = (renderView.height - side) / 2f
                        renderView.subjectRect.set(
                            left,
                            top,
                            left + side.toFloat(),
                            side.toFloat() + top
                        )
                        fragment.vm.setState(4)
                    }
                    R.id.but_brush -> {
                        fragment.selectBrush()
                    }
                    R.id.but_rubber -> {
                        // State 2 sets colorState to 1, state 3 only clears resetState, and any
                        // other state clears resetState and switches to state 3.
                        if (fragment.vm.stateLiveCopy.value == 2) {
                            fragment.vm.colorState = 1
                            fragment.updateMenuItems()
                        } else if (fragment.vm.stateLiveCopy.value == 3)
                            fragment.vm.resetState = 0
                        else {
                            fragment.vm.resetState = 0
                            fragment.vm.setState(3)
                        }
                        fragment.updateButtonsForState()
                    }
                    R.id.but_export -> {
                        fragment.showExportDialog()
                    }
                }
            }
            2 -> {
                // The cast fails for any view other than a CheckBox; the new value is saved under
                // show_sc.
                fragment.mainActivity().viewModel.isEnabled = (view as CheckBox).isChecked
                Prefs.putBoolean(fragment.mainActivity(), "show_sc", fragment.mainActivity().viewModel.isEnabled)
            }
            else -> {
                // Cancel puts back the values saved in the fragment; any other button saves the
                // current maxZoom and minZoom under stk_w and stk_blu. Both paths close the panel.
                if (view.id == R.id.stroke_width_cancel) {
                    ProjectViewModel.maxZoom = fragment.savedStrokeWidth
                    ProjectViewModel.minZoom = fragment.savedStrokeBlur
                } else {
                    val context = fragment.mainActivity()
                    val strokeWidth = ProjectViewModel.maxZoom
                    val editor = PreferenceManager.getDefaultSharedPreferences(context.applicationContext).edit()
                    editor.putFloat("stk_w", strokeWidth)
                    editor.apply()
                    val context1 = fragment.mainActivity()
                    val strokeBlur = ProjectViewModel.minZoom
                    val editor2 = PreferenceManager.getDefaultSharedPreferences(context1.applicationContext).edit()
                    editor2.putFloat("stk_blu", strokeBlur)
                    editor2.apply()
                }
                fragment.setStrokeWidthPanel(false)
            }
        }
    }
}
