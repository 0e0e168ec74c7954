package listeners

import android.widget.SeekBar
import app.ads.ProjectViewModel
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MainFragment

/**
 * The stroke panel's sliders: width (0..200) sets the stroke width factor maxZoom = (p / 100)², blur
 * sets the stroke blur minZoom = p / 100; the preview ball follows.
 */
class SeekBarListener(private val fragment: MainFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val value = progress / 100f
        if (seekBar.id == R.id.stroke_width_slider) {
            ProjectViewModel.maxZoom = value * value
        } else {
            ProjectViewModel.minZoom = value
        }
        fragment.updatePreviewBallSize()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
