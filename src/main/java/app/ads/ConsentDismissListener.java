/*
 * Ends the consent flow after the form closes, then loads a new form through fresh
 * ConsentCallbacks.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

// Runs after the consent form is dismissed: reports completion and reloads the form.
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager manager;

    public ConsentDismissListener(ConsentManager consentManager) {
        this.manager = consentManager;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Both status branches call onFinished, so it runs whether or not the status is 3
        // (ConsentStatus.OBTAINED).
        if (consentInformation.getConsentStatus() == 3) {
            consentManager.onFinished.invoke();
        } else {
            consentManager.onFinished.invoke();
        }
        // The reload reaches ConsentCallbacks.onConsentFormLoadSuccess, which shows the form again
        // while the status is 2 and otherwise calls onFinished. As a result, onFinished can run
        // more than once per manager.
        ConsentCallbacks consentCallbacks = new ConsentCallbacks(consentManager);
        ConsentCallbacks consentCallbacks2 = new ConsentCallbacks(consentManager);
        UserMessagingPlatform.loadConsentForm(consentManager.activity, consentCallbacks, consentCallbacks2);
    }
}
