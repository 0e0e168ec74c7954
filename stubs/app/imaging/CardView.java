// Stand-in for androidx.cardview's CardView as the build tool left it (the members are private in the
// library): c is its content padding, d its shadow bounds, and a(...) sets the padding of the view itself.
package app.imaging;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect c = new Rect();
    public final Rect d = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public static void a(CardView view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
