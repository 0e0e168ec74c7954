package app.export;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class WhiteTextOnItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Recolors the first child, the displayed item, opaque white. A null parent or child is
        // ignored, but a non-TextView child fails the cast.
        TextView textView = (TextView) (parent != null ? parent.getChildAt(0) : null);
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
