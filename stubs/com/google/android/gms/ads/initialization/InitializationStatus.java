package com.google.android.gms.ads.initialization;

// Stand-in for the ad SDK's initialisation status: no adapter is ready.
public final class InitializationStatus {
}
