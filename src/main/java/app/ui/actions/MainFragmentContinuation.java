/*
 * Holds the suspended state of MainFragment.processRegions between resumptions. On resume,
 * invokeSuspend stores the result, sets the sign bit of label, and re-enters processRegions with
 * null arguments and this object as its continuation.
 */
package app.ui.actions;

import com.pellania.changecolor.ui.fragments.MainFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainFragmentContinuation extends ContinuationImpl {
    public MainFragment L$0;
    public int label;
    public final MainFragment this$0;
    public Object result;
    public boolean Z$0;

    public MainFragmentContinuation(MainFragment mainFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = mainFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processRegions(null, null, false, this);
    }
}
