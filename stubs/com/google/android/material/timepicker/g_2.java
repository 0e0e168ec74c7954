// Stand-in for Material's TimeModel, under the name the shrinker gave it, read back from a parcel.
package com.google.android.material.timepicker;

import android.os.Parcel;

public final class g_2 {
    public final int hour;
    public final int minute;
    public final int selection;
    public final int format;

    public g_2(Parcel parcel) {
        this.hour = parcel.readInt();
        this.minute = parcel.readInt();
        this.selection = parcel.readInt();
        this.format = parcel.readInt();
    }
}
