// Stand-in for the ad SDK's flag store: flag values by key, each key's default when unset.
package app.adsconfig;

import java.util.HashMap;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final HashMap<Object, Object> flags = new HashMap<>();
}
