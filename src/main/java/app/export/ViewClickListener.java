package app.export;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pellania.changecolor.R;

import app.ui.actions.StainViewHolder;
import app.ui.actions.StainsPickerAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Click listener by kind:
 * 0, ExportDialog (extra: the name field): export passes the name and the chosen format on; both
 * buttons close the dialog;
 * 1, a subjects row (owner: its holder, extra: SubjectAdapter): passes the row's position on;
 * 2, a stains picker row (owner: its holder, extra: StainsPickerAdapter): passes the row's stain on.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public ViewClickListener(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExportDialog dialog = (ExportDialog) owner;
                if (view.getId() == R.id.export) {
                    String name = ((EditText) extra).getText().toString().trim();
                    Spinner formats = dialog.requireView().findViewById(R.id.format_spinner);
                    // Index 0 is jpg, index 1 png
                    String format = formats.getSelectedItemPosition() == 0 ? "jpg" : "png";
                    Function2 callback = dialog.getCallback();
                    if (callback != null) {
                        callback.invoke(name.isEmpty() ? dialog.getFileName() : name, format);
                    }
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                int position = ((SubjectViewHolder) owner).getBindingAdapterPosition();
                Function1 onItemClick = ((SubjectAdapter) extra).onItemClick;
                if (position != -1 && onItemClick != null) {
                    onItemClick.invoke(position);
                }
                return;
            }
            default: {
                int position = ((StainViewHolder) owner).getBindingAdapterPosition();
                StainsPickerAdapter adapter = (StainsPickerAdapter) extra;
                if (position != -1 && adapter.onStainSelected != null) {
                    adapter.onStainSelected.invoke(adapter.differ.getCurrentList().get(position));
                }
            }
        }
    }
}
