/*
 * Builds an AppComponent on each get() call. Most parts come from injected suppliers: the
 * application, the stores, a preview, a helper and a store provider. The handler and the handler
 * holder are read from static fields of InitHolder. Each get() asks every supplier again, so
 * whether instances are shared depends on those suppliers.
 */
package app.init;

import android.app.Application;
import android.os.Handler;

import app.common.Helper;
import app.context.ApplicationSupplier;

import com.google.android.gms.internal.ads.is0;

public final class AppComponentFactory implements Supplier {
    public final Supplier applicationSupplier;
    public final Supplier configSupplier;
    public final Supplier handlerSupplier;
    public final Supplier helperSupplier;
    public final Supplier prefsSupplier;
    public final Supplier settingsSupplier;
    public final Supplier storeSupplier;

    public AppComponentFactory(ApplicationSupplier applicationSupplier, Supplier prefsSupplier, Supplier handlerSupplier, Supplier configSupplier, PreviewHolder previewHolder, ConfigSupplier configSupplier2, Supplier storeSupplier) {
        this.applicationSupplier = applicationSupplier;
        this.prefsSupplier = prefsSupplier;
        this.handlerSupplier = handlerSupplier;
        this.configSupplier = configSupplier;
        // get() casts settingsSupplier back to PreviewHolder and helperSupplier back to
        // ConfigSupplier, so these two fields must keep these exact pairings.
        this.settingsSupplier = previewHolder;
        this.helperSupplier = configSupplier2;
        this.storeSupplier = storeSupplier;
    }

    @Override
    public AppComponent get() {
        Application application = (Application) this.applicationSupplier.get();
        AppPrefs appPrefs = (AppPrefs) this.prefsSupplier.get();
        Handler handler = InitHolder.handler;
        // InitHolder must be initialised before get() runs, because its handler and handler holder
        // are checked for null here.
        is0.checkNotNullFromProvides(handler);
        HandlerHolder handlerHolder = InitHolder.handlerHolder;
        is0.checkNotNullFromProvides(handlerHolder);
        // handlerSupplier yields the PrefsStore handed to AppComponent, whatever its name
        // suggests.
        PrefsStore prefsStore = (PrefsStore) this.handlerSupplier.get();
        ConfigStore configStore = (ConfigStore) this.configSupplier.get();
        Preview preview = ((PreviewHolder) this.settingsSupplier).get();
        Helper helper = ((ConfigSupplier) this.helperSupplier).get();
        StoreProvider storeProvider = (StoreProvider) this.storeSupplier.get();
        return new AppComponent(application, handler, handlerHolder, prefsStore, configStore, preview, helper, storeProvider);
    }
}
