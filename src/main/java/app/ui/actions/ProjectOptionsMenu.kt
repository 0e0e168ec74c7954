package app.ui.actions

import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyProjectsFragment

class ProjectOptionsMenu(private val fragment: MyProjectsFragment) : ProjectItemListener {
    override fun showMenu(pos: Int, v: View) {
        fragment.selectedPosition = pos
        PopupMenu(fragment.mainActivity(), v).apply {
            menuInflater.inflate(R.menu.menu_project_options, menu)
            setOnMenuItemClickListener(fragment)
            setOnDismissListener {
                fragment.binding.fullScreenDim.apply {
                    post {
                        startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
                    }
                }
            }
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
}
