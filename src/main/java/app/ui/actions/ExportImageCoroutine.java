package app.ui.actions;

import com.google.android.gms.internal.ads.is0;

import app.ads.AppState;
import app.ads.SubjectKey;
import app.draw.ImageLayers;
import app.export.ImageExporter;
import app.functions.SuspendFunction2;
import app.result.UnitValue;
import app.suspend.ContinuationHandle;
import app.util.SuspendLambdaBase;

public final class ExportImageCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final SubjectKey $project;
    public final boolean $hasAlpha;

    public ExportImageCoroutine(SubjectKey subjectKey, boolean z, ContinuationHandle continuation) {
        super(continuation);
        this.$project = subjectKey;
        this.$hasAlpha = z;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ExportImageCoroutine(this.$project, this.$hasAlpha, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportImageCoroutine) create(obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        is0.X(obj);
        ImageLayers companion = AppState.imageLayers;
        return ImageExporter.export(this.$project, AppState.bitmap, this.$hasAlpha, true, 8);
    }
}
