package app.ui.actions;

import com.google.android.gms.internal.ads.Coroutines;
import com.pellania.changecolor.ui.fragments.MainFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Runs loadBitmapCoroutine(position, animate, edit) with the 2nd, 3rd and 4th arguments in that order:
// MainFragment.startSelection passes (index, refresh, append), so refresh records the history entry and
// append picks the subject's variant.
public final class LaunchMainCoroutine extends Lambda<Unit> implements Function0<Unit> {
   public final MainFragment fragment;
    public final int position;
    public final boolean animate;
    public final boolean edit;

    public LaunchMainCoroutine(MainFragment fragment, int position, boolean animate,
            boolean edit) {
        super(0);
        this.fragment = fragment;
        this.position = position;
        this.animate = animate;
        this.edit = edit;
    }

    @Override
    public final Unit invoke() {
        MainFragment fragment = this.fragment;
        int position = this.position;
        boolean animate = this.animate;
        boolean edit = this.edit;
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                (scope, completion) -> LoadBitmapCoroutineKt.loadBitmapCoroutine(fragment, position, animate, edit, (Continuation) completion), 3);
        return Unit.INSTANCE;
    }
}
