package app.services;

import app.launch.IntentLauncher;
import app.util.ActivityStarter;

/** Stand-in for the ad SDK's registry of internal services. */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final IntentLauncher launcher = new IntentLauncher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
