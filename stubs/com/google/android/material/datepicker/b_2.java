// Stand-in for Material's CalendarConstraints.DateValidator, under the name the shrinker gave it.
package com.google.android.material.datepicker;

import android.os.Parcelable;

public interface b_2 extends Parcelable {
}
