/*
 * Collects the encoder tables and null-field flag that JsonValueWriter's constructor takes. Each
 * class is kept in at most one of the two maps. The constructor makes String, Boolean and Date
 * value-encoded, and registerEncoder moves a class to the object map, replacing any value encoder
 * for it.
 */
package app.json;

import encoding.Acceptor;

import java.util.Date;
import java.util.HashMap;

import registry.EncoderRegistry;

public final class EncoderConfig implements EncoderRegistry {

    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final UnsupportedTypeEncoder fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
    public boolean ignoreNullValues = false;

    public EncoderConfig() {

        // add value encoders AND remove object encoders for: String, Boolean, Date
        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistry registerEncoder(Class cls, Acceptor objectEncoder) {
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        // Returns this so registrations can be chained.
        return this;
    }
}
