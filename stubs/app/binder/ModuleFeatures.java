// Stand-in for play-services-base's module install feature constants. The library's own feature names and
// versions are not reproduced here.
package app.binder;

import app.availability.Feature;

public final class ModuleFeatures {
    private ModuleFeatures() {}

    public static final Feature installFeature = new Feature("module_install", 1, -1L);
    public static final Feature[] allFeatures = {installFeature};
}
