/*
 * Holds the consent state for MainActivity, and constructing it starts the flow right away.
 * ConsentCallbacks and ConsentDismissListener read consentInformation, consentForm and activity
 * from it, and consentForm stays null until a form loads.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.pellania.changecolor.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Requests a consent info update on creation; onFinished runs once the consent flow is done.
public final class ConsentManager {
    public ConsentForm consentForm;
    public final MainActivity activity;
    public final Function0 onFinished;
    public final ConsentInformation consentInformation;

    public ConsentManager(MainActivity mainActivity, ActivityTask loadBannerAction) {
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        this.activity = mainActivity;
        this.onFinished = loadBannerAction;
        // The request marks the user as not under the age of consent.
        ConsentRequestParameters build = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(mainActivity);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        // Assigned before the request below, because the callbacks read this field and throw if it
        // is null.
        this.consentInformation = consentInformation;
        consentInformation.requestConsentInfoUpdate(mainActivity, build, new ConsentCallbacks(this), new ConsentCallbacks(this));
    }
}
