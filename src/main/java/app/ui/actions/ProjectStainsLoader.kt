package app.ui.actions

import app.ads.FileCopier
import app.ads.ImageFiles
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.CursorImageMapper

suspend fun MyProjectsFragment.loadProjectStains(id: Int): Boolean {
    mainActivity().viewModel.clearData(true)
    val db = CursorImageMapper.getDatabase(mainActivity())
    val project = db.projectDao.getById(id)
    val activity = mainActivity()
    val projectDir = File(ImageFiles.getProjectsDir(activity), project.projFolderName!!)
    val workDir = ImageFiles.getWorkDir(activity)
    ImageFiles.prepareDir(workDir)
    FileCopier().copy(projectDir, workDir) { }
    val vm = mainActivity().viewModel
    val activity1 = mainActivity()
    withContext(Dispatchers.IO) {
        vm.ImageLoadCoroutine(activity1, false, false)
    }
    val tiles = db.stainDao.getByProjectId(id)
    mainActivity().viewModel.tiles.clear()
    return mainActivity().viewModel.tiles.addAll(tiles)
}
