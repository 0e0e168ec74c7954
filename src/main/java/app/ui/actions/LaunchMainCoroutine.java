package app.ui.actions;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.functions.AnimationTask;
import app.result.UnitValue;
import app.runtime.ArityLambda;
import app.scope.ScopeKt;

public final class LaunchMainCoroutine extends ArityLambda implements AnimationTask {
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
    public final Object invoke() {
        is0.B(ScopeKt.viewModelScope(this.this$0), null, new MainLaunchBlock(this.this$0, this.$closeAfter, this.$addLayer,
                this.$refresh, null), 3);
        return UnitValue.INSTANCE;
    }
}
