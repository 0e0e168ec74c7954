// Stand-in for play-services-basement's AbstractSafeParcelable: the base of the safe parcelables.
package app.safeparcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
