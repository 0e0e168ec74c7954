// Stand-in for play-services-base's ModuleInstallIntentResponse (the intent that starts an install). One
// class for the names app.installresult.PendingResult and app.result.PendingResult.
package app.installresult;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.parcelable.ParcelableCreator;
import app.safeparcel.ParcelableBase;

public class PendingResult extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(9);
    public final PendingIntent intent;

    public PendingResult(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, intent, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
