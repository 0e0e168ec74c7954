// Stand-in for Google's User Messaging Platform (UMP) ConsentForm. The stand-in never loads a form,
// so nothing implements it.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
