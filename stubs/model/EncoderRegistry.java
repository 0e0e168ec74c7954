// Stand-in for Glide's MultiModelLoaderFactory: the data classes registered for a model class.
package model;

import java.util.ArrayList;

import core.Registry;

public final class EncoderRegistry {
    public final Registry registry;
    public final ArrayList<Class[]> entries = new ArrayList<>();

    public EncoderRegistry(Registry registry) {
        this.registry = registry;
    }

    /** The data classes of the entries whose model class accepts modelClass, without repeats. */
    public ArrayList findAll(Class modelClass) {
        ArrayList result = new ArrayList();
        for (Class[] entry : entries) {
            if (entry[0].isAssignableFrom(modelClass) && !result.contains(entry[1])) {
                result.add(entry[1]);
            }
        }
        return result;
    }
}
