/*
 * Fallback object encoder that never writes anything. It throws EncodingException with the value's
 * canonical class name, which is null for anonymous or local classes, so the message then ends in
 * null.
 */
package app.json;

import encoding.AcceptContext;
import encoding.Acceptor;
import encoding.EncodingException;

public final class UnsupportedTypeEncoder implements Acceptor {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public final void encode(Object value, Object target) {
        AcceptContext context = (AcceptContext) target;
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
