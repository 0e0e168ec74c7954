/*
 * invokeSuspend saves the resumed value in result, sets the sign bit of label and calls
 * refreshCurrentTile again with this object, which carries previousOwner into that call.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ProjectViewModel.refreshCurrentTile.
public final class OwnerContinuation extends ContinuationImpl {
    public ProjectViewModel previousOwner;
    public Object result;
    public int label;
    public final ProjectViewModel owner;

    public OwnerContinuation(ProjectViewModel owner, Continuation resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.ContinuationStep
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ProjectViewModel projectViewModel = this.owner;
        return projectViewModel.refreshCurrentTile(this);
    }
}
