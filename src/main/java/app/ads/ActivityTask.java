package app.ads;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;

import app.core.UnitValue;
import app.func.AnimationTask;
import app.image.ImageLayers;
import app.runtime.LambdaBase;

public final class ActivityTask extends LambdaBase implements AnimationTask {
    public final int type;
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity, int i) {
        super(0);
        this.type = i;
        this.activity = mainActivity;
    }

    @Override // app.func.AnimationTask
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int i = this.type;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Release the shared image layers once the activity is going away.
                if (mainActivity.isFinishing()) {
                    ImageLayers imageLayers = ProjectViewModel.currentLayers;
                    if (imageLayers != null) {
                        imageLayers.release();
                    }
                }
                return;
            case 1:
                if (!mainActivity.isFinishing()) {
                    is0.K(mainActivity, "gdpr_obtained", true);
                    mainActivity.initBannerAd();
                }
                return;
            default:
                mainActivity.hideAdBanner();
                return;
        }
    }
}
