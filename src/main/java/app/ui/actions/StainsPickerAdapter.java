package app.ui.actions;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.pellania.changecolor.R;
import functions.AnimationTask;
import functions.OnColorTappedListener;
import listeners.ViewClickListener;
import runtime.KotlinUtils;

import java.util.ArrayList;
import java.util.List;

public final class StainsPickerAdapter extends RecyclerView.Adapter {
    public AnimationTask onClear;
    public OnColorTappedListener onStainSelected;
    public List bitmaps;
    public final AsyncListDiffer differ;
    public int thumbWidth;
    public int thumbHeight;

    public StainsPickerAdapter() {
        thumbWidth = 50;
        thumbHeight = 50;
        AsyncListDiffer newDiffer = new AsyncListDiffer(this, new ItemDiffCallback(1));
        StainHolder listener = new StainHolder(this);
        newDiffer.mListeners.add(listener);
        this.differ = newDiffer;
    }

    public final void releaseBitmaps() {
        ArrayList list = new ArrayList<>();
        this.differ.submitList(list);

        List bitmapList = this.bitmaps;
        if (bitmapList != null) {
            for (Bitmap bitmap : (List<Bitmap>) bitmapList) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
        this.bitmaps = null;
    }

    @Override
    public final int getItemCount() {
        List currentList = this.differ.mReadOnlyList;
        KotlinUtils.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KotlinUtils.checkNotNullParameter(holder, "holder");
        StainViewHolder stainHolder = (StainViewHolder) holder;
        if (this.bitmaps != null) {
            Object bitmap = this.bitmaps.get(position);
            stainHolder.stainView.setBitmap((Bitmap) bitmap);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinUtils.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stains_picker, parent, false);
        KotlinUtils.checkNotNull(view);
        StainViewHolder viewHolder = new StainViewHolder(view);
        ViewClickListener listener = new ViewClickListener(viewHolder, 2, this);
        viewHolder.rowContainer.setOnClickListener(listener);
        return viewHolder;
    }
}
