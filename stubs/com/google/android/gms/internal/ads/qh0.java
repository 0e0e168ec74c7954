package com.google.android.gms.internal.ads;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for the app's helpers that the build tool merged into this class of the ad SDK's
 * package. Each member does the work its callers expect.
 */
public final class qh0 {
    private qh0() {}

    /** Shows or hides the menu's item {@code id}, where the menu has it. */
    public static void v(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) item.setVisible(visible);
    }
}
