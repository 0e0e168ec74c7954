// Stand-in for the AppLovin MAX SDK's MaxAd (only the type is named).
package com.applovin.mediation;

public interface MaxAd {
}
