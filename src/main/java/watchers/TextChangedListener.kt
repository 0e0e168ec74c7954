package watchers

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import app.export.ProjectNameDialog
import com.pellania.changecolor.ui.fragments.MainFragment

/**
 * Text watcher by kind. Kind 2, the project name field of ProjectNameDialog: ok is enabled only while
 * the name is not blank. Kind 3, the home screen's hex field: six hex digits typed there (RRGGBB,
 * without '#') move the picker to that colour, keeping the picker's alpha (the lightness), and recolour
 * the area (also when the picker or a recent colour wrote the text); other text changes nothing.
 */
class TextChangedListener(private val owner: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 2) {
            val ok = (owner as ProjectNameDialog).binding?.fourthView ?: return
            val named = !s.isNullOrBlank()
            ok.isEnabled = named
            ok.alpha = if (named) 1f else 0.4f
            return
        }
        if (kind != 3) return
        val fragment = owner as MainFragment
        val text = s?.toString()?.trim() ?: return
        if (text.length != 6) return
        val rgb = try {
            Color.parseColor("#$text")
        } catch (e: IllegalArgumentException) {
            return
        }
        val picker = fragment.binding?.colorPicker ?: return
        val color = (picker.currentColor and -0x1000000) or (rgb and 0xFFFFFF)
        // Text the picker wrote itself (a slide, a recent colour) shows its own colour already
        if (color != picker.currentColor) picker.setColor(color, false)
        fragment.onColorChanged(color)
    }
}
