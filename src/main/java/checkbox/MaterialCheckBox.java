package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.R;

import com.google.android.material.internal.ThemeEnforcement;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialCheckBox extends AppCompatCheckBox {
    public static final int[][] stateSpecs = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        Context context2 = getContext();
        TypedArray d = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        if (d.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, is0.q(context2, d, 0));
        }
        this.useMaterialThemeColors = d.getBoolean(1, false);
        d.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int[] iArr = new int[4];
            int p = is0.p(R.attr.colorControlActivated, this);
            int p2 = is0.p(R.attr.colorSurface, this);
            int p3 = is0.p(R.attr.colorOnSurface, this);
            iArr[0] = is0.C(p2, p, 1.0f);
            iArr[1] = is0.C(p2, p3, 0.54f);
            iArr[2] = is0.C(p2, p3, 0.38f);
            iArr[3] = is0.C(p2, p3, 0.38f);
            this.materialTintList = new ColorStateList(stateSpecs, iArr);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
