/*
 * Binds the fragment's project list to rows showing a title, a size, a thumbnail and, in
 * multi-select mode, a checkbox. Clicks on the more button, the checkbox container and the
 * thumbnail go to one shared ScreenClickListener, and a long click on the thumbnail goes to a
 * LongClickListener. Checkbox toggles update selectedCount and report the row's position to
 * listener. The fragment owns the list and the multi-select flag.
 */
package app.ui.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyProjectsFragment
import android.text.format.Formatter
import java.io.File

class MyProjectsAdapter internal constructor(
    val fragment: MyProjectsFragment, private val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raised on each check and lowered on each uncheck in onRowCheckboxClicked.
     */
    var selectedCount = 0
    var listener: ProjectRowListener? = null
    private val clickListener = com.applovin.impl.a.a.ScreenClickListener(this, 10)


    override fun getItemCount(): Int {
        synchronized(fragment.projects) { return fragment.projects.size }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any failure while binding, such as a null folder name, is printed and leaves the row
        // partly bound instead of crashing the list.
        try {
            val rowHolder = (holder as VideoRowHolder)
            val container = rowHolder.checkboxContainer
            val thumbView = rowHolder.thumbnailView
            val checkBox = rowHolder.checkBox
            val project = fragment.projects[position]
            rowHolder.titleView.text = project.title

            // Setup chekbox
            if (fragment.multiSelectMode) {
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = project.isSelected
                container.isClickable = true
                // Rows are recycled, so the else branch must restore full alpha and hide the
                // checkbox.
                thumbView.alpha = .3f
            } else {
                checkBox.visibility = View.GONE
                container.isClickable = false
                thumbView.alpha = 1f
            }
            rowHolder.sizeView.text = Formatter.formatShortFileSize(fragment.mainActivity(), project.size)

            //Load project thumb view
            val mainActivity = fragment.mainActivity()
            val projectFolder = project.projFolderName!!
            // Falls back to internal storage when the external files directory is unavailable; the
            // thumbnail is read from Projects/<projFolderName>/framebuffer.png there.
            val filesDir = mainActivity.getExternalFilesDir(null) ?: mainActivity.filesDir
            var projectsFolder = File(filesDir, "Projects")
            if (!projectsFolder.exists()) projectsFolder.mkdir()
            projectsFolder = File(projectsFolder, projectFolder)
            val projectThumbFile = File(projectsFolder, "framebuffer.png")
            // The file's modification time is the cache signature, so a rewritten thumbnail is
            // loaded again instead of being served from the cache.
            Glide.with(fragment)
                .asDrawable()
                .load(projectThumbFile)
                .signature(ObjectKey(projectThumbFile.lastModified()))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(thumbView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_my_projects, parent, false)
        v.findViewById<ImageButton>(R.id.video_show_more).setOnClickListener(clickListener)
        v.findViewById<RelativeLayout>(R.id.checkbox_cont).setOnClickListener(clickListener)
        val thumbnail = v.findViewById<CardView>(R.id.row_play_video)
        thumbnail.setOnClickListener(clickListener)
        thumbnail.setOnLongClickListener(LongClickListener(this, v, 1))
        return VideoRowHolder(v)
    }

    fun getPosition(view: View): Int {
        val rowHolder = recyclerView.getChildViewHolder(view) as VideoRowHolder
        return rowHolder.layoutPosition
    }

    fun onRowCheckboxClicked(root: View) {
        val checkBox = root.findViewById<CheckBox>(R.id.row_checkbox)
        // The new state is the inverse of the box's current state, and selectedCount moves by one
        // with it, e.g. 2 becomes 3 on a check.
        val selected = !checkBox.isChecked
        selectedCount = if (selected) selectedCount + 1 else selectedCount - 1
        checkBox.isChecked = selected
        // The parent of root must be a direct child of the RecyclerView, and listener must be set,
        // or this throws.
        val position = getPosition((root.parent as View))
        listener!!.checkboxClicked(position, selectedCount, selected)
    }

    fun refreshAll() {
        notifyItemRangeChanged(0, itemCount)
    }
}
