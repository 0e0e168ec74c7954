// Stand-in for Material's DateValidatorPointForward, under the name the shrinker gave it.
package com.google.android.material.datepicker;

public final class d_2 {
    public final long point;

    public d_2(long point) {
        this.point = point;
    }
}
