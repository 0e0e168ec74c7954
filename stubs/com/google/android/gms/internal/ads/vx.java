// Stand-in for an ad SDK mediation adapter holder: b is the callback binder it reports to.
package com.google.android.gms.internal.ads;

import ads.AdHolder;

public class vx implements AdHolder {
    public Object b;
}
