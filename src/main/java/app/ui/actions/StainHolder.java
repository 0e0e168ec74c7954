package app.ui.actions;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

public final class StainHolder implements AsyncListDiffer.ListListener {

    public final StainsPickerAdapter stain;

    public StainHolder(StainsPickerAdapter stainsPickerAdapter) {
        this.stain = stainsPickerAdapter;
    }

    // A new list of stains shows the picker (FragmentActionRunnable kind 2; an empty one shows nothing)
    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        if (this.stain.onClear != null) {
            this.stain.onClear.invoke();
        }
    }
}
