/*
 * Keeps a MainActivity reference for the ActivityHook interface and adds no behaviour of its own.
 */
package app.ads;

import com.pellania.changecolor.MainActivity;

import app.hooks.ActivityHook;

public final class ActivityHolder implements ActivityHook {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
