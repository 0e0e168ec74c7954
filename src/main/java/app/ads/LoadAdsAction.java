/*
 * Coroutine body that decodes the image at path with ProjectViewModel.decodeSampled and stores it
 * in the static loadedBitmap, where InitAdsAction and ActivityTask read it. invoke creates a fresh
 * copy for the given continuation and runs the body at once, since it never suspends.
 */
package app.ads;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAdsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectViewModel owner;
    public final String path;

    public LoadAdsAction(ProjectViewModel owner, String path, Continuation resumable) {
        super(2, resumable);
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumable) {
        return new LoadAdsAction(this.owner, this.path, resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadAdsAction loadAdsAction = (LoadAdsAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadAdsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The field is static, so it is shared by every view model, and each run replaces the
        // previous value. This assignment does not release the layers it replaces.
        ProjectViewModel.loadedBitmap = ProjectViewModel.decodeSampled(this.owner, this.path);
        return Unit.INSTANCE;
    }
}
