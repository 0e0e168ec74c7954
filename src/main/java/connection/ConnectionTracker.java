/*
 * A process-wide registry that binds and unbinds Android services and tracks which
 * ServiceConnection objects it bound. getInstance creates the single instance lazily, using
 * double-checked locking on a volatile field. bind refuses components in stopped packages. It then
 * binds UntrackedConnection objects directly, while other connections are recorded in
 * connectionMap first and removed again if binding fails or throws. unbind uses the map to pick
 * the connection to release, and it swallows the exceptions unbindService raises for unknown or
 * dead connections.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import common.PackageWrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.init.Preconditions;

import app.parcelable.UntrackedConnection;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock.
     */
    public static volatile ConnectionTracker instance;
    /**
     * Each key maps to itself, so the map works as a concurrent set of tracked connections.
     */
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Tracked connections are unbound through the stored value and removed in finally, so the
        // entry is dropped even if unbindService throws something not caught here.
        if (!(serviceConnection instanceof UntrackedConnection) && connectionMap.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService((ServiceConnection) this.connectionMap.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
            } finally {
                this.connectionMap.remove(serviceConnection);
            }
        } else {
            // Untracked or unknown connections go straight to unbindService, and errors for
            // connections that were never bound are ignored.
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        }
    }

    public final boolean bind(Context context, String className, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        String packageName;
        boolean bindService;
        ComponentName component = intent.getComponent();
        // The stopped-package check runs only for intents with an explicit component. A package
        // that is not installed skips the check, and binding is still attempted.
        if (component != null) {
            packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks a stopped package
                if ((PackageWrappers.packageManager(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof UntrackedConnection) {
            // The bindService overload that takes an Executor exists from API 29. Older devices,
            // or a null executor, use the overload without one.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                bindService = context.bindService(intent, flags, executor, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, flags);
            }
        } else {
            // putIfAbsent returns any existing value. Since keys map to themselves, the warning
            // fires only when an equal but different connection object is already present, not
            // when the same object is bound twice.
            ServiceConnection serviceConnection2 = (ServiceConnection) this.connectionMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, className, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = context.bindService(intent, flags, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, flags);
                }
            } catch (Throwable th) {
                // The entry is removed before the exception is rethrown. A false result below also
                // drops the entry, so a failed bind leaves nothing tracked.
                connectionMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bindService) {
                connectionMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        return bindService;
    }
}
