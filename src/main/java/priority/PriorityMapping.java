/*
 * Maps transport Priority values to small integer codes and back. The static block fills
 * priorityToValue by hand and builds valueToPriority from it, so the two maps agree. getValue and
 * getPriority throw for anything not in the table instead of returning null.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import transport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue;

    static {
        valueToPriority = new SparseArray<>();
        priorityToValue = new HashMap<>();
        // Only three priorities are mapped: DEFAULT to 0, VERY_LOW to 1 and HIGHEST to 2. For
        // example, getPriority(2) returns HIGHEST and getPriority(3) throws
        // IllegalArgumentException.
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority p : (Set<Priority>) priorityToValue.keySet()) {
            // SparseArray.append is fastest for increasing keys but still correct in any order,
            // which matters because HashMap iteration order is unspecified.
            valueToPriority.append((Integer) priorityToValue.get(p), p);
        }
    }

    public static int getValue(Priority priority) {
        Integer integer = (Integer) priorityToValue.get(priority);
        if (integer == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return integer;
    }

    public static Priority getPriority(int priorityValue) {
        Priority priority = (Priority) valueToPriority.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }
        return priority;
    }
}
