/*
 * Drives a ConsentManager's consent flow through the User Messaging Platform callbacks. A
 * successful info update loads the consent form when one is available, and a loaded form is shown
 * when consent is required. Each failure or no-form outcome ends the flow by calling the manager's
 * onFinished. When the form is shown, calling onFinished is left to ConsentDismissListener.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

// Handles the consent info update and consent form load results for a ConsentManager.
public final class ConsentCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager manager;

    public ConsentCallbacks(ConsentManager consentManager) {
        this.manager = consentManager;
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(FormError formError) {
        ConsentManager consentManager = this.manager;
        // Throws if the manager is null, before onFinished is reached.
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        consentManager.onFinished.invoke();
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        Intrinsics.checkNotNull(consentForm);
        // The loaded form is kept on the manager even when the status check below does not show
        // it.
        consentManager.consentForm = consentForm;
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Status 2 is ConsentStatus.REQUIRED. Only then is the form shown, and onFinished is not
        // called here but later from ConsentDismissListener once the form is closed.
        if (consentInformation.getConsentStatus() == 2) {
            ConsentForm consentForm2 = consentManager.consentForm;
            if (consentForm2 != null) {
                consentForm2.show(consentManager.activity, new ConsentDismissListener(consentManager));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                throw null;
            }
        }
        consentManager.onFinished.invoke();
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        consentManager.onFinished.invoke();
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = this.manager;
        Intrinsics.checkNotNullParameter(consentManager, "this$0");
        ConsentInformation consentInformation = consentManager.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Two separate ConsentCallbacks instances serve as the success and failure listeners of
        // the form load; both act on the same manager.
        if (consentInformation.isConsentFormAvailable()) {
            ConsentCallbacks consentCallbacks = new ConsentCallbacks(consentManager);
            ConsentCallbacks consentCallbacks2 = new ConsentCallbacks(consentManager);
            UserMessagingPlatform.loadConsentForm(consentManager.activity, consentCallbacks, consentCallbacks2);
            return;
        }
        // No form is available, so the flow ends at once.
        consentManager.onFinished.invoke();
    }
}
