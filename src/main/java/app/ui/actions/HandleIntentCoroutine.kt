package app.ui.actions

import android.content.Intent
import com.pellania.changecolor.ui.fragments.MainFragment
import app.ads.ImageFiles
import app.ads.ImportUrisContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainFragment.handleIntentCoroutine(intent: Intent?) {
    // A null intent throws. Only the first picked uri is imported.
    val uris = ImageFiles.getPickedUris(30, -1, intent!!)
    val uri = uris.firstOrNull() ?: return
    // The copy's path comes back on the main thread, to MainFragmentAction kind 5, which opens it.
    withContext(Dispatchers.IO) {
        ImportUrisContinuation(mainActivity(), uri, MainFragmentAction(this@handleIntentCoroutine, 5), null).invokeSuspend(Unit)
    }
}
