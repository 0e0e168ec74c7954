/*
 * A RecyclerView adapter for stain thumbnails. The item count comes from an AsyncListDiffer, but
 * each row's image comes from the separate bitmaps list at the same position. So when bitmaps is
 * set, it must be at least as long as the submitted list. Rows get a ViewClickListener built with
 * this adapter, and the adapter exposes the onClear and onStainSelected callbacks.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.R;
import app.export.ViewClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class StainsPickerAdapter extends RecyclerView.Adapter {
    public Function0 onClear;
    public Function1 onStainSelected;
    public List bitmaps;
    public final AsyncListDiffer differ;
    public int thumbWidth;
    public int thumbHeight;

    public StainsPickerAdapter() {
        // Thumbnails default to 50 by 50 until the caller changes these fields.
        thumbWidth = 50;
        thumbHeight = 50;
        AsyncListDiffer newDiffer = new AsyncListDiffer(this, new ItemDiffCallback(1));
        StainsListListener listener = new StainsListListener(this);
        // The listener is registered before any list is submitted, so it sees every change to the
        // differ's list.
        newDiffer.addListListener(listener);
        this.differ = newDiffer;
    }

    public final void releaseBitmaps() {
        ArrayList list = new ArrayList<>();
        // An empty list is submitted before any bitmap is recycled, so the rows are told to stop
        // showing them.
        this.differ.submitList(list);

        List bitmapList = this.bitmaps;
        if (bitmapList != null) {
            for (Bitmap bitmap : (List<Bitmap>) bitmapList) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
        // Clearing the reference makes onBindViewHolder skip setBitmap instead of binding recycled
        // bitmaps.
        this.bitmaps = null;
    }

    @Override
    public final int getItemCount() {
        // The count follows the differ's current list, not bitmaps, so the two can differ while a
        // diff is still being applied.
        List currentList = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StainViewHolder stainHolder = (StainViewHolder) holder;
        // With no bitmaps, the holder keeps whatever it already showed.
        if (this.bitmaps != null) {
            // An index past the end of bitmaps throws here, which is why the two lists have to
            // stay the same length.
            Object bitmap = this.bitmaps.get(position);
            stainHolder.stainView.setBitmap((Bitmap) bitmap);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stains_picker, parent, false);
        Intrinsics.checkNotNull(view);
        StainViewHolder viewHolder = new StainViewHolder(view);
        // The click listener is attached once per created holder, not on each bind, so recycled
        // rows keep the same listener.
        ViewClickListener listener = new ViewClickListener(viewHolder, 2, this);
        viewHolder.rowContainer.setOnClickListener(listener);
        return viewHolder;
    }
}
