/*
 * Collects one ZIP local file header from bytes fed in arbitrary pieces and parses its fields.
 * feed copies bytes into an internal buffer up to the 30 fixed bytes, reads the signature and
 * fields once they are present, then copies on up to headerEnd. build returns a ZipEntryHeader,
 * and resets for the next header once the whole header has been collected.
 */
package app.download;

import com.google.android.gms.internal.ads.is0;

import java.util.Arrays;

public final class ZipHeaderParser {
    public byte[] buffer;
    public int bufferPos;
    public long signature;
    public int compressionMethod;
    public String entryName;
    public int headerEnd;
    public int nameLength;
    public long compressedSize;
    public boolean unsupported;

    public ZipHeaderParser() {
        byte[] initial = new byte[4096];
        bufferPos = 0;
        nameLength = -1;
        signature = -1;
        unsupported = false;
        headerEnd = 30;
        compressedSize = -1;
        compressionMethod = -1;
        entryName = null;
        buffer = initial;
    }

    public final int feed(int offset, int length, byte[] bytes) {
        // fillTo returns the bytes it consumed, or -1 while the target is not yet reached; partial
        // bytes are kept either way, so the next feed continues from bufferPos.
        int fillTo = fillTo(30, offset, length, bytes);
        if (fillTo == -1) {
            return -1;
        }

        if (signature == -1) {
            signature = (is0.readUnsignedShortLE(2, buffer) << 16 | is0.readUnsignedShortLE(0, buffer)) & 0xFFFFFFFFL;
            // Local file header signature "PK\3\4".
            if (signature == 67324752) {
                unsupported = false;
                // Offsets follow the local header layout: method at 8, compressed size at 18 (high
                // half at 20), name length at 26 and extra length at 28. The mask keeps the size
                // unsigned.
                compressedSize = (is0.readUnsignedShortLE(20, buffer) << 16 | is0.readUnsignedShortLE(18, buffer)) & 0xFFFFFFFFL;
                compressionMethod = is0.readUnsignedShortLE(8, buffer);

                nameLength = is0.readUnsignedShortLE(26, buffer);
                headerEnd = nameLength + 30 + is0.readUnsignedShortLE(28, buffer);

                int needed = this.headerEnd;

                if (buffer.length < needed) {
                    int currentCapacity = buffer.length;
                    do {
                        currentCapacity += currentCapacity;
                    } while (currentCapacity < needed);

                    buffer = Arrays.copyOf(buffer, currentCapacity);
                }
            } else {
                unsupported = true;
            }
        }

        // Example: an 8-byte name and a 4-byte extra field give headerEnd 42. A first feed of 30
        // bytes returns -1 here; a later feed of 12 bytes gets 0 from the first fill and returns
        // 12.
        int readMore = fillTo(headerEnd, offset + fillTo, length - fillTo, bytes);
        if (readMore == -1) return -1;

        fillTo += readMore;

        if (!unsupported && entryName == null) {
            // Decoded with the platform default charset from the name bytes at offset 30.
            entryName = new String(buffer, 30, nameLength);
        }

        return fillTo;
    }

    public final ZipEntryHeader build() {
        // Until the whole header is in, build returns an incomplete header and keeps all state, so
        // feeding can go on; ZipEntryStream relies on this when it builds after the 30 fixed bytes
        // alone.
        if (bufferPos < headerEnd) {
            ZipEntryHeader header = new ZipEntryHeader(entryName, compressedSize, compressionMethod, true, unsupported, Arrays.copyOf(buffer, bufferPos));
            return header;
        }
        ZipEntryHeader completeHeader = new ZipEntryHeader(entryName, compressedSize, compressionMethod, false, unsupported, Arrays.copyOf(buffer, headerEnd));
        bufferPos = 0;
        nameLength = -1;
        signature = -1;
        unsupported = false;
        headerEnd = 30;
        compressedSize = -1;
        compressionMethod = -1;
        entryName = null;
        return completeHeader;
    }

    public final int fillTo(int target, int offset, int length, byte[] bytes) {
        if (bufferPos < target) {
            int min = Math.min(length, target - bufferPos);
            System.arraycopy(bytes, offset, buffer, bufferPos, min);
            bufferPos += min;
            if (bufferPos < target) {
                return -1;
            }
            return min;
        }
        return 0;
    }
}
