package app.ui.actions;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

public final class StainsListListener implements AsyncListDiffer.ListListener {

    public final StainsPickerAdapter adapter;

    public StainsListListener(StainsPickerAdapter stainsPickerAdapter) {
        this.adapter = stainsPickerAdapter;
    }

    // A new list of stains shows the picker (FragmentActionRunnable kind 2; an empty one shows nothing)
    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        if (this.adapter.onClear != null) {
            this.adapter.onClear.invoke();
        }
    }
}
