/*
 * Deletes images through the fragment's deleteSelectedImages when called with no arguments. In
 * mode 0 it first marks the adapter item at the fragment's current position as selected, so that
 * one item is part of the deleted set. Any other mode deletes only what is already selected.
 */
package app.ui.actions;

import app.ads.GalleryImage;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImagesFragmentAction extends Lambda implements Function0 {
    public final int mode;
    public final MyImagesFragment fragment;

    public ImagesFragmentAction(MyImagesFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                deleteImages();
                return unit;
            default:
                deleteImages();
                return unit;
        }
    }

    public final void deleteImages() {
        switch (mode) {
            case 0:
                ImagesAdapter adapter = this.fragment.adapter;
                if (adapter == null) {
                    // adapter is a late-initialized property, so calling this before it is set
                    // throws instead of reading null.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                GalleryImage image = adapter.getItem(this.fragment.position);
                // The flag has to be set before deleteSelectedImages runs, or the item at position
                // would be left out.
                image.selected = true;
                this.fragment.deleteSelectedImages();
                break;
            default:
                this.fragment.deleteSelectedImages();
        }

    }
}
