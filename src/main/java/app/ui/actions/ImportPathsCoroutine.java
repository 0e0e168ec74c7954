package app.ui.actions;

import android.app.Application;

import com.google.android.gms.internal.ads.is0;

import java.util.List;

import app.ads.ImageFiles;
import app.concurrent.TaskScope;
import app.functions.SuspendFunction2;
import app.result.UnitValue;
import app.suspend.ContinuationHandle;
import app.util.SuspendLambdaBase;

public final class ImportPathsCoroutine extends SuspendLambdaBase
        implements SuspendFunction2 {
    public final List $paths;
    public final ImportViewModel this$0;

    public ImportPathsCoroutine(ImportViewModel importViewModel, List list, ContinuationHandle continuation) {
        super(continuation);
        this.$paths = list;
        this.this$0 = importViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ImportPathsCoroutine(this.this$0, this.$paths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportPathsCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        is0.X(obj);
        List list = this.$paths;
        boolean z = !list.isEmpty();
        ImportViewModel importViewModel = this.this$0;
        if (z) {
            Application application = importViewModel.getApplication();
            ImageFiles.importToLocal(application, list, new ImportPathsListener(importViewModel));
        } else {
            importViewModel.stepLive.postValue(new Integer(2));
        }
        return UnitValue.INSTANCE;
    }
}
