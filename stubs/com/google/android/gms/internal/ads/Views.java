package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the app's view helpers that the build tool merged into a class of the ad SDK's
 * package. Each member does the work its callers expect.
 */
public final class Views {
    private Views() {}

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setShown(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hides a panel; it keeps its place in the layout, so it stays measured. */
    public static void hidePanel(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** A tool button that can be pressed. */
    public static void enableTool(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /** A tool button that is in use or not available: dimmed and not pressable. */
    public static void disableTool(View view) {
        view.setEnabled(false);
        view.setAlpha(0.4f);
    }

    /** Density-independent pixels to pixels. */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The colour as six hex digits, without alpha. */
    public static String colorToHex(int color) {
        return String.format(Locale.US, "%06X", color & 0xFFFFFF);
    }
}
