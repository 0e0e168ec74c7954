/*
 * Zero-argument Kotlin function bound to MainActivity; invoke calls runAction for every type and
 * returns Unit, and the int type decides what runAction does. Type 0 releases the shared
 * ProjectViewModel.loadedBitmap when the activity is finishing. Type 1 records consent and starts
 * the banner, and every other type hides the banner.
 */
package app.ads;

import com.google.android.gms.internal.ads.Prefs;
import com.pellania.changecolor.MainActivity;

import app.image.ImageLayers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityTask extends Lambda implements Function0 {
    public final int type;
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity, int type) {
        super(0);
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:
                // Release the shared image layers once the activity is going away.
                if (mainActivity.isFinishing()) {
                    ImageLayers imageLayers = ProjectViewModel.loadedBitmap;
                    if (imageLayers != null) {
                        imageLayers.release();
                    }
                }
                return;
            case 1:
                // Skipped for a finishing activity, so no banner is set up on one that is being
                // torn down. The flag is written before initBannerAd runs.
                if (!mainActivity.isFinishing()) {
                    Prefs.putBoolean(mainActivity, "gdpr_obtained", true);
                    mainActivity.initBannerAd();
                }
                return;
            default:
                mainActivity.hideAdBanner();
                return;
        }
    }
}
