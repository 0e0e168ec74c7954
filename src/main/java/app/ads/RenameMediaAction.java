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

    public RenameMediaAction(GalleryImage galleryImage, String str, Ref.IntRef intHolder, MainActivity mainActivity, Continuation resumable) {
        super(2, resumable);
        this.image = galleryImage;
        this.fileName = str;
        this.result = intHolder;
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
        is0.X(obj);
        GalleryImage galleryImage = this.image;
        String str = galleryImage.path;
        Intrinsics.checkNotNullParameter(str, "path");
        String substring = str.substring(str.lastIndexOf(".") + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        int i2 = 0;
        Ref.IntRef intHolder = this.result;
        String str2 = this.fileName;
        if (galleryImage.id == -1L) {
            File file2 = new File(galleryImage.path);
            File parentFile = file2.getParentFile();
            Intrinsics.checkNotNullParameter(str2, "fileName");
            if (str2.endsWith(".png") || str2.endsWith(".jpg")) {
                int dotIndex = str2.lastIndexOf(".");
                if (dotIndex != -1) {
                    str2 = str2.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
            }
            File file3 = new File(parentFile, ToastHelper.join(str2, ".", substring));
            if (file2.renameTo(file3)) {
                intHolder.element = 1;
                String absolutePath = file3.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                galleryImage.path = absolutePath;
            } else {
                intHolder.element = 0;
            }
        } else {
            boolean z = Build.VERSION.SDK_INT > 28;
            if (z && !str2.endsWith(".".concat(substring))) {
                str2 = ToastHelper.join(str2, ".", substring);
            }
            long j = galleryImage.id;
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            ContentValues contentValues = new ContentValues();
            contentValues.put(MainActivity.displayNameColumn, str2);
            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
            Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
            try {
                i2 = context.getContentResolver().update(withAppendedId, contentValues, null, null);
            } catch (Exception unused) {
            }
            intHolder.element = i2;
        }
        return Unit.INSTANCE;
    }
}
