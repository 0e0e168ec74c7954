/*
 * Sets the view model's step to 1 on the calling context, then imports the given URIs through
 * ImportPathsCoroutine on the IO dispatcher.
 */
package app.ui.actions

import app.ui.actions.ImportPathsCoroutine
import app.ui.actions.ImportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importPickedUris(viewModel: ImportViewModel, uris: List<Any>) {
    viewModel.stepLive.value = 1
    withContext(Dispatchers.IO) { ImportPathsCoroutine(viewModel, uris, null).invokeSuspend(Unit) }
}
