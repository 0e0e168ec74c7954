/*
 * Coroutine body that renames a GalleryImage and reports the outcome through a shared Ref.IntRef.
 * An image with id -1 is renamed on disk with File.renameTo, keeping the old extension and
 * updating the image's path on success. Any other image gets a new name through a ContentResolver
 * update on the external images URI. invoke runs the whole body at once; result.element ends as 1
 * or 0 in the file case and as the updated row count otherwise.
 */
package app.ads;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.ResultKt;
import com.pellania.changecolor.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ToastHelper;
import kotlin.jvm.internal.Ref;

// Renames an image, either as a plain file (id == -1) or through its MediaStore entry;
// the outcome is stored in `result`.
public final class RenameMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryImage image;
    public final String fileName;
    public final Ref.IntRef result;
    public final MainActivity activity;

    public RenameMediaAction(GalleryImage galleryImage, String fileName, Ref.IntRef result, MainActivity mainActivity, Continuation resumable) {
        super(2, resumable);
        this.image = galleryImage;
        this.fileName = fileName;
        this.result = result;
        this.activity = mainActivity;
    }

    @Override // app.steps.SuspendStep
    public final Continuation create(Object obj, Continuation resumable) {
        return new RenameMediaAction(this.image, this.fileName, this.result, this.activity, resumable);
    }

    @Override // app.func.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        RenameMediaAction renameMediaAction = (RenameMediaAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        renameMediaAction.invokeSuspend(unit);
        return unit;
    }

    @Override // app.steps.SuspendStep
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GalleryImage galleryImage = this.image;
        String path = galleryImage.path;
        Intrinsics.checkNotNullParameter(path, "path");
        // The extension is everything after the last dot, so /pics/cat.jpg gives jpg. With no dot,
        // lastIndexOf returns -1 and the whole path is taken.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
        int updated = 0;
        Ref.IntRef result = this.result;
        String newName = this.fileName;
        if (galleryImage.id == -1L) {
            File file = new File(galleryImage.path);
            File parentFile = file.getParentFile();
            Intrinsics.checkNotNullParameter(newName, "fileName");
            // Only a .png or .jpg ending is stripped, so new.jpg becomes new before the original
            // extension is joined on; a name like new.jpeg is passed on unstripped.
            if (newName.endsWith(".png") || newName.endsWith(".jpg")) {
                int dotIndex = newName.lastIndexOf(".");
                if (dotIndex != -1) {
                    newName = newName.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(newName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
            }
            File renamedFile = new File(parentFile, ToastHelper.join(newName, ".", extension));
            // renameTo reports failure by returning false rather than throwing, and the image's
            // path only changes when it succeeds.
            if (file.renameTo(renamedFile)) {
                result.element = 1;
                String absolutePath = renamedFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                galleryImage.path = absolutePath;
            } else {
                result.element = 0;
            }
        } else {
            // SDK_INT above 28 means Android 10 or later. Only there is the original extension
            // appended when the new name lacks it; on older versions the name is sent exactly as
            // given.
            boolean atLeastQ = Build.VERSION.SDK_INT > 28;
            if (atLeastQ && !newName.endsWith(".".concat(extension))) {
                newName = ToastHelper.join(newName, ".", extension);
            }
            long id = galleryImage.id;
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            ContentValues contentValues = new ContentValues();
            contentValues.put(MainActivity.displayNameColumn, newName);
            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
            // Any exception from the update leaves updated at 0, so callers see the same result as
            // when no row matched.
            try {
                updated = context.getContentResolver().update(withAppendedId, contentValues, null, null);
            } catch (Exception unused) {
            }
            result.element = updated;
        }
        return Unit.INSTANCE;
    }
}
