/*
 * Renames a gallery image on IO while a please-wait overlay is shown. If nothing was renamed, a
 * toast appears at the top. On success, and only for an image whose id is -1, every attached
 * MyImagesFragment reloads its images. renameImageFile bridges to RenameMediaAction through an
 * IntRef result.
 */
package app.ads

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyImagesFragment
import app.util.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

fun MainActivity.renameImage(image: GalleryImage, newName: String) {
    lifecycleScope.launch {
        showPleaseWait()
        // Stays 0 when the result could not be stored
        var renamed = 0
        withContext(Dispatchers.IO) {
            renamed = renameImageFile(image, newName, this@renameImage)
        }
        hidePleaseWait()
        if (renamed == 0) {
            ToastHelper.showToast(
                56,
                this@renameImage,
                Toast.makeText(this@renameImage, getString(R.string.operation_could_not_be_completed), Toast.LENGTH_SHORT),
                Gravity.TOP,
                0
            )
        } else {
            // Images with any other id do not trigger a fragment reload here.
            if (image.id == -1L) {
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment is MyImagesFragment) {
                        fragment.viewModel.loadImages()
                    }
                }
            }
        }
    }
}

/**
 * Renames the image to name (RenameMediaAction): returns 0 when nothing was renamed, else the
 * number of renamed entries.
 */
fun renameImageFile(image: GalleryImage, name: String, activity: MainActivity): Int {
    // IntRef starts at 0, so the result is 0 unless RenameMediaAction writes a count into element.
    val result = Ref.IntRef()
    // invokeSuspend is called directly on the calling thread, which in renameImage is an IO
    // thread.
    RenameMediaAction(image, name, result, activity, null).invokeSuspend(Unit)
    return result.element
}
