/*
 * Runs the callback directly when the static isSaving flag is false. Otherwise it shows a
 * two-choice dialog on the main activity with the open-project title and the save-changes
 * question. One choice is a SaveCompletionAction that saves and then runs the callback; the other
 * is a ResetAndRunAction carrying the same callback.
 */
package app.ui.actions;

import com.google.android.gms.internal.ads.Dialogs;
import kotlin.ResultKt;
import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

import app.ads.ProjectViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnsavedChangesCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final Function0 callback;

    public UnsavedChangesCoroutine(MainFragment fragment, Function0 callback,
            Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnsavedChangesCoroutine(this.fragment, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnsavedChangesCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // DeleteProjectsCoroutine sets isSaving to true when it deletes the current project, and
        // ProjectActionRunner's default variant sets it to false; with it false no prompt appears.
        if (ProjectViewModel.isSaving) {
            MainFragment mainFragment = this.fragment;
            Dialogs.ask(mainFragment.getMainActivity(), new Integer(R.string.you_have_an_open_project),
                    new Integer(R.string.save_changes_quest), 0, 0,
                    new SaveCompletionAction(mainFragment, this.callback, 1),
                    new ResetAndRunAction(1, this.callback), 156);
        } else {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
