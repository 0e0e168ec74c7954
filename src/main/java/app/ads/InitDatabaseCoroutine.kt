/*
 * Saves the open project: it clears the saving and exporting flags, removes unmatched mask files,
 * and empties the project's own masks folder. It then writes a new project snapshot and stores it
 * in the database along with its stains. It throws if the current project, its folder name or its
 * title is null.
 */
package app.ads

import app.factory.CursorImageMapper.getDatabase
import app.ads.ImageFiles.clearDirectory
import app.ads.ImageFiles.getMasksDir
import app.ads.ImageFiles.getProjectsDir
import com.pellania.changecolor.MainActivity.Companion.deleteUnmatchedFiles
import com.pellania.changecolor.MainActivity.Companion.saveProject
import com.pellania.changecolor.MainActivity
import java.io.File

suspend fun MainActivity.storeCurrentProject() {
    ProjectViewModel.isSaving = false
    ProjectViewModel.isExporting = false
    val masksDir = getMasksDir(this)
    deleteUnmatchedFiles(this, masksDir)
    val parent = getProjectsDir(this)
    val currentDir = File(parent, viewModel.currentProject!!.projFolderName!!)
    val masksDir2 = File(currentDir, "masks")
    clearDirectory(masksDir2)
    val name = viewModel.currentProject!!.title!!
    val newSession = saveProject(this, name, currentDir, ActivityValueAction(this, 2))
    // The snapshot takes the existing project id, so the stain rows written below are keyed to the
    // same project.
    newSession.id = viewModel.currentProject!!.id
    val db = getDatabase(this)
    db.projectDao.insert(newSession)
    // Old stains are deleted before insertAll, so the table holds only the current tiles, not
    // leftovers from earlier saves.
    db.stainDao.deleteByProjectId(newSession.id)
    db.stainDao.insertAll(viewModel.tiles)
}
