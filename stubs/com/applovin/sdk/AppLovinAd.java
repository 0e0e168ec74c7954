// Stand-in for the AppLovin SDK's AppLovinAd (only the type is named).
package com.applovin.sdk;

public interface AppLovinAd {
}
