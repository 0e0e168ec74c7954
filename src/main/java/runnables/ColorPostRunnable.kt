package runnables

import com.pellania.changecolor.ui.fragments.MainFragment

/**
 * Posted to the colour picker when it opens (kind 5): once the picker is laid out, puts its cursors
 * on [color] again, since they can only be placed when the picker has a size.
 */
class ColorPostRunnable(private val fragment: MainFragment, private val color: Int, private val kind: Int) : Runnable {

    override fun run() {
        val picker = fragment.binding?.colorPicker ?: return
        picker.setColor(color, false)
    }
}
