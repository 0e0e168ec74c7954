/*
 * Coroutine body that builds a RenderScriptState from the application and the shared
 * ProjectViewModel.loadedBitmap, then stores it in the view model's tintState. It has no
 * suspension point, so invoke creates a fresh copy for the given continuation and runs it to the
 * end in one call.
 */
package app.ads;

import kotlin.ResultKt;

import android.app.Application;

import app.blur.RenderScriptState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.image.ImageLayers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitAdsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectViewModel owner;

    public InitAdsAction(ProjectViewModel owner, Continuation resumable) {
        super(2, resumable);
        this.owner = owner;
    }

    @Override // app.steps.SuspendStep
    public final Continuation create(Object obj, Continuation resumable) {
        return new InitAdsAction(this.owner, resumable);
    }

    @Override // app.func.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        InitAdsAction initAdsAction = (InitAdsAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initAdsAction.invokeSuspend(unit);
        return unit;
    }

    @Override // app.steps.SuspendStep
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, instead of running the body.
        ResultKt.throwOnFailure(obj);
        ProjectViewModel projectViewModel = this.owner;
        Application application = projectViewModel.getApplication();
        ImageLayers imageLayers = ProjectViewModel.loadedBitmap;
        // loadedBitmap must already be set, for example by LoadAdsAction; a null value throws
        // NullPointerException here.
        Intrinsics.checkNotNull(imageLayers);
        projectViewModel.tintState = new RenderScriptState(application, imageLayers);
        return Unit.INSTANCE;
    }
}
