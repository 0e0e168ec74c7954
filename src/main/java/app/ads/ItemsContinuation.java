/*
 * invokeSuspend saves the resumed value in result, sets the sign bit of label and calls
 * removeOverlapping again with this object. The list, iterator and the current and next MaskConfig
 * held here therefore travel with that call.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;

import app.blur.MaskConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ProjectViewModel.removeOverlapping.
public final class ItemsContinuation extends ContinuationImpl {
    public ProjectViewModel previousOwner;
    public MaskConfig current;
    public ArrayList items;
    public Iterator iterator;
    public MaskConfig next;
    public Object result;
    public int label;
    public final ProjectViewModel owner;

    public ItemsContinuation(ProjectViewModel owner, Continuation resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.ContinuationStep
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ProjectViewModel projectViewModel = this.owner;
        return projectViewModel.removeOverlapping(null, this);
    }
}
