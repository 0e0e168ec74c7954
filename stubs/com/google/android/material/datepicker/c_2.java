// Stand-in for Material's CalendarConstraints, under the name the shrinker gave it.
package com.google.android.material.datepicker;

public final class c_2 {
    public final o_2 start;
    public final o_2 end;
    public final b_2 validator;
    public final o_2 openAt;

    public c_2(o_2 start, o_2 end, b_2 validator, o_2 openAt) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
    }
}
