// Stand-in for play-services-basement's ConnectionCallbacks, under the name the shrinker gave it.
package com.google.android.gms.common.api.internal;

public interface c_2 {
}
