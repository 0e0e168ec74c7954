/*
 * Base fragment whose onResume syncs the main activity's drawer lock. It gives subclasses empty
 * hooks for actions, permissions, search and menu items, except the primary action, which goes
 * back.
 */
package app.ui.actions

import android.view.Gravity
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.ads.ProjectViewModel
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment

open class BaseFragment: Fragment() {

    override fun onResume() {
        super.onResume()
        // Drawer state is left alone while ProjectViewModel.canRedo is true.
        if (!ProjectViewModel.canRedo) {
            if (mainActivity().getCurrentFragment(false) is MainFragment) {
                with(mainActivity()) {
                    // Only the main fragment unlocks the drawer; any other fragment asks the
                    // activity to lock it if it is closed.
                    if (drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    }
                }
            } else mainActivity().lockDrawerIfClosed()
        }
    }

    @JvmName("getMainActivity")
    fun mainActivity() = activity as MainActivity

    open fun onPrimaryAction() {
        mainActivity().goBack()
    }

    open fun onSecondaryAction() {}

    open fun onPermissionGranted(requestCode: Int) {}

    open fun onSearchTextChanged(newText: CharSequence) {}

    open fun onMenuItemSelected(item: MenuItem) {}

    open fun onPermissionDenied(requestCode: Int) {}
}
