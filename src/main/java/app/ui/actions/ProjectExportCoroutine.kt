package app.ui.actions

import com.pellania.changecolor.ui.fragments.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragment.exportProject(
    callback: ((String?) -> Unit)?, folderName: String, name: String
) {
    var fin: String? = null
    withContext(Dispatchers.IO) { fin = SaveImageCoroutine(folderName, name) }
    mainActivity().hidePleaseWait()
    if (callback != null)
        callback(fin)
}
