/*
 * Fills the stains picker with one square thumbnail per stain, rendered at the picker item size
 * while the wait indicator shows. It then submits the stains to the adapter's differ and sets the
 * matching bitmaps in the same order.
 */
package app.ui.actions

import android.graphics.Bitmap
import app.blur.MaskConfig
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MainFragment

suspend fun MainFragment.loadStainBitmaps(stains: List<MaskConfig>) {
    (binding!!.rvStainsPicker.adapter as StainsPickerAdapter).apply {
        thumbWidth = resources.getDimensionPixelSize(R.dimen.paths_picker_item_size)
        thumbHeight = thumbWidth
        MainActivity.showPleaseWait(mainActivity())
        val processedBitmaps = ArrayList<Bitmap>()
        for (stain in stains) {
            val stainBitmap = mainActivity().viewModel.renderer!!.renderShadow(stain, thumbWidth, thumbHeight)
            processedBitmaps.add(stainBitmap)
        }
        mainActivity().hidePleaseWait()
        differ.submitList(stains)
        bitmaps = processedBitmaps
    }
}
