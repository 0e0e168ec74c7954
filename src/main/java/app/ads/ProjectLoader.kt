package app.ads

import com.pellania.changecolor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectLoader(
    private val activity: MainActivity,
    private val callback: ((String) -> Unit)?,
    private val folderName: String
) {

    suspend fun load() {
        MainActivity.showPleaseWait(activity)
        withContext(Dispatchers.IO) {
            ProjectCreator(activity, folderName).create()
        }
        activity.hidePleaseWait()
        callback?.invoke(folderName)
    }
}
