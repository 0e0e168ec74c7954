package app.ads;

import android.graphics.Rect;

import app.coroutines.Resumable;
import app.steps.ContinuationStep;

// Continuation state for ProjectViewModel.updateCrop.
public final class BoundsContinuation extends ContinuationStep {
    public ProjectViewModel previousOwner;
    public Rect bounds;
    public int index;
    public Object result;
    public int state;
    public final ProjectViewModel owner;

    public BoundsContinuation(ProjectViewModel owner, Resumable resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.ContinuationStep
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateCrop(0, null, this);
    }
}
