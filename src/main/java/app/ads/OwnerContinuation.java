package app.ads;

import app.coroutines.Resumable;
import app.steps.ContinuationStep;

// Continuation state for ProjectViewModel.refreshCurrentTile.
public final class OwnerContinuation extends ContinuationStep {
    public ProjectViewModel previousOwner;
    public Object result;
    public int label;
    public final ProjectViewModel owner;

    public OwnerContinuation(ProjectViewModel owner, Resumable resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.ContinuationStep
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ProjectViewModel projectViewModel = this.owner;
        return projectViewModel.refreshCurrentTile(this);
    }
}
