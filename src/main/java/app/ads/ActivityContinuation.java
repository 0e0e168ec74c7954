/*
 * Holds the state of MainActivity.saveProject while it is suspended. invokeSuspend stores the
 * value it is resumed with and calls saveProject again, passing null arguments and this object as
 * the continuation.
 */
package app.ads;

import com.pellania.changecolor.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import java.io.File;

// Continuation state of MainActivity.saveProject
public final class ActivityContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public MainActivity savedActivity;
    public File imageFile;
    public String imagePath;
    public Function1 onDone;
    public Object result;
    public int resumeState;

    public ActivityContinuation(MainActivity activity, Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeState and keeps its lower bits before saveProject is
        // re-entered.
        this.resumeState |= Integer.MIN_VALUE;
        return MainActivity.saveProject(this.activity, null, null, null, this);
    }
}
