package app.ads;

import com.pellania.changecolor.MainActivity;

import java.util.List;

public final class PickResultHandler implements ImagePickListener {
    public final u8.l_2 callback;
    public final MainActivity activity;

    public PickResultHandler(MainActivity mainActivity, u8.l_2 callback) {
        this.activity = mainActivity;
        this.callback = callback;
    }

    @Override
    public final void onPathsSelected(List<String> list) {
        u8.l_2 pathCallback;

        this.activity.runOnUiThread(new UiRunnable(this.activity, 0));
        if (true ^ list.isEmpty()) {
            String path = (String) list.get(0);
            pathCallback = this.callback;

            this.activity.runOnUiThread(new com.applovin.impl.sdk.e0_2(pathCallback, 19, path));
        } else {
            this.activity.runOnUiThread(new UiRunnable(this.activity, 1));
        }

    }

    @Override
    public final void onCountChanged(int count) {
        this.activity.getViewModel().imageCount.h(count);
    }
}
