// Stand-in for play-services-basement's GoogleCertificates.init: keeps the application context.
package app.availability;

import android.content.Context;

public final class SignatureStore {
    private SignatureStore() {}

    public static Context context;

    public static synchronized void init(Context appContext) {
        if (context == null && appContext != null) {
            context = appContext.getApplicationContext();
        }
    }
}
