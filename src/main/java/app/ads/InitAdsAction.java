package app.ads;

import com.google.android.gms.internal.ads.is0;

import android.app.Application;

import app.blur.RenderScriptState;
import app.core.UnitValue;
import app.coroutines.Resumable;
import app.func.TwoArgFunction;
import app.image.ImageLayers;
import app.runtime.Checks;
import app.scope.TaskScope;
import app.steps.SuspendStep;

public final class InitAdsAction extends SuspendStep implements TwoArgFunction {
    public final ProjectViewModel owner;

    public InitAdsAction(ProjectViewModel owner, Resumable resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.SuspendStep
    public final Resumable create(Object obj, Resumable resumable) {
        return new InitAdsAction(this.owner, resumable);
    }

    @Override // app.func.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        InitAdsAction initAdsAction = (InitAdsAction) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        initAdsAction.invokeStep(unit);
        return unit;
    }

    @Override // app.steps.SuspendStep
    public final Object invokeStep(Object obj) {
        is0.X(obj);
        ProjectViewModel projectViewModel = this.owner;
        Application d = projectViewModel.d();
        ImageLayers imageLayers = ProjectViewModel.currentLayers;
        Checks.checkNotNull(imageLayers);
        projectViewModel.cropper = new RenderScriptState(d, imageLayers);
        return UnitValue.INSTANCE;
    }
}
