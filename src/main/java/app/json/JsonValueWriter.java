/*
 * Writes objects as JSON through an Android JsonWriter wrapped around the given Writer.
 * encodeValue picks a form by type and recurses into array, collection and map elements. For other
 * classes it first looks up an object encoder, which is wrapped in a JSON object and calls back
 * into addField or addLongField. It then tries a value encoder, which calls addString or
 * addBoolean. encodeField writes a name and then the value, and is where ignoreNullValues takes
 * effect. active is set true in the constructor and never changed, so ensureOpen passes on every
 * call in this class.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.AcceptContext;
import encoding.Acceptor;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements AcceptContext, ValueEncoderContext {

    public final boolean active;
    /**
     * This class never flushes or closes the writer.
     */
    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Acceptor fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonValueWriter(Writer out, HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder, boolean ignoreNullValues) {
        active = true;
        writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final AcceptContext addField(FieldDescriptor descriptor, Object obj) throws IOException {
        encodeField(obj, descriptor.name);
        return this;
    }

    @Override
    public final ValueEncoderContext addString(String str) throws IOException {
        ensureOpen();
        writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean z2) throws IOException {
        ensureOpen();
        writer.value(z2);
        return this;
    }

    @Override
    public final AcceptContext addLongField(FieldDescriptor descriptor, long j) throws IOException {
        String name = descriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(j);
        return this;
    }

    public final JsonValueWriter encodeValue(Object value) throws IOException {

        JsonWriter jsonWriter = writer;

        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }

        // JsonWriter.value(Number) throws IllegalArgumentException for NaN or infinity unless the
        // writer is lenient, which is not set here.
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }

        // Write arrays and iterables
        if (value.getClass().isArray()) {
            // A byte[] becomes one Base64 string without line breaks (three bytes give four
            // characters) rather than an array of numbers.
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                ensureOpen();
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            } else {
                jsonWriter.beginArray();
                if (value instanceof int[]) {
                    for (int element : (int[]) value) {
                        jsonWriter.value(element);
                    }
                } else if (value instanceof long[]) {
                    for (long element : (long[]) value) {
                        ensureOpen();
                        jsonWriter.value(element);
                    }
                } else if (value instanceof double[]) {
                    for (double element : (double[]) value) {
                        jsonWriter.value(element);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean element : (boolean[]) value) {
                        jsonWriter.value(element);
                    }
                } else if (value instanceof Number[]) {
                    for (Object element : (Number[]) value) {
                        encodeValue(element);
                    }
                } else {
                    // Other element types, such as float[] or char[], go through reflection, with
                    // each element boxed and encoded on its own. A char has no Number branch, so
                    // it reaches the registries or the fallback.
                    for (int k = 0; k < java.lang.reflect.Array.getLength(value); k++) {
                        encodeValue(java.lang.reflect.Array.get(value, k));
                    }
                }
                jsonWriter.endArray();
            }
            return this;
        } else if (value instanceof Collection) {
            Collection<?> collection = (Collection<?>) value;
            jsonWriter.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            jsonWriter.endArray();
            return this;
        }

        // Maps and collections are matched before the registries, so an encoder registered for a
        // Map or Collection class is never consulted.
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    String name = (String) key;
                    encodeField(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }

        // Lookups use the exact runtime class, so an encoder registered for a superclass does not
        // match a subclass instance.
        Acceptor objectEncoder = (Acceptor) objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(value, this);
            jsonWriter.endObject();
            return this;
        }
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        // Enums are checked after both registries, so a registered encoder for an enum class takes
        // precedence over writing its name.
        if (value instanceof Enum) {
            String name = ((Enum) value).name();
            ensureOpen();
            jsonWriter.value(name);
            return this;
        }

        // The fallback throws, leaving the object begun here unclosed in the output.
        jsonWriter.beginObject();
        fallbackEncoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }

    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {

        // With ignoreNullValues, a null field is dropped entirely, giving {} instead of
        // {"a":null}. Nulls inside arrays still come out as null via encodeValue.
        if (ignoreNullValues) {
            if (obj != null) {
                ensureOpen();
                writer.name(str);
                encodeValue(obj);
            }
            return this;
        } else {
            ensureOpen();
            writer.name(str);
            if (obj == null) {
                writer.nullValue();
            } else {
                encodeValue(obj);
            }
            return this;
        }
    }

    public final void ensureOpen() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
