/*
 * A coroutine body run after a mask change. It copies maskHeight into MainActivity.penAlpha,
 * redraws the composite under the shared draw lock, and invalidates the render view. It then
 * resets the color view model to state 2, re-enables the rubber, refreshes the buttons and hides
 * the please-wait indicator. invoke runs the body synchronously, the same way LoadImagesCoroutine
 * does.
 */
package app.ui.actions;

import app.blur.BlurRenderer;
import app.blur.MaskConfig;
import kotlin.ResultKt;
import com.pellania.changecolor.MainActivity;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MainFragmentRenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaskConfig config;
    public final MainFragment fragment;

    public MainFragmentRenderCoroutine(MaskConfig config, MainFragment fragment, Continuation completion) {
        super(2, completion);
        this.config = config;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainFragmentRenderCoroutine(this.config, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MainFragmentRenderCoroutine coroutine = (MainFragmentRenderCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // penAlpha is set before drawing, so drawComposite below sees the new value.
        MainActivity.penAlpha = this.config.maskHeight;
        Object drawLock = RenderView.drawLock;
        MainFragment mainFragment = this.fragment;
        // Holding RenderView.drawLock keeps this draw from overlapping any other code that locks
        // the same object. With no renderer, nothing is drawn but the state reset still runs.
        synchronized (drawLock) {
            BlurRenderer renderer = mainFragment.getMainActivity().getViewModel().renderer;
            if (renderer != null) {
                renderer.drawComposite(mainFragment.isInPreviewState());
            }
        }

        // Invalidation happens after the lock is released, so the view repaints from the finished
        // composite.
        this.fragment.invalidateRenderView();
        ColorViewModel colorViewModel = this.fragment.vm;
        if (colorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }

        // colorState is cleared before setState(2), so anything reacting to the new state sees the
        // reset value.
        colorViewModel.colorState = 0;
        colorViewModel.setState(2);
        this.fragment.getMainActivity().shouldDisableRubber = false;
        // The buttons are refreshed only after the state and the rubber flag change, so they
        // reflect the final state.
        this.fragment.updateButtonsForState();
        this.fragment.getMainActivity().hidePleaseWait();
        return Unit.INSTANCE;
    }
}
