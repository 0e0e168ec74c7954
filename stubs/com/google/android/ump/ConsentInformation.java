// Stand-in for Google's User Messaging Platform (UMP) ConsentInformation: consent is not required here.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    /** Asks for the consent status; this stand-in finds that none is required and reports success. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    /** 0 (unknown) before an update, then 1 (not required); never 2 (required) or 3 (obtained). */
    int getConsentStatus();

    /** No consent form exists where consent is not required. */
    boolean isConsentFormAvailable();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
