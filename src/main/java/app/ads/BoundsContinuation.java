/*
 * invokeSuspend stores the resumed value in result, sets the sign bit of state and calls applyTint
 * again with this object. The saved bounds, index and previousOwner therefore travel with that
 * call.
 */
package app.ads;

import android.graphics.Rect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ProjectViewModel.applyTint.
public final class BoundsContinuation extends ContinuationImpl {
    public ProjectViewModel previousOwner;
    public Rect bounds;
    public int index;
    public Object result;
    public int state;
    public final ProjectViewModel owner;

    public BoundsContinuation(ProjectViewModel owner, Continuation resumable) {
        super(resumable);
        this.owner = owner;
    }

    @Override // app.steps.ContinuationStep
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.applyTint(0, null, this);
    }
}
