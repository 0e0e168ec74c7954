// Stand-in for datatransport transport-runtime's Dagger graph: Dagger's InstanceFactory holding the
// application context.
package a7;

import android.content.Context;

public final class ContextWrapper {
    public final Context context;

    public ContextWrapper(Context context) {
        this.context = context;
    }
}
