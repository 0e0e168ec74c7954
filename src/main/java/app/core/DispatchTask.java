/*
 * Packs a target, an argument and an integer kind into one Runnable, so many different deferred
 * callbacks can share a single class. run() switches on kind, casts target and arg to the types
 * that branch expects, and calls the matching method. The two-argument constructor fixes kind 8
 * for a SerialExecutor and its command; the three-argument constructor accepts any kind. Kinds 0
 * and 8 run the wrapped command and then call startNext() on the executor in a finally block.
 * Kinds 3, 4 and any value not listed fall through to the default branch.
 */
package app.core;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.fragment.app.j1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.aa;
import com.applovin.impl.sdk.ad_2;
import com.applovin.sdk.AppLovinAd;

import androidx.core.os.HandlerCompat;

import invalidation.TableObserver;
import invalidation.TableObserverConstants;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Random;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). target and arg must have the types that branch casts to,
     * otherwise run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Shortcut for kind 8: arg is the command to run, and target is the executor whose startNext()
     * is called after it.
     */
    public DispatchTask(SerialExecutor executor, Runnable runnable) {
        this.kind = 8;
        this.arg = runnable;
        this.target = executor;
    }

    public DispatchTask(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.arg;
                // getClass() on the executor throws NullPointerException when target is null, and
                // it does so before the command runs.
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.startNext();
                }
            case 1:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.arg);
                return;
            case 2:
                androidx.fragment.app.i_2 transitionInfo = (androidx.fragment.app.i_2) this.target;
                j1_2 operation = (j1_2) this.arg;
                Intrinsics.checkNotNullParameter(transitionInfo, "$transitionInfo");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                transitionInfo.b();
                // Level 2 is Log.VERBOSE, so the message string is built only when verbose logging
                // is enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                    return;
                }
                return;
            case 3:
            case 4:
            // Kinds 3 and 4, and every kind outside 0 to 28, come here. For them target must be an
            // ad_2 and arg a WeakReference.
            default:
                ad_2.b((ad_2) this.target, (WeakReference) this.arg);
                return;
            case 5:
                androidx.lifecycle.i_2 lifecycleRunnableQueue = (androidx.lifecycle.i_2) this.target;
                Runnable runnable2 = (Runnable) this.arg;
                Intrinsics.checkNotNullParameter(lifecycleRunnableQueue, "this$0");
                Intrinsics.checkNotNullParameter(runnable2, "$runnable");
                // When d.offer rejects the runnable, run() throws IllegalStateException instead of
                // dropping it silently. Only an accepted runnable leads to the call to a().
                if (lifecycleRunnableQueue.d.offer(runnable2)) {
                    lifecycleRunnableQueue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            case 6:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.arg;
                profileInstallerInitializer.getClass();
                // From API 28 onward HandlerCompat creates an async handler on the main looper.
                // Older versions get a plain main-looper Handler.
                Handler handlerCompat = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the post delay falls
                // between 5000 and 5999 ms. For example, a draw of 250 posts the task after 5250
                // ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handlerCompat.postDelayed(new ProfileInstallTask(context, 1), nextInt + 5000);
                return;
            case 7:
                TableObserver observer = (TableObserver) this.target;
                String[] tables = (String[]) this.arg;
                int i = TableObserverConstants.ID;
                Intrinsics.checkNotNullParameter(observer, "this$0");
                Intrinsics.checkNotNullParameter(tables, "$tables");
                observer.getClass();
                // The observer receives a same-length copy of the names, so any change it makes to
                // that array leaves the caller's tables array untouched.
                String[] tables2 = Arrays.copyOf(tables, tables.length);
                observer.notifyObserversByTableNames(tables2);
                return;
            // Same run-then-advance pattern as kind 0, except that the Kotlin checks reject a null
            // command or holder before anything runs.
            case 8:
                Runnable runnable3 = (Runnable) this.arg;
                SerialExecutor holder = (SerialExecutor) this.target;
                Intrinsics.checkNotNullParameter(runnable3, "$command");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                try {
                    runnable3.run();
                    return;
                } finally {
                    holder.startNext();
                }
            // Kinds 9 through 28 each only cast target and arg and pass them to one static method
            // of target's class. No other work is done in these branches.
            case 9:
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.target, (String) this.arg);
                return;
            case 10:
                com.applovin.exoplayer2.l.w_2.a((com.applovin.exoplayer2.l.w_2) this.target,
                        (com.applovin.exoplayer2.l.w_2.b_2) this.arg);
                return;
            case 11:
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.m.o_2) this.arg);
                return;
            case 12:
                com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2) this.target, (Exception) this.arg);
                return;
            case 13:
                com.applovin.exoplayer2.m.n_2.a_2.b((com.applovin.exoplayer2.m.n_2.a_2) this.target, (String) this.arg);
                return;
            case 14:
                com.applovin.impl.adview.activity.b.a_2.e((com.applovin.impl.adview.activity.b.a_2) this.target,
                        (String) this.arg);
                return;
            case 15:
                com.applovin.impl.adview.b_2.o((com.applovin.impl.adview.b_2) this.target, (AppLovinAd) this.arg);
                return;
            case 16:
                com.applovin.impl.adview.b_2.u((com.applovin.impl.adview.b_2) this.target, (WebView) this.arg);
                return;
            case 17:
                com.applovin.impl.adview.b_2.m((com.applovin.impl.adview.b_2) this.target, (MotionEvent) this.arg);
                return;
            case 18:
                com.applovin.impl.adview.q_2.e((com.applovin.impl.adview.q_2) this.target, (AppLovinAd) this.arg);
                return;
            case 19:
                com.applovin.impl.adview.q_2.f((com.applovin.impl.adview.q_2) this.target, (Context) this.arg);
                return;
            case 20:
                com.applovin.impl.mediation.d.a_2.a((com.applovin.impl.mediation.d.a_2) this.target,
                        (com.applovin.impl.mediation.b.f_2) this.arg);
                return;
            case 21:
                com.applovin.impl.mediation.d.e_2.m((com.applovin.impl.mediation.d.e_2) this.target, (MaxErrorImpl) this.arg);
                return;
            case 22:
                com.applovin.impl.mediation.d.f_2.i((com.applovin.impl.mediation.d.f_2) this.target, (MaxErrorImpl) this.arg);
                return;
            case 23:
                com.applovin.impl.mediation.debugger.ui.b.a_2.b((com.applovin.impl.mediation.debugger.ui.b.a_2) this.target,
                        (Context) this.arg);
                return;
            case 24:
                com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2) this.target, (Activity) this.arg);
                return;
            case 25:
                AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) this.target,
                        (com.applovin.impl.adview.activity.b.a_2) this.arg);
                return;
            case 26:
                com.applovin.impl.sdk.a.b_2.b((com.applovin.impl.sdk.a.b_2) this.target, (WebView) this.arg);
                return;
            case 27:
                com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2) this.target, (String) this.arg);
                return;
            case 28:
                aa.a((aa) this.target, (GetTopicsRequest) this.arg);
                return;
        }
    }
}
