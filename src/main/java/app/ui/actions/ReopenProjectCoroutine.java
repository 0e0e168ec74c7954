package app.ui.actions;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;

import app.binding.MainBinding;
import app.concurrent.TaskScope;
import app.functions.SuspendFunction2;
import app.result.UnitValue;
import app.runtime.KotlinUtils;
import app.suspend.ContinuationHandle;
import app.util.SuspendLambdaBase;

public final class ReopenProjectCoroutine extends SuspendLambdaBase
        implements SuspendFunction2 {
    public final String $path;
    public final MainFragment this$0;

    public ReopenProjectCoroutine(String str, MainFragment mainFragment, ContinuationHandle continuation) {
        super(continuation);
        this.$path = str;
        this.this$0 = mainFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ReopenProjectCoroutine(this.$path, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReopenProjectCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        is0.X(obj);
        String str = this.$path;
        MainFragment mainFragment = this.this$0;
        if (str != null) {
            int i = MainFragment.INITIAL_VALUE;
            mainFragment.hideColorPicker();
            MainBinding mainBinding = mainFragment.binding;
            KotlinUtils.requireNotNull(mainBinding);
            RenderView renderView = (RenderView) mainBinding.renderView;
            KotlinUtils.requireNonNullExpression(renderView, "renderView");
            is0.y(renderView);
            MainBinding mainBinding2 = mainFragment.binding;
            KotlinUtils.requireNotNull(mainBinding2);
            ConstraintLayout constraintLayout = (ConstraintLayout) mainBinding2.bottomButtons;
            KotlinUtils.requireNonNullExpression(constraintLayout, "bottomButtons");
            is0.y(constraintLayout);
            mainFragment.resetSelection(false);
            mainFragment.getMainActivity().getViewModel().currentProject = null;
            ProjectViewModel projectViewModel = mainFragment.viewModel;
            if (projectViewModel == null) {
                KotlinUtils.throwUninitialized("vm");
                throw null;
            }
            projectViewModel.setState(0);
            mainFragment.loadImage(str);
        } else {
            mainFragment.getMainActivity().showErrorToast();
        }
        return UnitValue.INSTANCE;
    }
}
