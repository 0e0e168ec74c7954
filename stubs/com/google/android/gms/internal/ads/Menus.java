package com.google.android.gms.internal.ads;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for the app's menu helper that the build tool merged into a class of the ad SDK's
 * package; it does the work its callers expect.
 */
public final class Menus {
    private Menus() {}

    /** Shows or hides the item {@code id} of {@code menu}, if the menu has it. */
    public static void setItemVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
