// Stand-in for Glide's GroupedLinkedMap.LinkedEntry: a key, its values and its neighbours in the list.
package bitmap;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
