/*
 * Creates a project from the activity's current editing state. It makes a free folder under the
 * projects directory, saves and inserts the project record, and advances the default-name counter.
 * It then copies the session file into the folder and inserts the current tiles linked to the new
 * project's id. The folder must exist before saveProject, and the insert must come before the
 * tiles receive the id.
 */
package app.ads

import app.factory.CursorImageMapper
import com.google.android.gms.internal.ads.Prefs
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.R
import java.io.File
import android.preference.PreferenceManager

class ProjectCreator(private val activity: MainActivity, private val folderName: String) {

    suspend fun create() {
        ProjectViewModel.isSaving = false
        ProjectViewModel.isExporting = false
        MainActivity.deleteUnmatchedFiles(activity, ImageFiles.getMasksDir(activity))
        val db = CursorImageMapper.getDatabase(activity)
        var newDir: File? = File(ImageFiles.getProjectsDir(activity), folderName)
        // mkdir fails when the folder already exists. The suffixes " (1)" through " (99)" are then
        // tried in order, and the first folder that can be created is kept.
        if (!newDir!!.mkdir()) {
            val baseDir: File = newDir
            var renamed = false
            for (i in 1..99) {
                val dir = File(baseDir.parentFile, baseDir.name + " (" + i + ")")
                if (dir.mkdir()) {
                    newDir = dir
                    renamed = true
                    break
                }
            }
            if (!renamed) {
                // Fall back to a sanitized name with a numeric suffix
                val cleanName = baseDir.name.replace(" ", "_").filter { c -> c.isLetterOrDigit() || c == '_' }.toString()
                var num = 0
                var usedPath: String
                do {
                    val suffix = if (num == 0) "" else num.toString()
                    usedPath = cleanName + suffix
                    num++
                } while (File(baseDir.parentFile, usedPath).exists())
                val fallbackDir = File(baseDir.parentFile, usedPath)
                newDir = if (fallbackDir.mkdir()) fallbackDir else null
            }
        }
        val project = MainActivity.saveProject(activity, folderName, newDir!!, ActivityValueAction(activity, 3))
        val id = db.projectDao.insert(project)
        val knp = Prefs.getInt(activity, "knp", 1)
        val defaultProjectName = activity.getString(R.string.project)
        // The counter advances only when the name is the default label followed by knp. For
        // example, the label plus " 3" with knp 3 stores 4.
        if (folderName == "$defaultProjectName $knp") {
            val editor = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext).edit()
            editor.putInt("knp", knp + 1)
            editor.apply()
        }
        activity.viewModel.currentProject = db.projectDao.getById(id.toInt())
        val detailDir = File(activity.filesDir, "currProj")
        if (!detailDir.exists()) detailDir.mkdir()
        val srcFile = File(detailDir, "session.txt")
        val destFile = File(newDir, srcFile.name)
        MainActivity.saveSession(activity)
        val destParent = destFile.parentFile!!
        if (!destParent.exists()) destParent.mkdirs()
        try {
            if (!destFile.exists()) destFile.createNewFile()
            // Copies the whole session file through a channel transfer. A failure is only printed
            // and does not stop the tile insert below.
            srcFile.inputStream().channel.use { inChannel ->
                destFile.outputStream().channel.use { outChannel -> outChannel.transferFrom(inChannel, 0, inChannel.size()) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each tile is pointed at the new project's id through maskY, with maskX reset to 0,
        // before the batch insert.
        for (mask in activity.viewModel.tiles) {
            mask.maskY = activity.viewModel.currentProject!!.id
            mask.maskX = 0
        }
        db.stainDao.insertAll(activity.viewModel.tiles)
    }
}
