// Stand-in for play-services-basement's com.google.android.gms.common.ConnectionResult (why a connection to
// Play services failed). One class for the names app.availability.ErrorInfo and app.info.ErrorInfo.
package app.availability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.parcelable.ParcelableCreator;
import app.safeparcel.ParcelableBase;

public class ErrorInfo extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(12);
    public final int version;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ErrorInfo(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(statusCode);
        ParcelWriter.writeParcelable(dest, 3, resolution, flags);
        ParcelWriter.writeString(dest, 4, message);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
