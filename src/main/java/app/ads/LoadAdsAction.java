package app.ads;

import com.google.android.gms.internal.ads.is0;

import app.core.UnitValue;
import app.coroutines.Resumable;
import app.func.TwoArgFunction;
import app.image.ImageLayers;
import app.scope.TaskScope;
import app.steps.SuspendStep;

public final class LoadAdsAction extends SuspendStep implements TwoArgFunction {
    public final ProjectViewModel owner;
    public final String key;

    public LoadAdsAction(ProjectViewModel owner, String str, Resumable resumable) {
        super(resumable);
        this.owner = owner;
        this.key = str;
    }

    @Override // app.steps.SuspendStep
    public final Resumable create(Object obj, Resumable resumable) {
        return new LoadAdsAction(this.owner, this.key, resumable);
    }

    @Override // app.func.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        LoadAdsAction loadAdsAction = (LoadAdsAction) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        loadAdsAction.invokeStep(unit);
        return unit;
    }

    @Override // app.steps.SuspendStep
    public final Object invokeStep(Object obj) {
        is0.X(obj);
        ImageLayers previousLayers = ProjectViewModel.currentLayers;
        ProjectViewModel.currentLayers = ProjectViewModel.decodeSampled(this.owner, this.key);
        return UnitValue.INSTANCE;
    }
}
