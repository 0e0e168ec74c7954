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
    // The callback runs within Dispatchers.IO, so LiveData is updated with postValue.
    withContext(Dispatchers.IO) { ImportUrisContinuation(getMainActivity(), uri) {
        getMainActivity().viewModel.apply{
        stepLive.postValue(2)
        loadGlideCacheAsJob(selectedFiles!!) }
    } }
}
