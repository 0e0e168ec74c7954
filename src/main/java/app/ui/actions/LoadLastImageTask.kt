/*
 * Restores the last editing session when a photo file is found. It reads currProj/session.txt as
 * JSON into a Bundle, then copies pen settings, the dirty rectangle, export flags, tiles and
 * project info back into the activity and view model. It then loads the framebuffer on the IO
 * dispatcher and refreshes the menu, buttons and render view. The wait indicator is hidden at the
 * end even when no photo exists.
 */
package app.ui.actions

import android.graphics.RectF

import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.ui.fragments.MainFragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import org.json.JSONObject

import app.ads.ImageFiles
import app.ads.ProjectViewModel
import app.ads.loadFramebuffer
import app.data.ProjectEntity
import app.blur.MaskConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragment.loadLastImage() {
    MainActivity.showPleaseWait(mainActivity())
    val imgFile = ImageFiles.findPhotoFile(mainActivity())
    if (imgFile?.absolutePath != null) {
        val b = try {
            // Creates the currProj folder if it is absent. A missing session file, or any read or
            // parse error, gives null, and the saved state is skipped.
            val sessionFile = File(File(mainActivity().filesDir, "currProj").also {
                if (!it.exists()) it.mkdir()
            }, "session.txt")
            if (sessionFile.exists()) MainActivity.jsonToBundle(JSONObject(sessionFile.readText())) else null
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            null
        }
        b?.let {
            mainActivity().apply {
                // Each key falls back to the value already held, so keys missing from the bundle
                // leave those settings unchanged.
                shouldDisableRubber = it.getBoolean("shouldDisableRubber", shouldDisableRubber)
                MainActivity.penColor = it.getInt("penColor", MainActivity.penColor)
                MainActivity.penAlpha = it.getInt("penAlpha", MainActivity.penAlpha)
                // Expects four floats as left;top;right;bottom, e.g. "0;0;100;50" gives a 100 by
                // 50 rectangle at the origin.
                it.getString("dstRectF")?.split(";")?.let {
                RectF(
                    it[0].toFloat(),
                    it[1].toFloat(),
                    it[2].toFloat(),
                    it[3].toFloat()
                )
            }?.let {
                viewModel.dirtyRect.set(it)
            }
            ProjectViewModel.isExporting = it.getBoolean("saveChanges", ProjectViewModel.isExporting)
            ProjectViewModel.isSaving = ProjectViewModel.isExporting
            it.getString("stains")?.let { json ->
                val list: ArrayList<MaskConfig> = Gson().fromJson(
                    json,
                    TypeToken.getParameterized(List::class.java, MaskConfig::class.java).type
                )
                // The tiles are replaced, not merged. A currentStainIdx that is absent or -1
                // leaves currentTile as it was.
                viewModel.tiles.clear()
                viewModel.tiles.addAll(list)
                it.getInt("currentStainIdx", -1).takeUnless { it == -1 }?.let {
                    viewModel.currentTile = viewModel.tiles[it]
                }
            }
            // Fields are id, bgColor, title, thumbName and projFolderName, joined by "@%#". The literal
            // "null" becomes null.
            it.getString("projectInfo")?.split("@%#")?.let {
                viewModel.currentProject = ProjectEntity()
                viewModel.currentProject!!.apply {
                    this.id = it[0].toInt()
                    this.bgColor = it[1].toInt()
                    title = if (it[2] == "null") null else it[2]
                    thumbName = if (it[3] == "null") null else it[3]
                    projFolderName = if (it[4] == "null") null else it[4]
                }
            }
            }
        }

        withContext(Dispatchers.IO) {
            // join makes the load finish before the state check below reads the renderer.
            mainActivity().viewModel.loadFramebuffer(
                mainActivity(),
                vm.isActiveState(),
                vm.state.value == 3,
            ).join()
        }
        // A start from the launcher saved no editor state: the restored photo is shown as a loaded one.
        if (vm.state.value == 0 && mainActivity().viewModel.renderer != null) vm.setState(1)

        updateMenuItems()
        updateButtonsForState()
        invalidateRenderView()
    }
    mainActivity().hidePleaseWait()
}
