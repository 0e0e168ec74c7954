/*
 * Loads a stored project into the view model by id. It releases the current state and replaces the
 * working directory with a copy of the project's folder. It then waits on the IO dispatcher until
 * the framebuffer has loaded, and finally swaps the view model's tiles for the project's stains
 * from the database.
 */
package app.ui.actions

import app.ads.FileCopier
import app.ads.ImageFiles
import app.ads.loadFramebuffer
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.factory.CursorImageMapper

suspend fun MyProjectsFragment.loadProjectStains(id: Int): Boolean {
    mainActivity().viewModel.release(true)
    val db = CursorImageMapper.getDatabase(mainActivity())
    val project = db.projectDao.getById(id)
    val activity = mainActivity()
    val projectDir = File(ImageFiles.getProjectsDir(activity), project.projFolderName!!)
    val workDir = ImageFiles.getProjectDir(activity)
    // Clearing first keeps files from a previously opened project out of the working copy.
    ImageFiles.clearDirectory(workDir)
    FileCopier().copyWithProgress(projectDir, workDir) { }
    val vm = mainActivity().viewModel
    val activity1 = mainActivity()
    withContext(Dispatchers.IO) {
        vm.loadFramebuffer(activity1, false, false).join()
    }
    val tiles = db.stainDao.getByProjectId(id)
    mainActivity().viewModel.tiles.clear()
    return mainActivity().viewModel.tiles.addAll(tiles)
}
