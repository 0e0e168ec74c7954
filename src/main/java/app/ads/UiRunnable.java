/*
 * Runs one MainActivity UI action chosen by the int code fixed at construction. PickResultHandler
 * posts it with codes 0 and 1 through runOnUiThread, so the call happens on the UI thread.
 */
package app.ads;

import com.pellania.changecolor.MainActivity;

public final class UiRunnable implements Runnable {
    public final int action;  // 0 = hidePleaseWait(), otherwise showErrorToast()
    public final MainActivity activity;

    public UiRunnable(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        if (this.action == 0) {
            MainActivity mainActivity = this.activity;
            mainActivity.hidePleaseWait();
        } else {
            MainActivity mainActivity = this.activity;
            mainActivity.showErrorToast();
        }
    }

}
