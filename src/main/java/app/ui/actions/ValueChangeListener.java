package app.ui.actions;

import android.widget.EditText;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.download.FragmentHomeBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.ColorPickerListener;

public final class ValueChangeListener implements ColorPickerListener {
    public final MainFragment this$0;

    public ValueChangeListener(MainFragment mainFragment) {
        this.this$0 = mainFragment;
    }

    @Override
    public final void onColorSelected(int i, boolean z) {
        if (z) {
            MainFragment mainFragment = this.this$0;
            FragmentHomeBinding mainBinding = mainFragment.binding;
            Intrinsics.checkNotNull(mainBinding);
            ((EditText) mainBinding.htmlColor).setText(is0.Z(i));
            mainFragment.onColorChanged(i);
        }
    }
}
