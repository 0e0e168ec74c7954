package app.ui.actions;

import app.init.LifecycleScopes;
import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.MainFragment;
import functions.AnimationTask;
import runtime.LambdaBase;

public final class MainFragmentLaunchAction extends LambdaBase implements AnimationTask {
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
        return is0.B(LifecycleScopes.scopeOf(mainFragment), null, new MainFragmentLaunchCoroutine(mainFragment, this.enabled, null), 3);
    }

}
