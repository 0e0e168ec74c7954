// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel, the description of a full-screen ad
// overlay that the SDK hands to its AdActivity. Only its fields are read; the stand-in never creates
// one, so the class stays abstract and leaves the parcel writing to a subclass.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcelable;

import app.adclick.ClickListener;
import com.google.android.gms.internal.ads.s60;
import app.overlay.LaunchInfo;

public abstract class AdOverlayInfoParcel implements Parcelable {
    /** What to open when the overlay only launches an intent. */
    public LaunchInfo a;
    /** Told of the click before the launch. */
    public ClickListener b;
    /** The overlay's listener; null when the overlay only launches an intent. */
    public Object c;
    /** The ad's web view. */
    public AdWebView d;
    /** The overlay's own listener, handed on with the launch. */
    public Object i;
    /** The overlay's kind: 4 launches an intent. */
    public int k;
    /** The SDK's version. */
    public VersionInfo m;
    /** The ad's listener, told before the launch; may be null. */
    public s60 u;

    public interface AdWebView {
        /** The activity that shows the ad, or null. */
        Activity H();
    }

    public static final class VersionInfo {
        /** Whether the SDK runs from the client jar. */
        public boolean d;
    }
}
