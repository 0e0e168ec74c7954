/*
 * Reads the files of an Enumeration back to back as one InputStream, keeping only the current file
 * open and opening the next one when it runs out.
 */
package app.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class FileSequenceStream extends InputStream {

    public FileInputStream current;

    public final Enumeration<File> files;

    public FileSequenceStream(Enumeration<File> enumeration) throws IOException {
        files = enumeration;
        // Opening the first file here means an empty enumeration yields a stream that is already
        // at its end.
        advance();
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (current != null) {
            current.close();
            current = null;
        }
    }

    public final void advance() throws IOException {
        if (current != null) {
            current.close();
        }
        Enumeration<File> enumeration = files;
        if (enumeration.hasMoreElements()) {
            current = new FileInputStream(enumeration.nextElement());
        } else {
            current = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (current != null) {
            int read = current.read();
            if (read != -1) {
                return read;
            }
            advance();
        }
        return -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (current == null) {
            return -1;
        }
        // Throws NullPointerException on a null buffer, but only after the end-of-stream check
        // above has passed.
        bytes.getClass();
        if (offset < 0 || length < 0 || length > bytes.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return 0;
        }
        do {
            // Each call returns bytes from one file only; with length above zero a file answers at
            // least one byte or -1, and -1 moves on to the next file.
            int read = current.read(bytes, offset, length);
            if (read > 0) {
                return read;
            }
            advance();
        } while (current != null);
        return -1;
    }
}
