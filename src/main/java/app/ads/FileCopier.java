/*
 * Copies a file or a whole directory tree to a target path and reports whole-number percent
 * progress through a callback. copyWithProgress first walks the source with computeTotalSize to
 * sum the file sizes into scannedSize and keeps that as totalBytes. It then runs copyRecursive,
 * which adds each copied or skipped byte count to sourceBytesDone and calls the callback only when
 * the truncated percentage changes. The counters are fields, and only scannedSize is reset, so
 * progress state carries over between calls on one instance. Any exception is printed and
 * swallowed, so a failed copy stops partway without telling the caller.
 */
package app.ads;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileCopier {
    /**
     * lastPercent starts at -1, so the first computed percentage is reported even when it is 0.
     * sourceBytesDone, destBytesDone and lastPercent are never reset here.
     */
    public int scannedSize, sourceBytesDone, destBytesDone, lastPercent = -1;
    public long totalBytes;
    public Function1 progressCallback;

    public final void copyWithProgress(File from, File to, Function1 callback) {
        Intrinsics.checkNotNullParameter(to, "to");
        try {
            String absolutePath = from.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            scannedSize = 0;
        
            // computeTotalSize only adds onto scannedSize, which is why the field is zeroed just
            // before.
            computeTotalSize(absolutePath);
        
            totalBytes = scannedSize;
            progressCallback = callback;
            copyRecursive(from, to);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Recreates directories and copies files depth first. Failing to create a directory throws
     * IOException, which copyWithProgress catches and prints. If a directory cannot be listed, its
     * contents are skipped.
     */
    public final void copyRecursive(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.exists() && !dst.mkdirs()) {
                throw new IOException("Cannot create directory " + dst.getAbsolutePath());
            }
            String[] children = src.list();
            if (children != null) {
                for (String child : children) {
                    File srcChild = new File(src, child);
                    File dstChild = new File(dst, child);
                    copyRecursive(srcChild, dstChild);
                }
            }
        } else {
            File parent = dst.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Cannot create directory " + parent.getAbsolutePath());
            }

            // A file whose target has the same name and modification time is not rewritten, but
            // its size still counts as done. A missing target reports lastModified 0, so it is
            // copied. Because setLastModified below copies the source time onto each target, a
            // rerun over an earlier copy rewrites only the files that changed.
            String srcName = src.getName();
            String dstName = dst.getName();
            boolean sameName = Intrinsics.areEqual(srcName, dstName);
            boolean sameTime = src.lastModified() == dst.lastModified();
            if (sameName && sameTime) {
                sourceBytesDone += (int) src.length();
                destBytesDone += (int) dst.length();
                // Multiplying by 1.0 makes this a floating division: 512 of 2048 bytes gives 25.
                // With a zero total, 0 bytes gives NaN, which casts to 0, and any bytes give
                // Infinity, which casts to Integer.MAX_VALUE.
                int percent = (int) ((sourceBytesDone / (totalBytes * 1.0)) * 100);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    Function1 callback = progressCallback;
                    if (callback != null) callback.invoke(percent);
                }
            } else {
                // try-with-resources closes both streams even when a read or write throws.
                try (InputStream in = new FileInputStream(src);
                     OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[2048];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                
                    sourceBytesDone += length;
                    destBytesDone += length;
                    int percent = (int) ((sourceBytesDone / (totalBytes * 1.0)) * 100);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        Function1 callback = progressCallback;
                        if (callback != null) callback.invoke(percent);
                    }
                }
                }
            }
            dst.setLastModified(src.lastModified());
        }
    }

    /**
     * Adds the length of every regular file under path to scannedSize. A single file adds its own
     * length, and a directory that cannot be listed adds nothing.
     */
    public final void computeTotalSize(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        String childPath = child.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(childPath, "getAbsolutePath(...)");
                        computeTotalSize(childPath);
                    } else {
                        scannedSize += (int) child.length();
                    }
                }
            }
        } else {
            scannedSize += (int) file.length();
        }
    }
}
