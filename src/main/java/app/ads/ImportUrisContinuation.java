/*
 * Coroutine body that imports one Uri. It wraps the uri in a single-item list and runs
 * ImageFiles.copyUrisToCache with a PickResultHandler built from the activity and callback, so
 * progress and the copied paths are delivered to that handler. create makes a fresh instance
 * carrying the same activity, uri and callback, and invoke runs that instance's body with Unit.
 */
package app.ads;

import android.net.Uri;

import kotlin.ResultKt;
import com.pellania.changecolor.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class ImportUrisContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Function1 callback;
    public final Uri uri;

    public ImportUrisContinuation(MainActivity activity, Uri uri, Function1 callback, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Function1 listener = this.callback;
        return new ImportUrisContinuation(this.activity, this.uri, listener, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Continuation completion = (Continuation) obj1;
        // A new instance is created for each invocation, so one lambda object can be started more
        // than once.
        return ((ImportUrisContinuation) create((CoroutineScope) obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with a failed result before any work
        // is done.
        ResultKt.throwOnFailure(obj);
        Uri u = this.uri;
        ArrayList importUris = new ArrayList(1);
        importUris.add(u);
        MainActivity mainActivity = this.activity;
        PickResultHandler pickResultHandler = new PickResultHandler(mainActivity, this.callback);
        // The copy runs inside this body without suspending, and the handler receives every
        // callback before Unit is returned.
        ImageFiles.copyUrisToCache(mainActivity, importUris, pickResultHandler);
        return Unit.INSTANCE;
    }
}
