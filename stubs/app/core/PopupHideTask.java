// Stand-in for AppCompat's AppCompatDelegateImpl.ActionModeCallbackWrapperV9 (package-private in the
// library), of which the fade-out listener reads only its delegate.
package app.core;

public class PopupHideTask {
    public final PopupHost host;

    public PopupHideTask(PopupHost host) {
        this.host = host;
    }
}
