/*
 * A no-argument callback that launches a coroutine in the fragment's lifecycle scope. The
 * coroutine runs ClearCacheContinuation with the fragment and the enabled flag, and the launched
 * job is returned to the caller.
 */
package app.ui.actions;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.gms.internal.ads.Coroutines;
import com.pellania.changecolor.ui.fragments.MainFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentLaunchAction extends Lambda implements Function0 {
    public final MainFragment fragment;
    public final boolean enabled;

    public MainFragmentLaunchAction(MainFragment fragment, boolean enabled) {
        super(0);
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        boolean enabled = this.enabled;
        // The fields are copied to locals, so the lambda captures just these two values and not
        // this action.
        return Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), null, (scope, completion) -> new ClearCacheContinuation(mainFragment, enabled).invoke((Continuation) completion), 3);
    }

}
