/*
 * Reopens the main screen on a new image path, as a coroutine body. With a path it cancels
 * editing, hides the render view and bottom buttons, resets the selection and clears the current
 * project. It then sets the color view model's state to 0 and loads the image at the path. With a
 * null path it only shows the error toast.
 */
package app.ui.actions;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.Views;
import kotlin.ResultKt;
import com.pellania.changecolor.ui.fragments.MainFragment;
import com.pellania.changecolor.vac.RenderView;

import app.download.FragmentHomeBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ReopenProjectCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final String path;
    public final MainFragment fragment;

    public ReopenProjectCoroutine(String path, MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReopenProjectCoroutine(this.path, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReopenProjectCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String path = this.path;
        MainFragment mainFragment = this.fragment;
        if (path != null) {
            // Teardown runs before loadImage, so the new image loads onto a screen with no
            // selection, no current project and state 0.
            mainFragment.cancelEditing();
            FragmentHomeBinding mainBinding = mainFragment.binding;
            // Both binding checks throw NullPointerException if binding is null when this body
            // runs.
            Intrinsics.checkNotNull(mainBinding);
            RenderView renderView = (RenderView) mainBinding.renderView;
            Intrinsics.checkNotNullExpressionValue(renderView, "renderView");
            Views.hide(renderView);
            FragmentHomeBinding mainBinding2 = mainFragment.binding;
            Intrinsics.checkNotNull(mainBinding2);
            ConstraintLayout constraintLayout = (ConstraintLayout) mainBinding2.bottomButtons;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "bottomButtons");
            Views.hide(constraintLayout);
            mainFragment.resetSelection(false);
            mainFragment.getMainActivity().getViewModel().setCurrentProject(null);
            ColorViewModel colorViewModel = mainFragment.vm;
            if (colorViewModel == null) {
                // throwUninitializedPropertyAccessException always throws when vm is unset, so the
                // following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
            colorViewModel.setState(0);
            mainFragment.loadImage(path);
        } else {
            mainFragment.getMainActivity().showErrorToast();
        }
        return Unit.INSTANCE;
    }
}
