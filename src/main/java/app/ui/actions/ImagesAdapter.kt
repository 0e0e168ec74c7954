/*
 * Binds gallery images to the rows of the images list. Items come from an AsyncListDiffer, so
 * getItem, getItemCount and isValidPosition all read differ.currentList. The more button, checkbox
 * container and image of every row share one click listener, which either toggles that row's
 * selection or opens the options menu through listener. multiSelect decides at bind time whether
 * checkboxes show and thumbnails dim. selectedCount tracks the checked rows for the fragment's
 * menu.
 */
package app.ui.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.pellania.changecolor.R
import com.pellania.changecolor.ui.fragments.MyImagesFragment

import app.ads.GalleryImage

class ImagesAdapter(
    val fragment: MyImagesFragment,
    @JvmField val recyclerView: RecyclerView,
) : RecyclerView.Adapter<ImageViewHolder>() {
    @JvmField val differ = AsyncListDiffer(this, ItemDiffCallback<GalleryImage>(0))
    val clickListener = View.OnClickListener {
        // The checkbox container toggles selection; the image and the more button both fall
        // through to the options menu for the row.
        if (it.id == R.id.checkbox_cont) {
            toggleSelection(it)
            return@OnClickListener
        }
        // getPosition expects the clicked view's parent to be the row root held by the
        // RecyclerView. A NO_POSITION result of -1 fails isValidPosition, and the click is
        // dropped.
        val position = getPosition(it.parent as View)
        if (!isValidPosition(position)) return@OnClickListener
        listener?.showOptionsMenu(position, it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_my_images, parent, false)
        view.findViewById<View>(R.id.image_show_more).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.checkbox_cont).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.row_show_image).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.row_show_image).setOnLongClickListener(LongClickListener(this, view, 0))
        return ImageViewHolder(view)
    }

    fun getItem(position: Int): GalleryImage {
        return differ.currentList[position]
    }

    fun getCurrentList(): List<GalleryImage> = differ.currentList

    /**
     * Changes by one per toggle, e.g. checking two rows then unchecking one leaves it at 1, which
     * is passed to the fragment's updateMenuState.
     */
    @JvmField var selectedCount  = 0
    @JvmField var multiSelect = false
    fun toggleSelection(v: View) {
        val cb: CheckBox = v.findViewById(R.id.row_checkbox)
        // The new state inverts what the checkbox currently shows, not the item's stored selected
        // flag.
        val checked: Boolean = !cb.isChecked
        val position = getPosition(v.parent as View)
        if (!isValidPosition(position)) return
        selectedCount += (if (checked) 1 else -1)
        cb.isChecked = checked
        // The listener is the options menu, which holds the owning fragment
        val imagesFragment = (listener!! as ImageOptionsMenu).fragment
        imagesFragment.adapter.getItem(position).selected = checked
        imagesFragment.updateMenuState(selectedCount)
    }

    @JvmField var listener: ImageRowListener? = null

    fun getPosition(v: View): Int {
        // The row's place in the adapter's data, which may be ahead of the latest layout.
        return (recyclerView.getChildViewHolder(v) as ImageViewHolder).bindingAdapterPosition
    }

    fun isValidPosition(position: Int): Boolean {
        // Rejects stale or NO_POSITION indexes, e.g. with 5 items only 0 to 4 pass.
        return position >= 0 && position < differ.currentList.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        try {
            // If any text field fails, the method returns before the checkbox and thumbnail are
            // touched, so the row keeps what it showed before.
            val image = getItem(position)
            holder.imageTitle.text = image.title
            holder.imageSize.text = image.size
            // Text after the last dot, e.g. "a.b.jpg" gives "jpg". With no dot, lastIndexOf returns
            // -1 and the whole path is shown.
            holder.imageExtension.text = image.path.substring(image.path.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val image = getItem(position)
        val show = multiSelect
        val checkboxCont = holder.checkboxContainer
        val rowImage = holder.thumbnail
        val checkbox = holder.checkbox
        try {
            // Both branches set visibility, clickability and alpha, so a recycled row never keeps
            // the other mode's look.
            if (show) {
                checkbox.visibility = View.VISIBLE
                checkbox.isChecked = image.selected
                checkboxCont.isClickable = true
                rowImage.alpha = 0.3f
            } else {
                checkbox.visibility = View.GONE
                checkboxCont.isClickable = false
                rowImage.alpha = 1f
            }
            // The load is tied to the fragment's lifecycle and is centre-cropped with a 300 ms
            // cross-fade.
            Glide.with(fragment)
                .load(image.mediaUri)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .centerCrop()
                .into(rowImage)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
