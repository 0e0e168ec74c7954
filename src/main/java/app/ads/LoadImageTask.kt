/*
 * Decodes the image at path on IO into the shared loadedBitmap. Back in viewModelScope, it tells
 * done whether the decode produced a bitmap.
 */
package app.ads

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ProjectViewModel.loadImage(path: String, done: ((Boolean) -> Unit)?) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            ProjectViewModel.loadedBitmap = ProjectViewModel.decodeSampled(this@loadImage, path)
        }
        done?.invoke(ProjectViewModel.loadedBitmap != null)
    }
}
