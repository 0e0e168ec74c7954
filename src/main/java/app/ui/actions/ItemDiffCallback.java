package app.ui.actions;

import androidx.recyclerview.widget.DiffUtil;

import app.ads.GalleryImage;
import app.blur.MaskConfig;

import java.util.Objects;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    // Kind 0, My images: the same image is the same media-store row, or the same file when it
    // has none. Kind 1, the stains picker: the same stain is the same mask file.
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        if (kind == 1) return Objects.equals(((MaskConfig) oldItem).maskPath, ((MaskConfig) newItem).maskPath);
        GalleryImage oldImage = (GalleryImage) oldItem, newImage = (GalleryImage) newItem;
        return oldImage.id == newImage.id && oldImage.path.equals(newImage.path);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        if (kind == 1) {
            MaskConfig oldStain = (MaskConfig) oldItem, newStain = (MaskConfig) newItem;
            return oldStain.maskWidth == newStain.maskWidth && oldStain.maskHeight == newStain.maskHeight
                    && Objects.equals(oldStain.maskBounds, newStain.maskBounds);
        }
        GalleryImage oldImage = (GalleryImage) oldItem, newImage = (GalleryImage) newItem;
        return Objects.equals(oldImage.title, newImage.title) && Objects.equals(oldImage.size, newImage.size)
                && oldImage.selected == newImage.selected;
    }
}
