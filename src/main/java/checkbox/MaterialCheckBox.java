/*
 * A check box that can tint its button from theme colour attributes. The constructor wraps the
 * context in a theme overlay, applies an explicit tint from XML if one is given, and records
 * whether theme colours are wanted. If they are and no tint is set when the view is attached,
 * onAttachedToWindow builds a four-state tint list from the activated, surface and on-surface
 * colours and applies it. setUseMaterialThemeColors switches that tint on or off later, and the
 * built list is cached.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;
import com.pellania.changecolor.R;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Order matters: ColorStateList uses the first spec that matches the view's state. The colours
     * in getMaterialThemeColorsTintList follow the same order: enabled-checked, enabled-unchecked,
     * disabled-checked, disabled-unchecked.
     */
    public static final int[][] stateSpecs = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Indices 0 and 1 follow the order of R.styleable.MaterialCheckBox. Index 0 is read as a
        // colour state list and index 1 as a boolean.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // A TypedArray must be recycled after use and not read afterwards.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built from the theme the first time it is needed. Later theme changes do not update it
        // unless materialTintList is set back to null.
        if (this.materialTintList == null) {
            int[] colors = new int[4];
            int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);
            int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // layer draws the second colour over surface at the given alpha, e.g. 0.54 puts
            // onSurface at 54% opacity. Checked-enabled uses the activated colour at full
            // strength, and both disabled states share 38%.
            colors[0] = MaterialColors.layer(surface, controlActivated, 1.0f);
            colors[1] = MaterialColors.layer(surface, onSurface, 0.54f);
            colors[2] = MaterialColors.layer(surface, onSurface, 0.38f);
            colors[3] = MaterialColors.layer(surface, onSurface, 0.38f);
            this.materialTintList = new ColorStateList(stateSpecs, colors);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint from XML or code takes priority; theme colours are applied only when no
        // button tint is set.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes any tint, including one set from XML.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
