package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.pellania.changecolor.MainActivity;

import app.func.AnimationTask;
import app.runtime.Checks;

// Requests a consent info update on creation; onFinished runs once the consent flow is done.
public final class ConsentManager {
    public ConsentForm consentForm;
    public final MainActivity activity;
    public final AnimationTask onFinished;
    public final ConsentInformation consentInformation;

    public ConsentManager(MainActivity mainActivity, ActivityTask loadBannerAction) {
        Checks.checkParameter(mainActivity, "activity");
        this.activity = mainActivity;
        this.onFinished = loadBannerAction;
        ConsentRequestParameters build = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(mainActivity);
        Checks.checkValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
        consentInformation.requestConsentInfoUpdate(mainActivity, build, new ConsentCallbacks(this), new ConsentCallbacks(this));
    }
}
