// Stand-in for a Material holder of a view that fades (guess: a text field's end icon).
package app.fade;

import android.view.View;

public class FadingViewHolder {
    public View view;
}
