package app.draw;

import java.util.HashMap;

/** Stand-in for the shaded Guava ImmutableMap.of: keys and values alternate in the array. */
public final class PairTable {
    private final HashMap map = new HashMap();

    public PairTable(Object[] keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }
}
