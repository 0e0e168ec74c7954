/*
 * Routes key events for Activities, Dialogs and other windows, using the platform path from API 28
 * and a manual chain below it. dispatchKeyEvent picks the path by callback type. Activity and
 * Dialog each try their own hook, then the window, then dispatchUnhandledKeyEvent on the decor
 * view, then KeyEvent.dispatch. dispatchUnhandledKeyEvent keeps per-view state in a view tag and
 * finds which view captured a key code. Static fields cache two reflective lookups, each attempted
 * once and remembered whether or not it succeeded.
 */
package app.draw;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.qh0;
import com.pellania.changecolor.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.core.view.KeyEventDispatcher;
import androidx.core.view.ViewCompat;
import app.view.UnhandledKeyState;

public abstract class KeyEventDispatch {

    /**
     * Becomes true once the onMenuKeyEvent lookup has run, even if it failed, so the lookup is not
     * retried.
     */
    public static boolean sonMenuKeyLookupDone;
    /**
     * Null when the action bar class lacks onMenuKeyEvent; the reflective call is then skipped.
     */
    public static Method sonMenuKeyEventMethod;
    /**
     * Plays the same role for the Dialog mOnKeyListener lookup. sonKeyListenerField stays null if
     * that field was not found.
     */
    public static boolean sonKeyListenerLookupDone;
    public static Field sonKeyListenerField;

    // Before API 28, routes a key event to the view that captured its key code.
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        boolean handled = false;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList registeredViews = UnhandledKeyState.registeredViews;
            // State lives in a tag on the view. One is created and stored on first use, so later
            // calls for the same view share it.
            UnhandledKeyState state = (UnhandledKeyState) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (state == null) {
                state = new UnhandledKeyState();
                state.trackedViews = null;
                state.capturedKeys = null;
                state.lastEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, state);
            }
            Reference lastEvent = state.lastEvent;
            // A repeat of the last event seen on this view returns false without routing it again.
            // Holding the event weakly keeps it collectable.
            if (lastEvent == null || lastEvent.get() != event) {
                state.lastEvent = new WeakReference<>(event);
                if (state.capturedKeys == null) {
                    state.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = state.capturedKeys;
                int index;
                Reference reference;
                // On key up (action 1, ACTION_UP), the capture entry is removed so routing for
                // that key ends with this release.
                if (event.getAction() == 1 && (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
                    reference = (WeakReference) capturedKeys.valueAt(index);
                    capturedKeys.removeAt(index);
                } else {
                    reference = null;
                }
                // Reached unless a key up found an entry: here the capture is read but kept for
                // later events.
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(event.getKeyCode());
                }
                // Any capture counts as handled, even when its view was collected or is detached,
                // so the event goes no further.
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && ViewCompat.isAttachedToWindow(target)) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                qh0.x(listeners.get(last));
                                throw null;
                            }
                        }
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Returns true as soon as any stage consumes the event. A null handler gives false at once.
     * From API 28 the handler's superDispatchKeyEvent does all the work.
     */
    public static boolean dispatchKeyEvent(KeyEventDispatcher.Component handler, View view, Window.Callback callback, KeyEvent event) {
        if (handler == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return handler.superDispatchKeyEvent(event);
        }
        DialogInterface.OnKeyListener onKeyListener = null;
        // Activity order is: user-interaction notice, menu key to the action bar, then the window,
        // then captured-key routing on the decor view, then KeyEvent.dispatch with the activity as
        // receiver.
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU. Only when
            // both apply is the action bar asked through reflection.
            if (window.hasFeature(8)) {
                ActionBar supportActionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && supportActionBar != null) {
                    if (!sonMenuKeyLookupDone) {
                        try {
                            sonMenuKeyEventMethod = supportActionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        sonMenuKeyLookupDone = true;
                    }
                    Method method = sonMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            Object invoke = method.invoke(supportActionBar, event);
                            // A null or false result falls through to the window, and reflective
                            // failures fall through the same way.
                            if (invoke != null && ((Boolean) invoke).booleanValue()) {
                                return true;
                            }
                        } catch (IllegalAccessException unused2) {
                        } catch (InvocationTargetException unused3) {
                        }
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (dispatchUnhandledKeyEvent(decorView, event)) {
                return true;
            }
            // With no decor view, dispatch gets a null dispatcher state.
            return event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // Reads the private mOnKeyListener through setAccessible, once per process. A missing
            // field leaves the listener null.
            if (!sonKeyListenerLookupDone) {
                try {
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    sonKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused4) {
                }
                sonKeyListenerLookupDone = true;
            }
            Field field = sonKeyListenerField;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused5) {
                }
            }
            // The dialog's key listener is asked first, ahead of the window and the decor view
            // routing.
            if (onKeyListener != null && onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window window2 = dialog.getWindow();
            if (window2.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView2 = window2.getDecorView();
            if (dispatchUnhandledKeyEvent(decorView2, event)) {
                return true;
            }
            return event.dispatch(dialog, decorView2 != null ? decorView2.getKeyDispatcherState() : null, dialog);
        }
        // Any other callback tries captured-key routing on the given view when it is non-null,
        // then the handler. It returns false only when both decline.
        if ((view == null || !dispatchUnhandledKeyEvent(view, event)) && !handler.superDispatchKeyEvent(event)) {
            return false;
        }
        return true;
    }
}
