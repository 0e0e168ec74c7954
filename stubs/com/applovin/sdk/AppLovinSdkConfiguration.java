// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (no member of it is read).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
