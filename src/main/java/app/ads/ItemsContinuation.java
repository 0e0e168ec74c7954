package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

import app.blur.MaskConfig;
import app.coroutines.Resumable;
import app.steps.ContinuationStep;

// Continuation state for ProjectViewModel.removeOverlapping.
public final class ItemsContinuation extends ContinuationStep {
    public ProjectViewModel previousOwner;
    public MaskConfig current;
    public ArrayList items;
    public Iterator iterator;
    public MaskConfig next;
    public Object result;
    public int label;
    public final ProjectViewModel owner;

    public ItemsContinuation(ProjectViewModel owner, Resumable resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.ContinuationStep
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ProjectViewModel projectViewModel = this.owner;
        return projectViewModel.removeOverlapping(null, this);
    }
}
