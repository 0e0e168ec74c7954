/*
 * Listener that, when the animation ends, calls Views.hide on the view and then sets the view's
 * layout height to targetHeight.
 */
package app.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.Views;
import kotlin.jvm.internal.Intrinsics;

public final class HeightResetListener extends AnimatorListenerAdapter {
    public final int targetHeight;
    public final View view;

    public HeightResetListener(View view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View v = this.view;
        Views.hide(v);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The layout params object is changed in place and is not passed back through
        // setLayoutParams. getLayoutParams returns null for a view without params, and this line
        // would then throw.
        params.height = targetHeight;
    }
}
