package app.ads

import androidx.lifecycle.lifecycleScope
import com.pellania.changecolor.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainActivity.saveCurrentProject(done: (() -> Unit)?) {
    lifecycleScope.launch {
        showPleaseWait()
        // storeCurrentProject does file and database work, so it runs on IO; done fires only after the
        // overlay hides.
        withContext(Dispatchers.IO) {
            storeCurrentProject()
        }
        hidePleaseWait()
        done?.invoke()
    }
}
