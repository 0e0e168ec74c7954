// Stand-in for an exception class with an error code that the build tool merged into this class of the ad
// SDK's package.
package com.google.android.gms.internal.ads;

public class w61 extends Exception {
    public final int code;

    public w61(int code, String message) {
        super(message);
        this.code = code;
    }
}
