/*
 * Shows the wait overlay, runs ProjectCreator for folderName on the IO dispatcher, then hides the
 * overlay and passes the folder name to the optional callback.
 */
package app.ads

import com.pellania.changecolor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewProjectSaver(
    private val activity: MainActivity,
    private val callback: ((String) -> Unit)?,
    private val folderName: String
) {

    suspend fun save() {
        MainActivity.showPleaseWait(activity)
        withContext(Dispatchers.IO) {
            ProjectCreator(activity, folderName).create()
        }
        activity.hidePleaseWait()
        callback?.invoke(folderName)
    }
}
