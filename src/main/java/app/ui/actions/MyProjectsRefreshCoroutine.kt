/*
 * Loads the project list on the IO dispatcher, then hides the wait indicator and sets the title.
 * It then either selects the first project and refreshes the list, or shows the empty message when
 * no projects exist.
 */
package app.ui.actions

import com.google.android.gms.internal.ads.Views
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProjectsFragment.loadProjects() {
    withContext(Dispatchers.IO) { LoadProjectsCoroutine(this@loadProjects, null).invokeSuspend(Unit) }
    mainActivity().hidePleaseWait()
    mainActivity().title = mainActivity().resources.getString(R.string.my_projects)
    if (projects.size > 0) {
        selectedPosition = 0
        adapter.refreshAll()
        updateMenuItems(0)
        if (multiSelectMode)
            exitMultiSelect()
    } else Views.show(binding!!.noProjectsMessage)
}
