/*
 * Shows the options popup for one row of the images list. It records the clicked position on the
 * fragment, inflates the options menu, and sends item clicks to the fragment and dismissal to an
 * ImagesResultListener.
 */
package app.ui.actions

import android.view.MenuInflater
import android.view.View

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyImagesFragment

class ImageOptionsMenu(val fragment: MyImagesFragment) : ImageRowListener {
    override fun showOptionsMenu(position: Int, view: View) {
        // The position is stored before the popup opens so the fragment's click handler can tell
        // which row the chosen item belongs to.
        fragment.position = position
        val popup = PopupMenu(fragment.requireContext(), view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_images_options, popup.menu)
        popup.setOnMenuItemClickListener(fragment)
        popup.setOnDismissListener(ImagesResultListener(fragment))
        // Reach the private popup helper so the menu icons are shown
        try {
            val fields = PopupMenu::class.java.getDeclaredField("mPopup")
            fields.isAccessible = true
            val options = fields.get(popup)
            (options as MenuPopupHelper).setForceShowIcon(true)
        } catch (e: Exception) {
            // If the field is absent or is not a MenuPopupHelper, the error is only printed and
            // the popup still shows, without forced icons.
            e.printStackTrace()
        }
        popup.show()
    }
}
