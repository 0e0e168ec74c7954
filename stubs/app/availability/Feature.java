// Stand-in for play-services-basement's com.google.android.gms.common.Feature (a named, versioned API
// feature of Play services). One class for the names app.availability.Feature and app.info.Feature.
package app.availability;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ParcelWriter;
import app.parcelable.ParcelableCreator;
import app.safeparcel.ParcelableBase;

public class Feature extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelableCreator(13);
    public final String name;
    public final int oldVersion;
    public final long version;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    /** The version, or the old one when no version was given. */
    public long getVersion() {
        return version == -1 ? oldVersion : version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, name);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(oldVersion);
        ParcelWriter.writeFieldHeader(dest, 3, 8);
        dest.writeLong(getVersion());
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
