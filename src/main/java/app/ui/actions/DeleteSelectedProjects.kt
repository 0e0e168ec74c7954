/*
 * Deletes the selected projects on the IO dispatcher. Back on the caller's context it leaves
 * multi-select, removes the reported rows, rebinds the rest, shows the empty message when no
 * project is left and hides the wait indicator.
 */
package app.ui.actions

import android.view.View
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyProjectsFragment.deleteSelectedProjects() {
    val deletedIndexes = ArrayList<Int>()
    withContext(Dispatchers.IO) {
        DeleteProjectsCoroutine(this@deleteSelectedProjects, deletedIndexes, null).invokeSuspend(Unit)
    }
    val positions = deletedIndexes.toIntArray()
    if (multiSelectMode) exitMultiSelect()
    for (position in positions) adapter.notifyItemRemoved(position)
    adapter.refreshAll()
    //Show msg if no projects
    if (projects.size == 0) binding!!.noProjectsMessage.visibility = View.VISIBLE
    mainActivity().hidePleaseWait()
}
