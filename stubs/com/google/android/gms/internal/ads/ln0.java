package com.google.android.gms.internal.ads;

/** Stand-in for an SDK callback interface that takes one value. */
public interface ln0 {
    void a(Object value);
}
