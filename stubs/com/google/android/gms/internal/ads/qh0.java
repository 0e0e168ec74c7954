package com.google.android.gms.internal.ads;

import java.util.HashMap;

/**
 * Stand-in for the small helpers that the build tool outlined into this class of the ad SDK's
 * package: a cast on a type that is never created, and the steps that build the field descriptors
 * of the encoders.
 */
public final class qh0 {
    private qh0() {}

    /** The cast of an element to a type that is never created; its callers throw right after. */
    public static void x(Object o) {
    }

    /** Property map of a field descriptor: the annotation type and its value. */
    public static HashMap r(Class annotationType, Object annotation) {
        HashMap properties = new HashMap();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** Ends one field descriptor and starts the builder of the next one. */
    public static po0 h(HashMap properties, int kind) {
        return new po0(kind);
    }

    /** Ends the last field descriptor. */
    public static void z(HashMap properties) {
    }
}
