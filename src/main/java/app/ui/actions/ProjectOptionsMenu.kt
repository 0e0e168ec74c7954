package app.ui.actions

import android.view.View
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyProjectsFragment

class ProjectOptionsMenu(private val fragment: MyProjectsFragment) : ProjectRowListener {
    override fun showMenu(pos: Int, v: View) {
        fragment.selectedPosition = pos
        PopupMenu(fragment.mainActivity(), v).apply {
            menuInflater.inflate(R.menu.menu_project_options, menu)
            setOnMenuItemClickListener(fragment)
            // The long press that opened the menu froze the list's scrolling
            setOnDismissListener { fragment.setScrollEnabled(true) }
            // Reflection is the only way to force icons in the popup
            try {
                val field = PopupMenu::class.java.getDeclaredField("mPopup")
                field.isAccessible = true
                (field.get(this) as MenuPopupHelper).setForceShowIcon(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            show()
        }
    }

    // A row's checkbox: the project's selection and the menu items that depend on it
    override fun checkboxClicked(position: Int, selectedCount: Int, selected: Boolean) {
        fragment.projects[position].isSelected = selected
        fragment.updateMenuItems(selectedCount)
    }
}
