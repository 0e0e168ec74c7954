/*
 * Defines NONE as 0, assigned in the static initializer at class load.
 */
package app.draw;

import java.util.HashMap;

public abstract class Flags {

    public static final int NONE;

    static {
        NONE = 0;
        new HashMap<>();
    }
}
