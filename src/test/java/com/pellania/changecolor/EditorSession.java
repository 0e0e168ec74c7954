package com.pellania.changecolor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.pellania.changecolor.ui.fragments.MainFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.ads.ProjectViewModel;

/**
 * The home screen driven as a user drives it (shared by the editor's tests): a photo made by the test is
 * shared to MainActivity as StartApp does, the tutorial was seen before (pref kst), and menu items, buttons
 * and fingers go through the app's own views.
 */
final class EditorSession {
    MainActivity activity;

    private EditorSession(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts the app with [photo] shared to it, and waits until the photo is shown (state 1). */
    static EditorSession open(Bitmap photo) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("kst", false).commit();
        EditorSession session = new EditorSession(AppRun.start(AppRun.share(AppRun.png(photo, "shared-photo.png"))));
        session.waitFor(() -> session.state() == 1);
        return session;
    }

    /** The app closed and started again from the launcher. */
    void restart() {
        activity.finish();
        settle();
        activity = AppRun.start(null);
    }

    /** Draws a frame of the screen, as the phone does after a change (views that scroll report there). */
    void frame() {
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
    }

    int state() {
        MainFragment home = home();
        Integer state = home == null ? null : home.vm.state.getValue();
        return state == null ? -1 : state;
    }

    MainFragment home() {
        return (MainFragment) activity.getCurrentFragment(false);
    }

    /** Lets the app run until [done] holds and its work is over. */
    void waitFor(BooleanSupplier done) {
        AppRun.until(done);
        settle();
    }

    void settle() {
        AppRun.settle(activity);
    }

    /** Presses a toolbar item, which must be shown and enabled. */
    void pressMenu(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(id);
        assertTrue("menu item shown", item.isVisible() && item.isEnabled());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        settle();
    }

    void click(int viewId) {
        View view = activity.findViewById(viewId);
        assertTrue("button shown", view.isShown());
        view.performClick();
        settle();
    }

    /** A finger put down at the first point, moved through the others and lifted, in view pixels. */
    void drag(View view, float... xy) {
        long time = SystemClock.uptimeMillis();
        touch(view, time, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, time += 20, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(view, time + 20, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        settle();
    }

    private static void touch(View view, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Where photo pixel (x, y) is shown in the RenderView. */
    float[] viewPoint(float x, float y) {
        ProjectViewModel viewModel = activity.getViewModel();
        return new float[]{viewModel.dirtyRect.left + x * viewModel.scale, viewModel.dirtyRect.top + y * viewModel.scale};
    }

    /** The pixel of the edited photo as the app shows and exports it. */
    int shownPixel(int x, int y) {
        return activity.getViewModel().renderer.sourceBitmap.getPixel(x, y);
    }
}
