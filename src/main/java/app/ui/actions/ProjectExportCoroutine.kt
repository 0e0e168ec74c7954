/*
 * Runs SaveImageCoroutine on the IO dispatcher, which fills the shared Ref with the saved Uri. It
 * then hides the wait indicator and passes that Uri, possibly null, to the optional callback.
 */
package app.ui.actions

import android.net.Uri
import com.pellania.changecolor.ui.fragments.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MainFragment.exportProject(
    callback: ((Uri?) -> Any?)?, extension: String, title: String
) {
    val fin = Ref.ObjectRef<Uri?>()
    withContext(Dispatchers.IO) { SaveImageCoroutine(this@exportProject, fin, extension, title, null).invokeSuspend(Unit) }
    mainActivity().hidePleaseWait()
    if (callback != null)
        callback(fin.element)
}
