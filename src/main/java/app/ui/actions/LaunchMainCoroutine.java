package app.ui.actions;

import com.google.android.gms.internal.ads.is0;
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
    public final MainFragment this$0;
    public final int $closeAfter;
    public final boolean $addLayer;
    public final boolean $refresh;

    public LaunchMainCoroutine(MainFragment mainFragment, int i, boolean z,
            boolean z2) {
        super(0);
        this.this$0 = mainFragment;
        this.$closeAfter = i;
        this.$addLayer = z;
        this.$refresh = z2;
    }

    @Override
    public final Unit invoke() {
        MainFragment fragment = this.this$0;
        int position = this.$closeAfter;
        boolean animate = this.$addLayer;
        boolean edit = this.$refresh;
        is0.B(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                (scope, completion) -> LoadBitmapCoroutineKt.loadBitmapCoroutine(fragment, position, animate, edit, (Continuation) completion), 3);
        return Unit.INSTANCE;
    }
}
