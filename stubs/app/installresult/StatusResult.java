// Stand-in for play-services-base's ModuleAvailabilityResponse (are the modules available, and their
// availability status). One class for the names app.installresult.StatusResult and app.result.StatusResult.
package app.installresult;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.parcelable.ParcelableCreator;
import app.safeparcel.ParcelableBase;

public class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(8);
    public final boolean available;
    public final int status;

    public StatusResult(boolean available, int status) {
        this.available = available;
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(available ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(status);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
