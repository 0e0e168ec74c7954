/*
 * Lists the saved projects in a RecyclerView, with search, per-item popup actions (rename, delete)
 * and a multi-select mode for selecting and deleting several projects at once. The projects list
 * is filled asynchronously by loadProjects, launched in lifecycleScope after the please-wait
 * indicator is shown, and the adapter reads that same list. multiSelectMode, the adapter's
 * selectedCount and the action-bar items must stay in step: each selection or mode action notifies
 * the adapter and then calls updateMenuItems. A search change empties and reloads the list, but
 * only once needsRefresh is false and only when the query differs from the last one loaded.
 */
package com.pellania.changecolor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollStateListener
import com.pellania.changecolor.databinding.FragmentMyProjectsBinding
import com.google.android.gms.internal.ads.Dialogs
import com.google.android.gms.internal.ads.Menus
import com.pellania.changecolor.MainActivity
import com.pellania.changecolor.MyLinearLayoutManager
import com.pellania.changecolor.R
import app.data.ProjectEntity
import app.export.ProjectNameDialog
import app.ui.actions.BaseFragment
import app.ui.actions.ProjectActionRunner
import app.ui.actions.ProjectOptionsMenu
import app.ui.actions.MyProjectsAdapter
import app.ui.actions.TitleSubmitListener
import app.ui.actions.deleteSelectedProjects
import app.ui.actions.loadProjects
import app.ui.actions.openEditor
import kotlinx.coroutines.launch

class MyProjectsFragment : BaseFragment(), PopupMenu.OnMenuItemClickListener {

    /* Multi-select mode actively enabled or not */
    var multiSelectMode = false

    /* Position of the project the popup menu acts on */
    var selectedPosition = 0

    /**
     * While true, refreshProjects stops the list scrolling and posts itself again to the
     * RecyclerView, so it retries on later frames until the flag is cleared.
     */
    var needsRefresh: Boolean = false

    /* RecyclerView adapter */
    lateinit var adapter: MyProjectsAdapter

    /* Options menu */
    var optionsMenu: Menu? = null

    /* Root view binding */
    var binding: FragmentMyProjectsBinding? = null

    /* Projects list */
    @JvmField val projects: ArrayList<ProjectEntity> = ArrayList()

    /* Current search query */
    @JvmField var searchQuery = ""

