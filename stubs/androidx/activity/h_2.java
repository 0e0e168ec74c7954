// Stand-in for a Runnable that the build tool merged from several lambdas; kind 4 is androidx.core's
// CallbackWithHandler failure runnable, which tells the font request's callback of the failure reason. The
// callback of this build (app.core.CallbackAdapter) has no such method, so nothing is told.
package androidx.activity;

public final class h_2 implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int value;
    public final int kind;
    public final int extra;

    public h_2(Object owner, Object callback, int value, int kind, int extra) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
    }
}
