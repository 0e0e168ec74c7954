package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ua;

/**
 * Client-side proxy of the module install service.
 */
public final class ModuleInstallServiceProxy extends ua {
    /**
     * The arguments go straight to the ua constructor unchanged.
     */
    public ModuleInstallServiceProxy(IBinder iBinder, String str, int v) {
        super(iBinder, str, v);
    }
}
