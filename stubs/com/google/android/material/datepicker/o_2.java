// Stand-in for Material's Month (a calendar month), under the name the shrinker gave it; b is create(year,
// month).
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class o_2 implements Parcelable {
    public final int year;
    public final int month;

    private o_2(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static o_2 b(int year, int month) {
        return new o_2(year, month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
    }
}
