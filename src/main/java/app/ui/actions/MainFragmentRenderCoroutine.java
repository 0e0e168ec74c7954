package app.ui.actions;

import app.blur.BlurRenderer;
import app.blur.MaskConfig;
import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;
import continuations.Resumable;
import core.UnitResult;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import runtime.KotlinUtils;
import scopes.TaskScope;

public final class MainFragmentRenderCoroutine extends SuspendBlock implements BinaryFunction {
    public final MaskConfig config;
    public final MainFragment fragment;

    public MainFragmentRenderCoroutine(MaskConfig config, MainFragment fragment, Resumable completion) {
        super(completion);
        this.config = config;
        this.fragment = fragment;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new MainFragmentRenderCoroutine(this.config, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MainFragmentRenderCoroutine coroutine = (MainFragmentRenderCoroutine) create((TaskScope) scope, (Resumable) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        is0.X(result);
        int initMarker = MainActivity.INIT_MARKER;
        MainActivity.penAlpha = this.config.maskHeight;
        Object drawLock = RenderView.drawLock;
        MainFragment mainFragment = this.fragment;
        synchronized (drawLock) {
            BlurRenderer renderer = mainFragment.getMainActivity().getViewModel().renderer;
            if (renderer != null) {
                renderer.drawComposite(mainFragment.isInPreviewState());
            }
        }

        this.fragment.invalidateRenderView();
        ColorViewModel colorViewModel = this.fragment.viewModel;
        if (colorViewModel == null) {
            KotlinUtils.throwUninitializedProperty("vm");
            throw null;
        }

        colorViewModel.colorState = 0;
        colorViewModel.setState(2);
        this.fragment.getMainActivity().shouldDisableRubber = false;
        this.fragment.updateButtonsForState();
        this.fragment.getMainActivity().hidePleaseWait();
        return UnitResult.INSTANCE;
    }
}