    /* Previous search query */
    var lastSearchQuery = ""

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Example: the query changes from "" to "ab" while needsRefresh is false, so
         * lastSearchQuery becomes "ab", the list is emptied and loadProjects starts; sending "ab"
         * again does nothing because the two queries match. The clear locks the list itself, so
         * other code that locks the same list cannot interleave with it.
         */
        fun refreshProjects(fragment: MyProjectsFragment) {
            if (fragment.needsRefresh) {
                (fragment.binding!!.rvProjects as RecyclerView).stopScroll()
                (fragment.binding!!.rvProjects as RecyclerView).post { refreshProjects(fragment) }
            } else if (fragment.searchQuery != fragment.lastSearchQuery) {
                fragment.lastSearchQuery = fragment.searchQuery
                synchronized(fragment.projects) { fragment.projects.clear() }
                (fragment.requireActivity() as MainActivity).showPleaseWait()
                fragment.lifecycleScope.launch { fragment.loadProjects() }
            }
        }
    }

    // Searching callback
    override fun onSearchTextChanged(newText: CharSequence) {
        // Only stores the query; refreshProjects decides whether a reload happens.
        searchQuery = newText.toString()
        refreshProjects(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is kept for updateMenuItems, which returns early until this has run.
        optionsMenu = menu
        inflater.inflate(R.menu.action_bar_my_images, menu)
        // The !! requires the inflated menu to contain action_search.
        menu.findItem(R.id.action_search)!!.apply {
            (requireActivity() as MainActivity).setupSearchView(this)
        }
        updateMenuItems(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected would not
        // be called for this fragment.
        setHasOptionsMenu(true)
        val view:View = inflater.inflate(R.layout.fragment_my_projects, container, false)
        // missingId tracks the view currently being looked up, so the exception names the first of
        // the two required views that is missing.
        var missingId = R.id.no_projects_message
        val noProjectsMessage: TextView? = view.findViewById(R.id.no_projects_message)
        if (noProjectsMessage != null) {
            missingId = R.id.rv_projects
            val rvProjects: RecyclerView? = view.findViewById(R.id.rv_projects)
            if (rvProjects != null) {
                binding = FragmentMyProjectsBinding(
                    view as ConstraintLayout,
                    noProjectsMessage,
                    rvProjects)
                return view
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment object may outlive it; later !! uses of
        // binding require a live view.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, including unmatched ids, so no other handler gets them.
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onPrimaryAction()
            }
            R.id.action_enable_multi_select -> {
                // Entering the mode rebinds every row and recomputes the menu, which hides the
                // enable item.
                multiSelectMode = true
                adapter.notifyDataSetChanged()
                updateMenuItems(0)
            }
            R.id.action_select_all -> {
                // Marks every project and sets selectedCount to the list size; for example, 4
                // projects give 4, and updateMenuItems(4) then shows trash and deselect-all and
                // hides select-all.
                var count = 0
                for (project in projects) {
                    project.isSelected = true
                    count++
                }
                adapter.selectedCount = count
                adapter.notifyDataSetChanged()
                updateMenuItems(projects.size)
            }
            R.id.action_deselect_all -> {
                // Clears every flag and the count, so updateMenuItems(0) leaves only select-all
                // visible.
                for (project in projects) project.isSelected = false
                adapter.selectedCount = 0
                adapter.notifyDataSetChanged()
                updateMenuItems(0)
            }
            R.id.action_trash -> {
                // Nothing is deleted unless the dialog's confirm action runs; that action shows
                // please-wait and runs deleteSelectedProjects in lifecycleScope, which is
                // cancelled if the fragment is destroyed.
                Dialogs.ask(
                    requireActivity(),
                    null,
                    R.string.delete_selected_projects,
                    0,
                    0, { mainActivity().showPleaseWait(); lifecycleScope.launch { deleteSelectedProjects() } },
                    null,
                    221)
            }
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.rvProjects as RecyclerView).addOnScrollListener(ScrollStateListener(this, 2))
        adapter = MyProjectsAdapter(this, binding!!.rvProjects as RecyclerView)
        adapter.listener = ProjectOptionsMenu(this)
        (binding!!.rvProjects as RecyclerView).adapter = adapter
        (binding!!.rvProjects as RecyclerView).layoutManager = MyLinearLayoutManager(requireContext())
        // onCreateOptionsMenu may come before or after this call, and updateMenuItems ignores
        // calls while optionsMenu is null, so the menu is recomputed from both places.
        updateMenuItems(0)
        (requireActivity() as MainActivity).showPleaseWait()
        lifecycleScope.launch { loadProjects() }
    }

    override fun onPrimaryAction() {
        // In multi-select mode, the primary action only leaves that mode; otherwise it navigates
        // back.
        if (multiSelectMode) {
            exitMultiSelect()
        } else {
            (requireActivity() as MainActivity).goBack()
        }
    }

    /* Enables or disables scrolling of the projects list */
    fun setScrollEnabled(enabled: Boolean) {
        ((binding!!.rvProjects as RecyclerView).layoutManager as MyLinearLayoutManager).scrollEnabled = enabled
    }

    /* Opens the project on position in projects */
    fun openProject(position: Int) {
        // position indexes projects directly, so it must be valid for the current list contents.
        val project: ProjectEntity = projects[position]
        val projectId = project.id
        lifecycleScope.launch { openEditor(project, projectId) }
    }

    /* Update menu items according to multi select mode state */
    fun updateMenuItems(count: Int) {
        // count is the number of selected projects. Example with 5 projects in multi-select mode:
        // count 5 shows trash and deselect-all; count 2 shows trash and select-all; count 0 shows
        // only select-all.
        if (optionsMenu == null) return
        if (multiSelectMode) { // Multi select enabled
            optionsMenu!!.findItem(R.id.action_enable_multi_select).isVisible = false
            // exitMultiSelect clears multiSelectMode before calling back into this method, so that
            // nested call takes the disabled branch and the recursion ends.
            if (projects.isEmpty()) { // No projects to show
                Menus.setItemVisible(optionsMenu, R.id.action_enable_multi_select, false)
                Menus.setItemVisible(optionsMenu, R.id.action_trash, false)
                Menus.setItemVisible(optionsMenu, R.id.action_select_all, false)
                optionsMenu!!.findItem(R.id.action_deselect_all).isVisible = false
                // Leave selection mode:
                exitMultiSelect()
            } else if (count > 0 && count == projects.size) { // All projects selected:
                Menus.setItemVisible(optionsMenu, R.id.action_trash, true)
                Menus.setItemVisible(optionsMenu, R.id.action_select_all, false)
                Menus.setItemVisible(optionsMenu, R.id.action_deselect_all, true)
            } else if (count > 0) { // Some projects selected:
                Menus.setItemVisible(optionsMenu, R.id.action_trash, true)
                Menus.setItemVisible(optionsMenu, R.id.action_select_all, true)
                Menus.setItemVisible(optionsMenu, R.id.action_deselect_all, false)
            } else { // No projects selected:
                Menus.setItemVisible(optionsMenu, R.id.action_trash, false)
                Menus.setItemVisible(optionsMenu, R.id.action_select_all, true)
                Menus.setItemVisible(optionsMenu, R.id.action_deselect_all, false)
            }
        } else { // Multi select disabled
            // Multi-select and search are offered only while the list holds at least one project.
            optionsMenu!!.findItem(R.id.action_enable_multi_select).isVisible = projects.isNotEmpty()
            optionsMenu!!.findItem(R.id.action_search).isVisible = projects.isNotEmpty()
            Menus.setItemVisible(optionsMenu, R.id.action_trash, false)
            Menus.setItemVisible(optionsMenu, R.id.action_select_all, false)
            Menus.setItemVisible(optionsMenu, R.id.action_deselect_all, false)
        }
    }

    /* Leave multi select mode */
    fun exitMultiSelect() {
        // Only the adapter's count is reset here; the projects' isSelected flags are left as they
        // are.
        multiSelectMode = false
        adapter.selectedCount = 0
        adapter.notifyDataSetChanged()
        updateMenuItems(0)
    }

    /** Handles the popup menu actions for the project at selectedPosition */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Both actions read projects[selectedPosition], so the position must still be valid; a
        // null item or an unknown id falls through and still returns true.
        when (item?.itemId) {
            R.id.action_rename_video -> {
                val position = selectedPosition
                val project = projects[position]
                val renameDialog = ProjectNameDialog()
                renameDialog.isCancelable = true
                // The !! requires a non-null title, or this throws before the dialog opens.
                val currentTitle = project.title!!
                renameDialog.initialName = currentTitle
                // The submit callback receives the project, this fragment and its position, so the
                // entered name is tied to that row.
                renameDialog.submitCallback = TitleSubmitListener(project, this, position)
                renameDialog.show((requireActivity() as MainActivity).supportFragmentManager, "ProjectName")
            }
            R.id.action_delete_video -> {
                val position = selectedPosition
                val title = projects[position].title!!
                // delete_item_quest is formatted with the project title as its argument;
                // confirming runs ProjectActionRunner with the same position.
                val message = resources.getString(R.string.delete_item_quest, title)
                Dialogs.confirmDelete(requireActivity(),
                    message,
                    ProjectActionRunner(this, position, 0))
            }
        }
        return true
    }
}
