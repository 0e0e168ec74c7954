// Stand-in for play-services-base's ModuleInstallResponse (the install session id and a flag). One class
// for the names app.installresult.RequestResult and app.result.RequestResult.
package app.installresult;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.parcelable.ParcelableCreator;
import app.safeparcel.ParcelableBase;

public class RequestResult extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(10);
    public final int sessionId;
    public final boolean available;

    public RequestResult(int sessionId, boolean available) {
        this.sessionId = sessionId;
        this.available = available;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(sessionId);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(available ? 1 : 0);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
