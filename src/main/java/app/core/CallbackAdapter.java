/*
 * Adapts one object, chosen at construction, to many callback interfaces: each method casts the
 * shared target to the type it expects and works on it, and mode picks the behaviour where one
 * method serves several cases. The paths include delivering fragment results, grouping database
 * rows into metadata sets, a one-thread worker pool, big-endian short reads, overlay event
 * routing, data-loader creation, and fitting the action view and a status guard view to window
 * insets. Only mode and target are shared. An instance is usable only through the callbacks whose
 * cast matches its target, because any other cast throws ClassCastException.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.ViewUtils;

import app.adsconfig.AdsSettings;
import app.availability.ErrorInfo;
import app.concurrent.CallbackFuture;
import androidx.core.content.ContextCompat;
import app.eventstore.EventMetadata;
import app.eventstore.EventStore;
import app.eventstore.StoreFunction;
import androidx.core.content.res.ResourcesCompat;
import app.fragments.FragmentRegistry;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.graphics.Insets;
import app.init.ConsentInitializer;
import app.loader.AssetDataLoader;
import app.loader.AssetFetcherFactory;
import app.loader.DataLoader;
import app.loader.DataLoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.UriDataLoader;
import app.loader.UriFetcherFactory;
import app.mediation.AdLoader;
import app.nativead.NativeAdBridge;
import app.overlay.OverlayController;
import app.parcelable.FailureListener;
import app.pooling.PoolRegistry;
import app.transport.Encoding;
import app.viewcompat.Api21ViewInsets;
import app.viewcompat.Api23ViewInsets;
import app.viewcompat.Api29InsetsBuilder;
import app.viewcompat.Api30InsetsBuilder;
import app.viewcompat.InsetsBuilder;
import app.viewcompat.InsetsCompat;
import app.viewcompat.InsetsListener;
import app.viewcompat.KeyDispatchHelper;
import app.viewcompat.LegacyInsetsBuilder;
import app.viewcompat.LegacyViewInsets;
import app.viewcompat.SystemUiFlags;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.nx0;
import com.google.android.gms.internal.ads.w21;
import com.google.android.ump.ConsentInformation;
import com.pellania.changecolor.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallbackAdapter implements InsetsListener, androidx.emoji2.text.l_2, ActivityResultCallback, DataLoaderFactory, AssetFetcherFactory, UriFetcherFactory, com.bumptech.glide.manager.n_2, PAGNativeAdInteractionListener, StoreFunction, w21, FailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

    // Selects which of the implemented callbacks this instance serves.
    public int mode;
    /**
     * The object every callback acts on, cast at the point of use: a font callback (mode 1), a
     * gesture detector (2), the application context (3), a pool registry (8), a big-endian buffer
     * (10), or whatever the two-argument constructor was given.
     */
    public final Object target;

    public CallbackAdapter(ResourcesCompat.FontCallback callback) {
        mode = 1;
        target = callback;
    }

    /**
     * Takes the first entry from the target's deque, and if none is queued it logs and returns.
     * Otherwise it looks up the fragment by the entry's identifier through the registry and passes
     * the entry's second field and the result's two fields to that fragment. An unknown identifier
     * is logged and dropped, and the entry stays removed in both cases.
     */
    @Override
    public final void onActivityResult(Object value) {
        androidx.activity.result.b_2 activityResult = (androidx.activity.result.b_2) value;
        androidx.fragment.app.l0_2 launched = (androidx.fragment.app.l0_2) ((androidx.fragment.app.p0_2) this.target).E.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentRegistry registry = ((androidx.fragment.app.p0_2) this.target).c;
        String who = launched.a;
        androidx.fragment.app.z_2 fragment = registry.findFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.A(launched.b, activityResult.a, activityResult.b);
    }

    /**
     * Groups cursor rows into target, a map from the long in column 0 to a set of EventMetadata
     * built from columns 1 and 2, creating a set the first time an id appears. Rows (5,a,x),
     * (5,b,y), (7,c,z) give id 5 two entries and id 7 one. Sets already in the map are added to,
     * not replaced. The cursor is read from its current position to the end, and the result is
     * always null.
     */
    @Override
    public final Object apply(Object value) {
        Map metadataById = (Map) this.target;
        Cursor cursor = (Cursor) value;
        Encoding encoding = EventStore.encoding;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set entries = (Set) metadataById.get(id);
            if (entries == null) {
                entries = new HashSet();
                metadataById.put(id, entries);
            }
            entries.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Runs the task on a pool of at most one thread. With zero core threads and core timeout
     * allowed, the worker exits after 15 idle seconds, and extra submissions wait in the unbounded
     * queue. The executor itself is passed into the task.
     */
    @Override
    public final void b(com.bumptech.glide.d_2 loaderCallback) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer", 0);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new androidx.emoji2.text.n_2(this, loaderCallback, executor, 0));
    }

    /**
     * This absolute read leaves the position unchanged and returns -1 unless at least two bytes
     * lie between offset and the limit. With limit 10 and position 0, offset 8 reads bytes 8 and
     * 9, while offset 9 yields -1.
     */
    public final short readShort(int offset) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        return (buffer.remaining() - offset) >= 2 ? buffer.getShort(offset) : -1;
    }

    /**
     * A non-empty app id from the event is stored only while the settings flag reads false. Codes
     * 8152, 8153 and 8155 send opened, clicked and close notifications with empty parameters. Code
     * 8157 resets the controller without notifying. Codes 8160 to 8162 send a failure carrying the
     * code as text, e.g. error="8161". Any other code only goes through the id step.
     */
    public final void onLmdEvent(nx0 event) {
        OverlayController overlay = (OverlayController) this.target;
        // Dereferences target so that a null controller fails here with NullPointerException
        // before any state changes.
        overlay.getClass();
        String gmsAppId = event.b;
        if (!TextUtils.isEmpty(gmsAppId)) {
            boolean enabled = (Boolean) AdsSettings.instance.flags.get(ff.J9);
            if (!enabled) {
                overlay.appId = gmsAppId;
            }
        }
        int eventId = event.a;
        switch (eventId) {
            case 8152:
                overlay.notifyEvent("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                overlay.notifyEvent("onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                overlay.notifyEvent("onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                overlay.appId = null;
                overlay.pending = null;
                overlay.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                Map params = new HashMap();
                params.put("error", String.valueOf(eventId));
                overlay.notifyEvent("onLMDOverlayFailedToOpen", params);
                break;
        }
    }

    /**
     * Builds an asset fetcher for path from the given manager; target plays no part.
     */
    @Override
    public final com.bumptech.glide.load.data.k_2 loadFromAssets(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 openUri(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 0);
    }

    /**
     * Requests a banner with the loader's stored request and returns whatever result.get() yields,
     * cast to CallbackFuture. Whether this blocks depends on that result object.
     */
    @Override
    public final CallbackFuture h_5() {
        AdLoader loader = (AdLoader) this.target;
        return (CallbackFuture) loader.loadAd(loader.request, null, "BANNER", null, null).result.get();
    }

    @Override
    public final void onResult(ErrorInfo error) {
        ((com.google.android.gms.common.api.internal.i_2) this.target).i0(error);
    }

    /**
     * Sets the action view's margins and the status guard from the incoming insets, then
     * dispatches the possibly altered insets to view. Only the top value can change: when the
     * guard absorbs it, the returned insets keep left, right and bottom and carry top 0.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // topBefore stays fixed while topAfter may be zeroed below, and the difference between
        // them decides whether new insets are built.
        int topBefore = insets.top();
        PopupHost host = (PopupHost) this.target;
        host.getClass();
        InsetsCompat updated = insets;
        int topAfter = insets.top();
        View actionBar = host.actionView;
        boolean showGuard;
        // Margins can only be adjusted through margin-capable layout params. Without them the
        // guard is hidden and the insets pass through unchanged.
        if (actionBar != null && actionBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) host.actionView.getLayoutParams();
            int updatedFlag;
            if (host.actionView.isShown()) {
                // Both rects are allocated together on first use and reused on every later pass.
                if (host.insetsRect == null) {
                    host.insetsRect = new Rect();
                    host.outsetsRect = new Rect();
                }
                Rect insetsRect = host.insetsRect;
                Rect outsetsRect = host.outsetsRect;
                insetsRect.set(insets.left(), insets.top(), insets.right(), insets.bottom());
                // The fitted rect becomes the action view's margins: if it ends as (0,63,0,0), the
                // top margin becomes 63 and the left and right margins 0.
                ViewUtils.computeFitSystemWindows(host.contentParent, insetsRect, outsetsRect);
                int newTop = insetsRect.top;
                int newLeft = insetsRect.left;
                int newRight = insetsRect.right;
                ViewGroup contentParent = host.contentParent;
                // Touches the view helper so its static state is initialised.
                WeakHashMap viewMap = KeyDispatchHelper.viewMap;
                InsetsCompat rootInsets;
                if (Build.VERSION.SDK_INT >= 23) {
                    rootInsets = Api23ViewInsets.getRootInsets(contentParent);
                } else {
                    rootInsets = LegacyViewInsets.getRootInsets(contentParent);
                }
                // Root insets, or 0 when unavailable, become the guard's horizontal margins.
                int paddingLeft = rootInsets == null ? 0 : rootInsets.left();
                int paddingRight = rootInsets == null ? 0 : rootInsets.right();
                // Margins are written only when one of them differs, and updatedFlag records that,
                // so setLayoutParams (which requests a new layout) runs only on a real change.
                if (params.topMargin != newTop || params.leftMargin != newLeft || params.rightMargin != newRight) {
                    params.topMargin = newTop;
                    params.leftMargin = newLeft;
                    params.rightMargin = newRight;
                    updatedFlag = 1;
                } else {
                    updatedFlag = 0;
                }
                Context context = host.context;
                // A guard is created the first time the top is positive. It starts GONE, spans the
                // full width, takes the top margin as its height, and is appended as the last
                // child of contentParent, so it draws over earlier children.
                if (newTop > 0 && host.statusGuard == null) {
                    host.statusGuard = new View(context);
                    host.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(-1, params.topMargin, 0x33);
                    statusParams.leftMargin = paddingLeft;
                    statusParams.rightMargin = paddingRight;
                    host.contentParent.addView(host.statusGuard, -1, statusParams);
                } else if (host.statusGuard != null) {
                    ViewGroup.MarginLayoutParams statusParams = (ViewGroup.MarginLayoutParams) host.statusGuard.getLayoutParams();
                    if (statusParams.height != params.topMargin || statusParams.leftMargin != paddingLeft || statusParams.rightMargin != paddingRight) {
                        statusParams.height = params.topMargin;
                        statusParams.leftMargin = paddingLeft;
                        statusParams.rightMargin = paddingRight;
                        host.statusGuard.setLayoutParams(statusParams);
                    }
                }
                View guard = host.statusGuard;
                showGuard = guard != null;
                // The colour is chosen only while the guard is not yet visible: with that system
                // UI bit set it takes the light colour resource, otherwise the default one.
                if (showGuard && guard.getVisibility() != View.VISIBLE) {
                    boolean lightStatusBar = (SystemUiFlags.read(host.statusGuard) & 0x2000) != 0;
                    host.statusGuard.setBackgroundColor(lightStatusBar ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light) : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // With a guard present and consumeTopInset false, the top inset is treated as used
                // up here, so the returned insets carry top 0.
                if (!host.consumeTopInset && showGuard) {
                    topAfter = 0;
                }
            } else if (params.topMargin != 0) {
                params.topMargin = 0;
                showGuard = false;
                updatedFlag = 1;
            } else {
                showGuard = false;
                updatedFlag = 0;
            }
            if (updatedFlag != 0) {
                host.actionView.setLayoutParams(params);
            }
        } else {
            showGuard = false;
        }
        View statusGuard = host.statusGuard;
        // Guard visibility is set after all branches, so an existing guard is hidden whenever the
        // action view is hidden or its params lack margins.
        if (statusGuard != null) {
            int visibility2 = showGuard ? View.VISIBLE : View.GONE;
            statusGuard.setVisibility(visibility2);
        }
        // New insets are built only if the top changed, using the builder for the running API
        // level and copying the other three sides.
        if (topBefore != topAfter) {
            Object insetsBuilder;
            int left = insets.left();
            int top = topAfter;
            int right = insets.right();
            int bottom = insets.bottom();
            if (Build.VERSION.SDK_INT >= 30) {
                insetsBuilder = new Api30InsetsBuilder(insets);
            } else if (Build.VERSION.SDK_INT >= 29) {
                insetsBuilder = new Api29InsetsBuilder(insets);
            } else {
                insetsBuilder = new LegacyInsetsBuilder(insets);
            }
            ((InsetsBuilder) insetsBuilder).setInsets(Insets.of(left, top, right, bottom));
            updated = ((InsetsBuilder) insetsBuilder).build();
        }
        WeakHashMap viewMap = KeyDispatchHelper.viewMap;
        // toWindowInsets can return null, and then the insets are returned without dispatch.
        // Otherwise the view's own result replaces them only when it differs.
        WindowInsets platformInsets = updated.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets dispatched = Api21ViewInsets.dispatchApplyInsets(view, platformInsets);
            if (!dispatched.equals(platformInsets)) {
                updated = InsetsCompat.wrap(dispatched, view);
            }
        }
        return updated;
    }

    /**
     * Mode 7 yields an asset loader over the held AssetManager, and every other mode yields a URI
     * loader. Both are given this adapter, which also implements the asset and URI fetcher
     * factories.
     */
    @Override
    public final DataLoader create(LoaderRegistry values) {
        int typeId = this.mode;
        switch (typeId) {
            case 7:
                return new AssetDataLoader((AssetManager) this.target, this);
            default:
                return new UriDataLoader(this);
        }
    }

    /**
     * Click and show events are forwarded only when the bridge has a listener; dismissal is
     * ignored.
     */
    @Override
    public final void onAdClicked() {
        NativeAdBridge parent = (NativeAdBridge) this.target;
        if (parent.listener != null) {
            parent.listener.onClick();
        }
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShowed() {
        NativeAdBridge parent = (NativeAdBridge) this.target;
        if (parent.listener != null) {
            parent.listener.onShow();
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The flag is cleared under the initializer's lock, so code synchronizing on that lock
        // sees the update.
        ConsentInitializer initializer = (ConsentInitializer) this.target;
        synchronized (initializer.lock) {
            initializer.updating = false;
        }
    }

    /**
     * Mode 11 appends the target to the default string, and this is the text the activity-result
     * warning prints.
     */
    @Override
    public final String toString() {
        switch (mode) {
            case 11:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.u_2) this.target + "}";
            default:
                return super.toString();
        }
    }

    public CallbackAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 8; the new registry receives this adapter while it is still being constructed.
     */
    public CallbackAdapter() {
        mode = 8;
        target = new PoolRegistry(this);
    }

    /**
     * Keeps the application context rather than the given one, so the adapter does not hold on to
     * a shorter-lived context.
     */
    public CallbackAdapter(Context context) {
        mode = 3;
        target = context.getApplicationContext();
    }

    /**
     * The array is wrapped without copying and the limit is capped at length, so readShort stops
     * at length even if the array is longer. A length larger than the array throws
     * IllegalArgumentException.
     */
    public CallbackAdapter(byte[] buffer, int length) {
        mode = 10;
        target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    /**
     * Delegates to the three-argument form, whose int only tells the overloads apart and is
     * otherwise unused.
     */
    public CallbackAdapter(Context context, GestureDetector.OnGestureListener listener) {
        this(context, listener, 0);
        mode = 2;
    }

    public CallbackAdapter(Context context, GestureDetector.OnGestureListener listener, int dummy) {
        mode = 2;
        target = new GestureDetectorCompat(context, listener);
    }
}
