package app.init;

import android.os.Handler;

/** Stand-in for the library module that provides the Handler and its holder to AppComponentFactory. */
public final class InitHolder {
    public static final Handler handler = HandlerHolder.handler;
    public static final HandlerHolder handlerHolder = new HandlerHolder();
}
