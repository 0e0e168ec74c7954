package com.google.android.gms.internal.ads;

/** Stand-in for the SDK ad listener told when an ad overlay opens. */
public interface s60 {
    void E();
}
