/*
 * Walks the local file entries of a ZIP stream in order, without seeking. getNextEntry drains the
 * rest of the current entry, then reads the 30 fixed header bytes and then the name and extra
 * bytes through the shared ZipHeaderParser. It sets remaining to the entry's compressed size, and
 * read passes through at most that many raw bytes, with no decompression. Once
 * centralDirectoryReached or finished is set, getNextEntry returns only empty headers.
 */
package app.download;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryStream extends FilterInputStream {
    public byte[] buffer = new byte[4096];
    public boolean centralDirectoryReached = false;
    public final ZipHeaderParser headerParser = new ZipHeaderParser();
    public boolean finished = false;
    public long remaining;

    public ZipEntryStream(InputStream inputStream) {
        super(inputStream);
    }

    public final ZipEntryHeader getNextEntry() throws IOException {
        // Skip whatever is left of the current entry.
        if (this.remaining > 0) do {
        } while (read(this.buffer, 0, this.buffer.length) != -1);

        if (this.finished || this.centralDirectoryReached) {
            return new ZipEntryHeader(null, -1, -1, false, false, null);
        }

        // 30 bytes is the fixed part of a local file header.
        if (fillHeader(30)) {
            ZipEntryHeader header = this.headerParser.build();
            // Any signature other than a local file header is taken as the end of the entries.
            if (header.unsupported) {
                this.centralDirectoryReached = true;
                return header;
            } else if (header.compressedSize == 0xFFFFFFFFL) {
                throw new ZipFormatException("Files bigger than 4GiB are not supported.");
            } else {
                // These are the bytes still to read for the name and extra field: an 8-byte name
                // with a 4-byte extra field gives headerEnd 42, so 12. The buffer doubles until it
                // fits, for example from 4096 to 8192 for 5000.
                int headerEnd = headerParser.headerEnd - 30;
                if (headerEnd > buffer.length) {
                    int capacity = buffer.length;
                    do {
                        capacity += capacity;
                    } while (capacity < headerEnd);
                    buffer = Arrays.copyOf(buffer, capacity);
                }
                if (fillHeader(headerEnd)) {
                    ZipEntryHeader entryHeader = headerParser.build();
                    this.remaining = entryHeader.compressedSize;
                    return entryHeader;
                } else {
                    this.finished = true;
                    return headerParser.build();
                }
            }
        } else {
            this.finished = true;
            return headerParser.build();
        }
    }

    public final boolean fillHeader(int length) throws IOException {
        // super.read bypasses this class's size-limited read. A short read is retried once; if it
        // is still short, that counts as truncation, and only the bytes actually read are fed to
        // the parser.
        int read = Math.max(0, super.read(buffer, 0, length));
        if (read != length) {
            int missing = length - read;
            if (Math.max(0, super.read(buffer, read, missing)) != missing) {
                headerParser.feed(0, read, buffer);
                return false;
            }
        }
        headerParser.feed(0, length, buffer);
        return true;
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        if (this.remaining <= 0 || this.finished) {
            return -1;
        }
        // Reads are capped at the entry's remaining bytes; a 0 or -1 from the wrapped stream is
        // turned into 0 and marks the stream finished.
        int read = Math.max(0, super.read(bytes, offset, ((int) Math.min(this.remaining, length))));
        this.remaining -= read;
        if (read == 0) {
            this.finished = true;
            return 0;
        }
        else return read;
    }
}
