package app.init;

import android.app.Application;
import android.os.Handler;

import app.common.Helper;

/** Stand-in for the library component that AppComponentFactory builds from its eight parts. */
public final class AppComponent {
    public AppComponent(Application application, Handler handler, HandlerHolder handlerHolder, PrefsStore prefsStore,
            ConfigStore configStore, Preview preview, Helper helper, StoreProvider storeProvider) {
    }
}
