package app.ui.actions;

import android.widget.EditText;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.binding.MainBinding;
import app.colorpicker.ColorPickerListener;
import app.runtime.KotlinUtils;

public final class ValueChangeListener implements ColorPickerListener {
    public final MainFragment this$0;

    public ValueChangeListener(MainFragment mainFragment) {
        this.this$0 = mainFragment;
    }

    @Override
    public final void onColorSelected(int i, boolean z) {
        if (z) {
            MainFragment mainFragment = this.this$0;
            MainBinding mainBinding = mainFragment.binding;
            KotlinUtils.requireNotNull(mainBinding);
            ((EditText) mainBinding.colorHexInput).setText(is0.Z(i));
            mainFragment.onColorChanged(i);
        }
    }
}
