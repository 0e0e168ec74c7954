/*
 * Renames a gallery image to the given file name through the hosting activity, switching to the
 * main dispatcher and suspending until the rename returns.
 */
package app.ui.actions

import app.ads.GalleryImage
import app.ads.renameImage
import com.pellania.changecolor.ui.fragments.MyImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveImageContinuation(
    private val fragment: MyImagesFragment,
    private val fileName: String,
    private val entry: GalleryImage,
) {

    suspend operator fun invoke() {
        val activity = fragment.mainActivity()
        withContext(Dispatchers.Main) { activity.renameImage(entry, fileName) }
    }
}
