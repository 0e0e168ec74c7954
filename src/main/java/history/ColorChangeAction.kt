package history

import com.pellania.changecolor.MainActivity

/**
 * A change of the area's opacity (kind 0: penAlpha) or colour (kind 1: penColor) in the history: undo
 * brings back [oldValue], redo [newValue], each rendered again through the home screen's own paths.
 */
class ColorChangeAction(activity: MainActivity, private val newValue: Int, private val oldValue: Int, private val kind: Int) :
    HistoryEntry(activity) {

    override fun undo() = apply(oldValue)

    override fun redo() = apply(newValue)

    private fun apply(value: Int) {
        val home = fragment
        if (kind == 0) {
            if (home != null) home.updateRenderColor(value) else MainActivity.penAlpha = value
        } else {
            if (home != null) home.onColorChanged(value) else MainActivity.penColor = value
        }
    }
}
