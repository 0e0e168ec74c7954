/*
 * Static helpers for the image workflow. They create the working folders, collect picked image
 * URIs from activity results and copy them into the project folder. They also read image size and
 * EXIF orientation, decode bitmaps with the orientation applied, write bitmaps to disk (optionally
 * registering them with MediaStore) and turn translucent colors opaque. The current project lives
 * in filesDir/currProj: copyUrisToCache empties it before writing each image as photo.<extension>,
 * and findPhotoFile later finds that file by its prefix. pendingPhotoPath is shared static state
 * that is read when a request-20 result is handled.
 */
package app.ads;

import static android.app.Activity.RESULT_OK;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.pellania.changecolor.MainActivity;

import androidx.exifinterface.media.ExifInterface;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ImageFiles {
    /**
     * Read by getPickedUris for request code 20. It is trimmed and turned into a file Uri, and is
     * ignored while null.
     */
    public static String pendingPhotoPath;

    // Empties the given directory; the directory itself is kept
    public static void clearDirectory(File file) {
        if (!file.isDirectory()) return;
        File[] topLevelFiles = file.listFiles();
        // listFiles returns null on an I/O error, which makes this check throw.
        Intrinsics.checkNotNull(topLevelFiles);
        for (File child: topLevelFiles) {
            // The first two levels are handled inline and deeper levels by recursion. Results of
            // delete are ignored, so entries that fail to delete stay in place.
            if (child.isDirectory()) {
                File[] subFiles = child.listFiles();
                Intrinsics.checkNotNull(subFiles);
                for (File subFile: subFiles) {
                    if (subFile.isDirectory()) clearDirectory(subFile);
                    else subFile.delete();
                }
                // Deleted only after its contents, because File.delete removes a directory only
                // when it is empty.
                child.delete();
            } else child.delete();
        }
    }

    /**
     * Returns true when the absolute path starts with the internal files dir or the external files
     * dir, compared as plain string prefixes. Above API 28 any other path gives false. On API 28
     * and below it falls back to whether the file can be read.
     */
    public static boolean isInsideAppStorage(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        File filesDir = context.getFilesDir();
        File extDir = context.getExternalFilesDir(null);
        String fileStr = file.getAbsolutePath();
        Intrinsics.checkNotNull(fileStr);
        if (fileStr.startsWith(filesDir.getAbsolutePath())) return true;
        if (extDir != null && fileStr.startsWith(extDir.getAbsolutePath())) return true;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return false;
        return file.canRead();
    }

    /**
     * Returns the displayed size and MIME type without decoding pixels. With inJustDecodeBounds,
     * BitmapFactory only fills in the size and type. For a file it cannot decode, the size fields
     * hold -1.
     */
    public static ImageInfo readImageInfo(String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        int dstW, dstH;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opt);
        int w = opt.outWidth;
        int h = opt.outHeight;
        try {
            ExifInterface exifInt = new ExifInterface(imagePath);
            int orientation = exifInt.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // orientations 5 to 8 are turned by 90 degrees, so width and height swap
            boolean rotated90 = orientation == 5 ||
              orientation == 6 ||
              orientation == 7 ||
              orientation == 8;
            // Example: a 4000x3000 file with orientation 6 is reported as 3000x4000.
            if (rotated90) {
                dstW = h;
                dstH = w;
            } else {
                dstW = w;
                dstH = h;
            }
        } catch (Exception exc) {
            // If EXIF cannot be read, the raw size from the bounds decode is kept.
            exc.printStackTrace();
            dstW = w;
            dstH = h;
        }
        // Falls back to the file extension: "/x/pic.heic" gives "image/heic". A path with no dot
        // yields "image/" followed by the whole path.
        if (opt.outMimeType == null) opt.outMimeType = "image/" + imagePath.substring(imagePath.lastIndexOf(".") + 1);
        return new ImageInfo(dstW, dstH, opt.outMimeType);
    }

    /**
     * Decodes at 1/subsample of the width and height (a subsample of 4 turns 4000x3000 into about
     * 1000x750), as a mutable bitmap. It then applies the EXIF matrix. Returns null if the file
     * cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(int subsample, String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = subsample;
        opt.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opt);
        if (bitmap == null) return null;
        // fix rotation
        Matrix m = getExifRotationMatrix(imagePath);
        if (m != null) {
            Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            Intrinsics.checkNotNullExpressionValue(tmp, "createBitmap(...)");
            // The source is recycled only when createBitmap returned a new object, so the returned
            // bitmap is never recycled here.
            if (!Intrinsics.areEqual(bitmap, tmp)) bitmap.recycle();
            return tmp;
        } else return bitmap;
    }

    /**
     * Returns the first entry in the project dir whose name starts with "photo", in the order
     * listFiles gives, or null. getProjectDir creates the folder if it is missing.
     */
    public static File findPhotoFile(ContextWrapper context) {
        File projDir = getProjectDir(context);
        File[] files = projDir.listFiles();
        if (files != null) {
            for (File f: files) {
                String name = f.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (name.startsWith("photo")) return f;
            }
        }
        return null;
    }

    public static File getProjectDir(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File projDir = new File(context.getFilesDir(), "currProj");
        // mkdir is enough because filesDir already exists. Its result is not checked.
        if (!projDir.exists()) projDir.mkdir();
        return projDir;
    }

    public static File getMasksDir(MainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File projDir = getProjectDir(context);
        File masksDir = new File(projDir, "masks");
        // mkdirs creates currProj as well if needed.
        if (!masksDir.exists()) masksDir.mkdirs();
        return masksDir;
    }

    /**
     * Turns an activity result into a list of URIs according to the request code. ClipData items
     * come first, then the single data Uri. Codes 30 and 10 also read a '|'-separated list of file
     * paths from the "data" extra. Unknown codes give an empty list.
     */
    public static ArrayList<Uri> getPickedUris(int reqCode, int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        // Code 40 needs RESULT_OK, and then the intent must not be null or checkNotNull throws.
        if (resultCode == RESULT_OK && reqCode == 40) {
            Intrinsics.checkNotNull(intent);
            if (intent.getClipData() != null) {
                ClipData cd = intent.getClipData();
                Intrinsics.checkNotNull(cd);
                int itemCount = cd.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    uris.add(cd.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                Uri mImageUri = intent.getData();
                Intrinsics.checkNotNull(mImageUri);
                uris.add(mImageUri);
            }
        } else if (reqCode == 30) {
            if (intent != null) {
                if (intent.getClipData() != null) {
                    ClipData cd = intent.getClipData();
                    Intrinsics.checkNotNull(cd);
                    int itemCount = cd.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        uris.add(cd.getItemAt(i).getUri());
                    }
                } else if (intent.getData() != null) {
                    Uri mImageUri = intent.getData();
                    Intrinsics.checkNotNull(mImageUri);
                    uris.add(mImageUri);
                } else {
                    String fileString = intent.getStringExtra("data");
                    if (fileString != null) {
                        // Splits on '|' and then drops only the empty entries at the end.
                        // "a.jpg|b.jpg|" gives a.jpg and b.jpg, and an empty string gives no URIs.
                        // Empty entries in the middle are kept, so "a||b" also yields a Uri for an
                        // empty path.
                        Pattern pattern = Pattern.compile("\\|");
                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                        Matcher matcher = pattern.matcher(fileString);
                        List<String> split;
                        if (!matcher.find()) {
                            split = CollectionsKt.listOf(fileString.toString());
                        } else {
                            ArrayList list = new ArrayList(10);
                            int start = 0;
                            do {
                                list.add(fileString.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            list.add(fileString.subSequence(start, fileString.length()).toString());
                            split = list;
                        }
                        // drop the trailing empty entries
                        List list1 = CollectionsKt.emptyList();
                        if (!split.isEmpty()) {
                            ListIterator listIterator = split.listIterator(split.size());
                            while (listIterator.hasPrevious()) {
                                if (!((String) listIterator.previous()).isEmpty()) {
                                    // After previous(), nextIndex() is the index of the element
                                    // just returned, so adding one gives how many entries to keep.
                                    list1 = CollectionsKt.take(split, listIterator.nextIndex() + 1);
                                    break;
                                }
                            }
                        }
                        String[] array = (String[]) list1.toArray(new String[0]);
                        for (String file: array) {
                            uris.add(Uri.fromFile(new File(file)));
                        }
                    }
                }
            }
        } else if (reqCode == 10) {
            if (intent != null) {
                if (intent.getClipData() != null) {
                    ClipData cd = intent.getClipData();
                    Intrinsics.checkNotNull(cd);
                    int itemCount = cd.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        uris.add(cd.getItemAt(i).getUri());
                    }
                } else if (intent.getData() != null) {
                    Uri mImageUri = intent.getData();
                    Intrinsics.checkNotNull(mImageUri);
                    uris.add(mImageUri);
                } else {
                    String file = intent.getStringExtra("data");
                    // Unlike code 30, a missing "data" extra makes this throw instead of returning
                    // an empty list.
                    Intrinsics.checkNotNull(file);
                    Pattern pattern = Pattern.compile("\\|");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    Matcher matcher = pattern.matcher(file);
                    List<String> split;
                    if (!matcher.find()) {
                        split = CollectionsKt.listOf(file.toString());
                    } else {
                        ArrayList list = new ArrayList(10);
                        int start = 0;
                        do {
                            list.add(file.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        list.add(file.subSequence(start, file.length()).toString());
                        split = list;
                    }
                    // drop the trailing empty entries
                    List list1 = CollectionsKt.emptyList();
                    if (!split.isEmpty()) {
                        ListIterator listIterator = split.listIterator(split.size());
                        while (listIterator.hasPrevious()) {
                            if (!((String) listIterator.previous()).isEmpty()) {
                                list1 = CollectionsKt.take(split, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    String[] array = (String[]) list1.toArray(new String[0]);
                    for (String fileStr: array) {
                        uris.add(Uri.fromFile(new File(fileStr)));
                    }
                }
            }
        } else if (reqCode == 20) {
            // Code 20 uses the stored pendingPhotoPath instead of the intent, and only on
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                if (pendingPhotoPath != null) {
                    CharSequence charSequence = pendingPhotoPath;
                    String string = StringsKt.trim(charSequence).toString();
                    Uri u = Uri.fromFile(new File(string));
                    uris.add(u);
                }
            }
        }
        return uris;
    }

    /**
     * Maps the EXIF orientation to a Matrix that makes the image upright. Returns null for
     * orientation 1, 0, any other unlisted value, or when EXIF cannot be read. gotit records
     * whether a real transform was set.
     */
    public static Matrix getExifRotationMatrix(String imagePath) {
        Matrix matrix = null;
        boolean gotit = false;
        try {
            ExifInterface exifInt = new ExifInterface(imagePath);
            int orientation = exifInt.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            matrix = new Matrix();
            switch (orientation) {
                case 1:
                    break;
                case 6:
                    gotit = true;
                    matrix.setRotate(90);
                    break;
                case 3:
                    gotit = true;
                    matrix.setRotate(180);
                    break;
                case 8:
                    gotit = true;
                    matrix.setRotate(-90);
                    break;
                case 2:
                    gotit = true;
                    // Orientation 2 only mirrors horizontally.
                    matrix.setScale(-1, 1);
                    break;
                case 4:
                    gotit = true;
                    matrix.setRotate(180);
                    // postScale applies the mirror after the rotation, which is the order
                    // orientations 4, 5 and 7 need.
                    matrix.postScale(-1, 1);
                    break;
                case 5:
                    gotit = true;
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case 7:
                    gotit = true;
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                case 0:
                    break;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return gotit ? matrix : null;
    }

    public static File getProjectsDir(MainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getExternalFilesDir can return null, for example when external storage is unavailable,
        // so internal storage is used instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File projDir = new File(root, "Projects");
        if (!projDir.exists()) projDir.mkdir();
        return projDir;
    }

    // Copies each uri into the project dir as "photo.<extension>" and reports the progress in percent
    public static void copyUrisToCache(ContextWrapper context, List<Uri> uris, ImagePickListener callback) {
        // For each uri, the extension comes from the MIME type. If there is none, it comes from
        // the provider's display name, and it is "png" when the name is missing or empty. A name
        // without a dot leaves the extension null, which becomes part of the file name as "null".
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uris, "uris");
        ArrayList<String> imagePaths = new ArrayList<>();
        int totalCount = uris.size();
        int lastPerc = -1;
        int i = 0;
        for (Uri uri: uris) {
            ContentResolver cr = context.getContentResolver();
            String mimeType = cr.getType(uri);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            String outPath = null;
            // Leaving the labeled block skips the copy for this uri but still counts it in the
            // progress below.
            copy: {
                Cursor cursor;
                try {
                    cursor = cr.query(uri, null, null, null, null);
                } catch (Exception exc) {
                    break copy;
                }
                String name = null;
                if (cursor != null) {
                    try {
                        int nameIndex = cursor.getColumnIndex("_display_name");
                        // If the cursor is empty, getString throws, and that is caught, leaving
                        // name null.
                        cursor.moveToFirst();
                        name = cursor.getString(nameIndex);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    } finally {
                        cursor.close();
                    }
                }
                if (extension == null) {
                    if (name != null && name.length() > 0) {
                        int i1 = name.lastIndexOf(".");
                        if (i1 != -1) {
                            extension = name.substring(i1 + 1);
                            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                        }
                    } else {
                        extension = "png";
                    }
                }
                File projDir = getProjectDir(context);
                // Each uri empties the project dir before it is written, so after a multi-item
                // import only the last copied image remains.
                clearDirectory(projDir);
                // Any '%' in the name is replaced with '_'.
                name = ("photo" + "." + extension).replace("%", "_");
                File outFile = new File(projDir, name);
                // Right after clearing, the file only still exists if its deletion failed, and
                // then that old file is reused.
                if (outFile.exists()) {
                    outPath = outFile.getAbsolutePath();
                } else {
                    InputStream uriIS;
                    try {
                        uriIS = cr.openInputStream(uri);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                        break copy;
                    }
                    try (FileOutputStream fileOS = new FileOutputStream(outFile)) {
                        byte[] buff = new byte[4096];
                        int read = 1;
                        Intrinsics.checkNotNull(uriIS);
                        // read returns -1 at the end of the stream. Zero-length reads are written
                        // harmlessly.
                        while ((read = uriIS.read(buff, 0, buff.length)) >= 0) {
                            fileOS.write(buff, 0, read);
                        }
                        // The path is recorded only after the whole stream has been copied without
                        // an exception.
                        outPath = outFile.getAbsolutePath();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                    try {
                        if (uriIS != null) uriIS.close();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
            }
            if (outPath != null) imagePaths.add(outPath);
            i++;
            // Example: 3 uris report 33, 66 and 100. An empty list reports no progress and passes
            // an empty list to onPathsSelected.
            int percent = (int) ((i / (totalCount * 1f)) * 100);
            if (percent != lastPerc) {
                callback.onCountChanged(percent);
                lastPerc = percent;
            }
        }
        callback.onPathsSelected(imagePaths);
    }

    /**
     * Writes the bitmap in the format given by the file extension and, if asked, registers it with
     * MediaStore. Returns the inserted content Uri, or null when it is not registered or the
     * insert fails. Any exception, checked ones included, is rethrown unchanged through
     * sneakyThrow.
     */
    public static Uri saveBitmap(Context context, File dstFile, String title, Bitmap bmp, boolean addToMediaStore, int quality) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(dstFile, "dstFile");
            Intrinsics.checkNotNullParameter(bmp, "bmp");
            String name = dstFile.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            String ext = StringsKt.substringAfterLast(name, '.', "");
            FileOutputStream fos = new FileOutputStream(dstFile);
            try {
                if (Intrinsics.areEqual(ext, "png")) {
                    // PNG is lossless, so the quality argument is not used.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } else if (Intrinsics.areEqual(ext, "webp")) {
                    Bitmap.CompressFormat format;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // From API 30, a quality of 100 picks lossless WebP and anything lower
                        // picks lossy. Older versions use the single WEBP format.
                        format = quality == 100 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP_LOSSY;
                    } else {
                        format = Bitmap.CompressFormat.WEBP;
                    }
                    bmp.compress(format, quality, fos);
                } else {
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                }
            } catch (Throwable exc) {
                // closeFinally closes the stream and keeps the compress failure as the exception
                // that propagates.
                CloseableKt.closeFinally(fos, exc);
                throw exc;
            }
            CloseableKt.closeFinally(fos, null);
            Uri newUri = null;
            if (addToMediaStore) {
                long dateMillis = Calendar.getInstance().getTimeInMillis();
                ContentValues info = new ContentValues();
                info.put("title", title);
                info.put("description", "ChangeColor");
                info.put("datetaken", dateMillis);
                info.put("_size", dstFile.length());
                String path = dstFile.toString();
                Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = path.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // bucket_id is the hash of the full path in lowercase, and bucket_display_name is
                // the lowercase file name.
                info.put("bucket_id", lowerCase.hashCode());
                name = dstFile.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                String lowerCase2 = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                info.put("bucket_display_name", lowerCase2);
                info.put("_data", dstFile.getAbsolutePath());
                ContentResolver cr = context.getContentResolver();
                Uri insertedUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, info);
                if (insertedUri != null) {
                    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    mediaScanIntent.setData(insertedUri);
                    context.sendBroadcast(mediaScanIntent);
                    String[] projection = {"_id"};
                    Cursor c = cr.query(insertedUri, projection, null, null, null);
                    // Stays -1 when the inserted row cannot be read back.
                    long imageId = -1;
                    if (c != null && c.moveToFirst()) {
                        int idIndex = c.getColumnIndex("_id");
                        imageId = c.getLong(idIndex);
                    }
                    if (c != null) c.close();
                    // Asks for the mini thumbnail of the inserted image and recycles it straight
                    // away, since the bitmap itself is not used.
                    Bitmap mini1Bmp = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
                    if (mini1Bmp != null) mini1Bmp.recycle();
                    newUri = insertedUri;
                }
            }
            return newUri;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Turns a translucent color into an opaque one based on its alpha. At alpha 128 or less it
     * blends from black toward the color by alpha/128. Above 128 it blends from the color toward
     * white by (alpha-128)/127. Example: alpha 64 with red 200 gives red 100, alpha 128 keeps the
     * color as it is, and alpha 255 gives white.
     */
    public static int flattenAlpha(int color) {
        int alpha = Color.alpha(color);
        float part, factor;
        int base, rMask;
        if (alpha > 128) {
            part = alpha - 128;
            factor = part / (255 - 128);
            base = color;
            rMask = Color.WHITE;
        } else {
            factor = alpha / (float) 128;
            base = Color.BLACK;
            rMask = color;
        }
        int rTo = Color.red(base);
        int gTo = Color.green(base);
        int bTo = Color.blue(base);
        int rFrom = Color.red(rMask);
        int gFrom = Color.green(rMask);
        int bFrom = Color.blue(rMask);
        // The masks keep each channel in its own byte of the packed result.
        int rRes = (int) (rTo + (rFrom - rTo) * (factor)) << 16 & 0x00ff0000;
        int gRes = (int) (gTo + (gFrom - gTo) * (factor)) << 8 & 0x0000ff00;
        int bRes = (int) (bTo + (bFrom - bTo) * (factor));
        return 0xff000000 | rRes | gRes | bRes;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so a checked throwable passes
        // without a throws clause. The return type exists so callers can write "throw
        // sneakyThrow(th)".
        throw (T) thrown;
    }
}
