// Stand-in for Play Core's zip format exception.
package app.download;

import java.io.IOException;

public final class ZipFormatException extends IOException {
    public ZipFormatException(String message) {
        super(message);
    }
}
