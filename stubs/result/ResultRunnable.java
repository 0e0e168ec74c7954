// Stand-in for androidx.core's CallbackWithHandler success runnable: tells the font request's callback of the
// typeface. The callback of this build (app.core.CallbackAdapter) has no such method, so nothing is told.
package result;

public final class ResultRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final Object value;
    public final int kind;

    public ResultRunnable(Object owner, Object callback, Object value, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
