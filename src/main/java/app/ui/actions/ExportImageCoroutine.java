package app.ui.actions;

import com.google.android.gms.internal.ads.is0;

import app.ads.ProjectViewModel;
import app.ads.SubjectKey;
import app.export.ImageExporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ExportImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubjectKey $project;
    public final boolean $hasAlpha;

    public ExportImageCoroutine(SubjectKey subjectKey, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$project = subjectKey;
        this.$hasAlpha = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportImageCoroutine(this.$project, this.$hasAlpha, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportImageCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        is0.X(obj);
        // The subject's mask over the framed area it was found in
        return ImageExporter.export(this.$project, ProjectViewModel.previewHolder.bitmap, this.$hasAlpha, true, 8);
    }
}
