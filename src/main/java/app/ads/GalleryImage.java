/*
 * Describes one gallery image and builds a Uri for it. Any id other than -1 marks a MediaStore row
 * and yields EXTERNAL_CONTENT_URI with that id appended, while id -1 marks a file addressed by
 * path. getUriFor chooses between that Uri, a file Uri and a FileProvider Uri, based on the id,
 * whether the file lies inside app storage, and the API level.
 */
package app.ads;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public final class GalleryImage {
    public String title;
    public String size;
    public String path;
    public long id;
    public boolean selected;

    public final Uri getUriFor(Context context) {
        Uri mediaUri;
        if (this.id != -1L) {
            mediaUri = getMediaUri();
        } else if (ImageFiles.isInsideAppStorage(context, new File(this.path))) {
            if (ImageFiles.isInsideAppStorage(context, new File(this.path))) {
                if (Build.VERSION.SDK_INT <= 23) {
                    mediaUri = Uri.fromFile(new File(this.path));
                } else {
                    try {
                        mediaUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(this.path));
                    } catch (Exception e) {
                        mediaUri = getMediaUri();
                    }
                }
            } else {
                mediaUri = getMediaUri();
            }
        } else {
            mediaUri = getMediaUri();
        }
        return mediaUri;
    }

    public final Uri getMediaUri() {
        // an id of -1 means the image is not in the MediaStore and is addressed by its file
        if (this.id != -1) {
            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.id);
            return withAppendedId;
        }
        Uri fromFile = Uri.fromFile(new File(this.path));
        return fromFile;
    }
}
