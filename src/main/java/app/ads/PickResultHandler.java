/*
 * Connects image picker callbacks to MainActivity. Progress goes to the view model's LiveData
 * through postValue, which can be called from a background thread. Result handling is posted to
 * the UI thread with runOnUiThread.
 */
package app.ads;

import com.pellania.changecolor.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PickResultHandler implements ImagePickListener {
    public final Function1 callback;
    public final MainActivity activity;

    public PickResultHandler(MainActivity mainActivity, Function1 callback) {
        this.activity = mainActivity;
        this.callback = callback;
    }

    @Override
    public final void onPathsSelected(List<String> paths) {
        Function1 pathCallback;

        // The wait indicator is hidden first in every case. Then only the first path is handed to
        // the callback, and an empty list shows an error toast instead.
        this.activity.runOnUiThread(new UiRunnable(this.activity, 0));
        if (true ^ paths.isEmpty()) {
            String path = (String) paths.get(0);
            pathCallback = this.callback;

            this.activity.runOnUiThread(() -> pathCallback.invoke(path));
        } else {
            this.activity.runOnUiThread(new UiRunnable(this.activity, 1));
        }

    }

    @Override
    public final void onCountChanged(int percent) {
        this.activity.getViewModel().getProgress().postValue(percent);
    }
}
