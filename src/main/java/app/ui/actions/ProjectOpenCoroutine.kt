/*
 * Opens a saved project: loads its files and stains on the IO dispatcher and makes it current. The
 * state is marked dirty only when a renderer already exists; then the indicator is hidden and the
 * screen navigates back.
 */
package app.ui.actions

import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import app.data.ProjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProjectsFragment.openEditor(project: ProjectEntity, id: Int) {
    MainActivity.showPleaseWait(mainActivity())
    withContext(Dispatchers.IO) { loadProjectStains(id) }
    mainActivity().viewModel.currentProject = project
    mainActivity().viewModel.hasDirtyState = mainActivity().viewModel.renderer != null
    mainActivity().shouldDisableRubber = false
    mainActivity().hidePleaseWait()
    mainActivity().goBack()
}
