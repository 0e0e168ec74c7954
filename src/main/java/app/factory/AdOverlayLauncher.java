/*
 * Gathers several small factory roles in one class, with a kind field fixed at construction that
 * picks the behaviour of select, construct and a. The no-argument constructor sets kind 2, and
 * FactoryHolder keeps a shared instance of kind 0. Static helpers check list indexes and ranges,
 * throwing with the offending values in the message. launch opens an ad overlay either through
 * IntentLauncher or by starting the ad activity with the parcel packed in a Bundle. supply, get
 * and createExecutor ignore kind and hand out the shared Handler, an elapsed-realtime ClockSource
 * and a new single-thread executor.
 */
package app.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.is0;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.s60;
import com.google.android.gms.internal.ads.ul1;

import app.services.ServiceRegistry;

import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.ActivityStarter;

import app.init.HandlerHolder;
import app.init.ComponentSupplier;

import app.util.ToastHelper;

import app.download.WorkerThreads;

import app.assetpacks.ExecutorProvider;

import app.launch.IntentLauncher;

import app.adclick.ClickListener;

import app.overlay.LaunchCallback;
import app.overlay.LaunchInfo;

import app.init.Supplier;

import app.modules.VersionSelection;
import app.modules.VersionSelector;
import app.modules.VersionSource;

/**
 * Multi-purpose factory; kind selects the behaviour of several methods.
 */
public final class AdOverlayLauncher implements Supplier, VersionSelector, ComponentSupplier, ExecutorProvider, ObjectConstructor, ln0 {
    /**
     * Chosen once per instance; select treats 3 specially and construct treats 8 specially, and
     * every other value takes the default branch.
     */
    public final int kind;

    public AdOverlayLauncher() {
        this.kind = 2;
    }

    /**
     * Valid element indexes run from 0 to size minus 1, so for size 3 index 2 passes while index 3
     * and index -1 throw.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(ToastHelper.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * Unlike checkElementIndex this also accepts index equal to size, the position after the last
     * element; for size 3, index 3 passes and 4 throws.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(ToastHelper.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * Bounds are checked before order, so start -1 with end 0 throws IndexOutOfBoundsException,
     * while start 5, end 2, size 10 passes the bounds test and then throws
     * IllegalArgumentException; an empty range such as 4 to 4 is accepted.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException(new StringBuilder("fromIndex: ").append(start).append(", toIndex: ").append(end).append(", size: ").append(size)
                    .toString());
        }
        if (start > end) {
            throw new IllegalArgumentException(ToastHelper.concat("fromIndex: ", start, " > toIndex: ", end));
        }
    }

    public static final void launch(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // Only this one combination takes the direct-launch path; every other parcel goes to the
        // ad activity below.
        if (adOverlayInfoParcel.k == 4 && adOverlayInfoParcel.c == null) {
            // Both listeners are optional and are notified before the launch, each skipped when
            // null.
            ClickListener clickListener = adOverlayInfoParcel.b;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            s60 adListener = adOverlayInfoParcel.u;
            if (adListener != null) {
                adListener.E();
            }
            Activity activity = adOverlayInfoParcel.d.H();
            LaunchInfo launchInfo = adOverlayInfoParcel.a;
            // The activity replaces the passed context only when launchInfo exists, asks for it
            // with preferActivityContext and an activity was returned; a null launchInfo therefore
            // always launches from context.
            Context launchContext = (launchInfo == null || !launchInfo.preferActivityContext || activity == null) ? context : activity;
            IntentLauncher launcher = ServiceRegistry.instance.launcher;
            LaunchCallback callback = launchInfo != null ? launchInfo.callback : null;
            // launchInfo may still be null here, and the callback is then null as well.
            IntentLauncher.launch(launchContext, launchInfo, adOverlayInfoParcel.i, callback);
            return;
        }
        // Fallback path: target the ad activity by class name and pass the parcel inside a
        // one-entry Bundle stored under the same key as the extra.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.m.d);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityStarter starter = ServiceRegistry.instance.activityStarter;
        ActivityStarter.start(context, intent);
    }

    @Override
    public final void a(Object file) {
        switch (this.kind) {
            default -> {
                ul1 value = (ul1) file;
            }
        }
    }

    /**
     * Kind 3 prefers the local version and asks for the remote one only when local is 0, leaving
     * selection unset when both are 0. The default compares both: local 5 and remote 7 give 1,
     * local 7 and remote 5 give -1, equal non-zero versions give 1 because of the >= test, and
     * both 0 give 0.
     */
    @Override
    public final VersionSelection select(Context context, String moduleId, VersionSource versions) {
        switch (this.kind) {
            case 3:
                VersionSelection result = new VersionSelection();
                // The assignment inside the condition stores the local version whatever its value,
                // but remoteVersion is stored only when local is 0.
                if ((result.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
                    result.selection = -1;
                } else if ((result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
                    result.selection = 1;
                }
                return result;
            default:
                VersionSelection result2 = new VersionSelection();
                result2.localVersion = versions.getLocalVersion(context, moduleId);
                int remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                result2.remoteVersion = remoteVersion;
                int localVersion = result2.localVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    result2.selection = 0;
                    return result2;
                }
                if (remoteVersion >= localVersion) {
                    result2.selection = 1;
                } else {
                    result2.selection = -1;
                }
                return result2;
        }
    }

    @Override
    public final Object supply() {
        // Returns the shared HandlerHolder.handler rather than a new object, so repeated calls
        // yield the same handler while that field is unchanged.
        Handler handler = HandlerHolder.handler;
        is0.checkNotNullFromProvides(handler);
        return handler;
    }

    @Override
    public final Object get() {
        // A new ClockSource of kind 0 on each call, which reads SystemClock.elapsedRealtime.
        return new ClockSource(0);
    }

    @Override
    public final Object createExecutor() {
        // Each call builds a separate single-thread executor whose threads come from
        // WorkerThreads.factory; shutting it down is up to the receiver.
        ExecutorService service = Executors.newSingleThreadExecutor(WorkerThreads.factory);
        is0.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public final Object construct() {
        // Kind 8 yields an empty ArrayDeque, and any other kind an empty TreeMap ordered by
        // natural key order.
        return switch (this.kind) {
            case 8 -> new ArrayDeque();
            default -> new TreeMap();
        };
    }

    public AdOverlayLauncher(int kind) {
        this.kind = kind;
    }
}
