/*
 * Reacts to each new image list for MyImagesFragment. When the list is empty while multi-select is
 * on, it leaves multi-select mode. It then hands the list to the adapter's differ, hides the wait
 * indicator, passes the list's emptiness to Views.setShown for the no-images message and refreshes
 * the menu state. The fragment's adapter must already be assigned and its binding non-null, or the
 * Kotlin checks throw.
 */
package app.ui.actions;

import android.widget.TextView;

import com.google.android.gms.internal.ads.Views;
import com.pellania.changecolor.ui.fragments.MyImagesFragment;

import app.init.ImagesFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImagesObserver implements androidx.lifecycle.Observer {

    public final MyImagesFragment fragment;

    public ImagesObserver(MyImagesFragment myImagesFragment) {
        this.fragment = myImagesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast requires the observed value to be an ArrayList; a null value fails the non-null
        // parameter check below.
        ArrayList list = (ArrayList) obj;
        MyImagesFragment myImagesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(myImagesFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "arrayList");
        // Both the fragment flag and the adapter flag are cleared here, so the two stay in step
        // once nothing is left to select.
        if (list.isEmpty() && myImagesFragment.multiSelectMode) {
            myImagesFragment.multiSelectMode = false;
            ImagesAdapter imagesAdapter = myImagesFragment.adapter;
            if (imagesAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            imagesAdapter.multiSelect = false;
        }
        ImagesAdapter imagesAdapter2 = myImagesFragment.adapter;
        if (imagesAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        imagesAdapter2.differ.submitList(list);
        myImagesFragment.getMainActivity().hidePleaseWait();
        boolean isEmpty = list.isEmpty();
        ImagesFragmentBinding imagesFragmentBinding = myImagesFragment.binding;
        Intrinsics.checkNotNull(imagesFragmentBinding);
        TextView noImagesMessage = (TextView) imagesFragmentBinding.noImagesMessage;
        Intrinsics.checkNotNullExpressionValue(noImagesMessage, "noImagesMessage");
        Views.setShown(noImagesMessage, isEmpty);
        myImagesFragment.updateMenuState(0);
    }
}
