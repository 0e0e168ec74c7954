// Stand-in for play-services-base's feature ordering: by name, then by version.
package app.moduleinstall;

import java.util.Comparator;

import app.availability.Feature;

public final class FeatureComparator implements Comparator<Feature> {
    public static final FeatureComparator instance = new FeatureComparator();

    @Override
    public int compare(Feature first, Feature second) {
        if (!first.name.equals(second.name)) {
            return first.name.compareTo(second.name);
        }
        return Long.compare(first.getVersion(), second.getVersion());
    }
}
