// Stand-in for the AppLovin MAX SDK's MaxErrorImpl (only the type is named, by the app's merged
// app.core.DispatchTask); the SDK never runs here, so nothing creates one.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

public final class MaxErrorImpl implements MaxError {
}
