// Stand-in for play-services-base's OptionalModuleApi: an API shipped as an optional Play services module.
package app.api;

import app.availability.Feature;

public interface OptionalModule {
    Feature[] getFeatures();
}
