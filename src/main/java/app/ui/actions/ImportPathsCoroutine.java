/*
 * Starts copying picked images into the cache for the import view model, as a coroutine body that
 * PickerResultHandler launches on the IO dispatcher. A non-empty list goes to
 * ImageFiles.copyUrisToCache with an ImportPathsListener, which reports progress and the resulting
 * path back to the same view model. An empty list posts step 2 straight away, the same step the
 * listener posts when no local paths come back.
 */
package app.ui.actions;

import android.app.Application;

import kotlin.ResultKt;

import java.util.List;

import app.ads.ImageFiles;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ImportPathsCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Holds Uri objects when built by PickerResultHandler, each list with one entry.
     */
    public final List paths;
    public final ImportViewModel viewModel;

    public ImportPathsCoroutine(ImportViewModel viewModel, List paths, Continuation continuation) {
        super(2, continuation);
        this.paths = paths;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportPathsCoroutine(this.viewModel, this.paths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportPathsCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = this.paths;
        boolean hasPaths = !list.isEmpty();
        ImportViewModel importViewModel = this.viewModel;
        if (hasPaths) {
            Application application = importViewModel.getApplication();
            ImageFiles.copyUrisToCache(application, list, new ImportPathsListener(importViewModel));
        } else {
            // postValue rather than setValue, since this body runs on the IO dispatcher.
            importViewModel.stepLive.postValue(new Integer(2));
        }
        return Unit.INSTANCE;
    }
}
