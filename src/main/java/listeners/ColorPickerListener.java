package listeners;

/** Told the colour that the user picks on a {@link com.pellania.changecolor.views.ColorPicker}. */
public interface ColorPickerListener {
    void onColorSelected(int color, boolean fromUser);
}
