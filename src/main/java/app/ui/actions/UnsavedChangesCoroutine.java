package app.ui.actions;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.ads.AppState;
import app.concurrent.TaskScope;
import app.functions.AnimationTask;
import app.functions.SuspendFunction2;
import app.result.UnitValue;
import app.suspend.ContinuationHandle;
import app.util.SuspendLambdaBase;

public final class UnsavedChangesCoroutine extends SuspendLambdaBase
        implements SuspendFunction2 {
    public final MainFragment this$0;
    public final AnimationTask $callback;

    public UnsavedChangesCoroutine(MainFragment mainFragment, AnimationTask animationTask,
            ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = mainFragment;
        this.$callback = animationTask;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new UnsavedChangesCoroutine(this.this$0, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnsavedChangesCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        is0.X(obj);
        if (AppState.hasUnsavedChanges) {
            MainFragment mainFragment = this.this$0;
            is0.Q(mainFragment.getMainActivity(), new Integer(R.string.you_have_an_open_project),
                    new Integer(R.string.save_changes_quest), 0, 0,
                    new SaveCompletionAction(mainFragment, this.$callback, 1),
                    new ResetAndRunAction(1, this.$callback), 156);
        } else {
            this.$callback.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
