package com.google.android.gms.internal.ads;

/** Stand-in for the builder of an encoder field's tag annotation (tag {@code b}). */
public final class po0 {
    public int b;

    public po0(int kind) {
    }

    /** The finished annotation value. */
    public Object o() {
        return this;
    }
}
