/*
 * Runs an image export as a coroutine body. It passes the captured subject and inverse flag,
 * together with the bitmap currently held by the shared preview holder, to ImageExporter.export
 * with the fixed arguments true and 8, and returns that call's result as the coroutine's result.
 */
package app.ui.actions;

import kotlin.ResultKt;

import app.ads.ProjectViewModel;
import app.ads.SubjectKey;
import app.export.ImageExporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExportImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubjectKey subject;
    public final boolean inverse;

    public ExportImageCoroutine(SubjectKey subject, boolean inverse, Continuation continuation) {
        super(2, continuation);
        this.subject = subject;
        this.inverse = inverse;
    }

    /**
     * create rebuilds the lambda with the same subject and flag for a new continuation; invoke
     * then runs that copy at once with Unit.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportImageCoroutine(this.subject, this.inverse, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The subject's mask over the framed area it was found in
        return ImageExporter.export(this.subject, ProjectViewModel.previewHolder.bitmap, this.inverse, true, 8);
    }
}
