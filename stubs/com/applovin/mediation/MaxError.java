// Stand-in for the AppLovin MAX SDK's MaxError (only the type is named).
package com.applovin.mediation;

public interface MaxError {
}
