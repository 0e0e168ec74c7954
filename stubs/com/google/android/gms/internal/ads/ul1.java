package com.google.android.gms.internal.ads;

/** Stand-in for the SDK type the ln0 callbacks receive; nothing creates one here. */
public final class ul1 {
}
