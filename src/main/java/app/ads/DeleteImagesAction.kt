/*
 * Deletes a list of gallery images on the IO dispatcher, then reports a toast when none were
 * handled or, if asked, reloads the My images list. It hides the wait overlay in every case.
 */
package app.ads

import android.view.Gravity
import android.widget.Toast
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class DeleteImagesAction(
    private val activity: MainActivity,
    private val refresh: Boolean,
    private val images: ArrayList<GalleryImage>,
) {
    suspend fun delete() {
        // Filled in by the background task with the number of images it handled
        val affectedCount = Ref.IntRef()
        // withContext suspends until the task finishes, so affectedCount is final when it is read
        // below.
        withContext(Dispatchers.IO) {
            DeleteImagesTask(
                affectedCount,
                activity,
                images, null
            ).invokeSuspend(Unit)
        }
        // A count of 0 means nothing was handled. Example: deleting three images that are already
        // gone leaves 0 and shows the toast.
        if (affectedCount.element == 0) {
            app.util.ToastHelper.showToast(
                56,
                activity,
                Toast.makeText(
                    activity,
                    activity.getString(R.string.operation_could_not_be_completed),
                    Toast.LENGTH_SHORT
                ),
                Gravity.TOP,
                0
            )
        } else if (refresh) {
            // The list is reloaded only when refresh is set and the shown fragment is
            // MyImagesFragment.
            val fragment = activity.getCurrentFragment(true)
            if (fragment is MyImagesFragment) {
                fragment.viewModel.loadImages()
            }
        }
        activity.hidePleaseWait()
    }
}
