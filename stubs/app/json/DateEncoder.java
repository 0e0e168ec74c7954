package app.json;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for firebase-encoders-json's timestamp encoder: a Date as an RFC 3339 string in UTC. */
public final class DateEncoder implements ValueEncoder {
    private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).addString(FORMAT.format((Date) value));
    }
}
