// Stand-in for datatransport transport-runtime's scheduling and event-store modules: the
// configuration values its Dagger graph hands to the services it builds.
package y3;

import app.config.ConfigValue;
import app.draw.DrawCache;
import app.path.ProfileInstallerHelper;

public final class Settings {
    public static final DrawCache draw = new DrawCache();
    public static final ConfigValue config = new ConfigValue();
    public static final ProfileInstallerHelper profileHelper = new ProfileInstallerHelper();
}
