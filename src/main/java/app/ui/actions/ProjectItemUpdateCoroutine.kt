/*
 * Renames a project: shows the wait indicator, runs RenameProjectCoroutine on the IO dispatcher,
 * then hides the indicator and redraws only the list row at the given position.
 */
package app.ui.actions

import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import app.data.ProjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProjectsFragment.updateProjectItem(position: Int, project: ProjectEntity, name: String) {
    MainActivity.showPleaseWait(mainActivity())
    withContext(Dispatchers.IO) {
        RenameProjectCoroutine(this@updateProjectItem, project, name, null).invokeSuspend(Unit)
    }
    mainActivity().hidePleaseWait()
    adapter.notifyItemChanged(position)
}
