package app.ads;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;

import java.io.File;

import app.core.UnitValue;
import app.coroutines.Resumable;
import app.func.TwoArgFunction;
import app.runtime.Checks;
import app.runtime.IntHolder;
import app.scope.TaskScope;
import app.steps.SuspendStep;
import app.strings.ToastHelper;
import app.text.TextUtil;

// Renames an image, either as a plain file (id == -1) or through its MediaStore entry;
// the outcome is stored in `result`.
public final class RenameMediaAction extends SuspendStep implements TwoArgFunction {
    public final GalleryImage image;
    public final String fileName;
    public final IntHolder result;
    public final MainActivity activity;

    public RenameMediaAction(GalleryImage galleryImage, String str, IntHolder intHolder, MainActivity mainActivity, Resumable resumable) {
        super(resumable);
        this.image = galleryImage;
        this.fileName = str;
        this.result = intHolder;
        this.activity = mainActivity;
    }

    @Override // app.steps.SuspendStep
    public final Resumable create(Object obj, Resumable resumable) {
        return new RenameMediaAction(this.image, this.fileName, this.result, this.activity, resumable);
    }

    @Override // app.func.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        RenameMediaAction renameMediaAction = (RenameMediaAction) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        renameMediaAction.invokeStep(unit);
        return unit;
    }

    @Override // app.steps.SuspendStep
    public final Object invokeStep(Object obj) {
        is0.X(obj);
        GalleryImage galleryImage = this.image;
        String str = galleryImage.path;
        Checks.checkParameter(str, "path");
        String substring = str.substring(TextUtil.lastIndexOf(str, ".", 6) + 1);
        Checks.checkValue(substring, "this as java.lang.String).substring(startIndex)");
        int i2 = 0;
        IntHolder intHolder = this.result;
        String str2 = this.fileName;
        if (galleryImage.id == -1L) {
            File file2 = new File(galleryImage.path);
            File parentFile = file2.getParentFile();
            Checks.checkParameter(str2, "fileName");
            if (TextUtil.endsWith(str2, ".png") || TextUtil.endsWith(str2, ".jpg")) {
                int dotIndex = TextUtil.lastIndexOf(str2, ".", 6);
                if (dotIndex != -1) {
                    str2 = str2.substring(0, dotIndex);
                    Checks.checkValue(str2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
            }
            File file3 = new File(parentFile, ToastHelper.join(str2, ".", substring));
            if (file2.renameTo(file3)) {
                intHolder.value = 1;
                String absolutePath = file3.getAbsolutePath();
                Checks.checkValue(absolutePath, "getAbsolutePath(...)");
                galleryImage.path = absolutePath;
            } else {
                intHolder.value = 0;
            }
        } else {
            boolean z = Build.VERSION.SDK_INT > 28;
            if (z && !TextUtil.endsWith(str2, ".".concat(substring))) {
                str2 = ToastHelper.join(str2, ".", substring);
            }
            long j = galleryImage.id;
            Context context = this.activity;
            Checks.checkParameter(context, "context");
            ContentValues contentValues = new ContentValues();
            contentValues.put(MainActivity.displayNameColumn, str2);
            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
            Checks.checkValue(withAppendedId, "withAppendedId(...)");
            try {
                i2 = context.getContentResolver().update(withAppendedId, contentValues, null, null);
            } catch (Exception unused) {
            }
            intHolder.value = i2;
        }
        return UnitValue.INSTANCE;
    }
}
