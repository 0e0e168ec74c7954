/*
 * Mirrors user color picks into the main fragment. When fromUser is set, it writes the color as
 * hex text into the htmlColor field and then calls onColorChanged.
 */
package app.ui.actions;

import android.widget.EditText;

import com.google.android.gms.internal.ads.Views;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.download.FragmentHomeBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.ColorPickerListener;

public final class ValueChangeListener implements ColorPickerListener {
    public final MainFragment fragment;

    public ValueChangeListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onColorSelected(int color, boolean fromUser) {
        // Ignoring changes made from code means setting the picker programmatically neither
        // rewrites the text field nor calls onColorChanged.
        if (fromUser) {
            MainFragment mainFragment = this.fragment;
            FragmentHomeBinding mainBinding = mainFragment.binding;
            Intrinsics.checkNotNull(mainBinding);
            ((EditText) mainBinding.htmlColor).setText(Views.colorToHex(color));
            mainFragment.onColorChanged(color);
        }
    }
}
