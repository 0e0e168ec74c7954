package app.ui.actions;

public final class StainHolder {

    public final StainsPickerAdapter stain;

    public StainHolder(StainsPickerAdapter stainsPickerAdapter) {
        this.stain = stainsPickerAdapter;
    }
}
