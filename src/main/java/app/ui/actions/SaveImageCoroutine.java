package app.ui.actions;

import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

public final class SaveImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainFragment fragment;
    public final kotlin.jvm.internal.Ref.ObjectRef fileUri;
    public final String extension;
    public final String title;

    public SaveImageCoroutine(MainFragment mainFragment, kotlin.jvm.internal.Ref.ObjectRef fileUriRef, String str, String str2,
                              kotlin.coroutines.Continuation continuationCallback) {
        super(2, continuationCallback);
        this.fragment = mainFragment;
        this.fileUri = fileUriRef;
        this.extension = str;
        this.title = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuationCallback) {
        return new SaveImageCoroutine(this.fragment, this.fileUri, this.extension, this.title, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            com.google.android.gms.internal.ads.is0.X(obj);
            MainFragment mainFragment = this.fragment;
            app.blur.BlurRenderer renderer = mainFragment.getMainActivity().getViewModel().renderer;
            android.graphics.Bitmap currentBitmap = renderer != null ? renderer.sourceBitmap : null;
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
            if (currentBitmap == null) {
                mainFragment.getMainActivity().onNoImageToSave();
                return unitValue;
            }
            app.blur.BlurRenderer renderer2 = mainFragment.getMainActivity().getViewModel().renderer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(renderer2);
            android.graphics.Bitmap bitmapObj = renderer2.sourceBitmap;
            boolean isAboveQ = android.os.Build.VERSION.SDK_INT > 28;

            java.lang.String str = this.title;
            java.lang.String str2 = this.extension;
            kotlin.jvm.internal.Ref.ObjectRef fileUriRef = this.fileUri;

            if (isAboveQ) {
                com.pellania.changecolor.MainActivity context = mainFragment.getMainActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "extension");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmapObj, "bmp");
                java.lang.String str3 = "image/" + str2;
                java.lang.String str4 = android.os.Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/";
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                java.lang.String str5 = "." + str2;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "relativePath");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "extension");
                java.lang.String obj3 = "";
                int i = 0;
                int sdkInt;
                // Look for the first display name that is not taken yet in the target folder
                while (true) {
                    java.lang.String string = app.util.ToastHelper.buildFileName(str, obj3, str5);
                    sdkInt = android.os.Build.VERSION.SDK_INT;
                    if (sdkInt <= 28) {
                        break;
                    }
                    java.lang.String[] strArr = {"_id"};
                    android.net.Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    java.util.ArrayList callback = new java.util.ArrayList<>();
                    callback.add(str4);
                    callback.add(string);
                    java.lang.String[] selectionArgs = (java.lang.String[]) callback.toArray(new java.lang.String[0]);
                    android.database.Cursor currentImages = context.getContentResolver().query(uri, strArr, "((relative_path = ?) AND (_display_name = ?))", selectionArgs, null);
                    if (currentImages == null) {
                        break;
                    }
                    boolean moveToFirst = currentImages.moveToFirst();
                    currentImages.close();
                    if (!moveToFirst) {
                        break;
                    }
                    i++;
                    obj3 = " (" + i + ")";
                }
                java.lang.String buildFileName = app.util.ToastHelper.buildFileName(str, obj3, str5);
                android.content.ContentValues contentValues = new android.content.ContentValues();
                contentValues.put("_display_name", buildFileName);
                contentValues.put("mime_type", str3);
                contentValues.put("owner_package_name", context.getPackageName());
                contentValues.put("relative_path", android.os.Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/");
                android.net.Uri insert = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert != null) {
                    java.io.OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                    if (openOutputStream != null) {
                        try {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(str2, "png")) {
                                bitmapObj.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, openOutputStream);
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(str2, "webp")) {
                                bitmapObj.compress(sdkInt >= 30 ? android.graphics.Bitmap.CompressFormat.WEBP_LOSSY : android.graphics.Bitmap.CompressFormat.WEBP, 90, openOutputStream);
                            } else {
                                bitmapObj.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, openOutputStream);
                            }
                        } catch (java.lang.Throwable th) {
                            try {
                                throw th;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(openOutputStream, th);
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(openOutputStream, null);
                    }
                }
                fileUriRef.element = insert;
                return unitValue;
            }
            com.pellania.changecolor.MainActivity mainActivity3 = mainFragment.getMainActivity();
            java.lang.String string2 = mainActivity3.getResources().getString(R.string.app_name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), string2);
            boolean created = !file.exists() ? file.mkdir() : true;
            if (!created) {
                java.io.File externalFilesDir = mainActivity3.getExternalFilesDir(null);
                file = new java.io.File(externalFilesDir, string2);
                created = !file.exists() ? file.mkdir() : true;
            }
            if (!created) {
                file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "ChangeColor");
                if (!file.exists()) {
                    file.mkdir();
                }
            }
            java.lang.String absolutePath = file.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            java.lang.String str6 = "." + str2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "extension");
            java.lang.String replace = str.replace(" ", "_");
            java.lang.StringBuilder sb2 = new java.lang.StringBuilder();
            int length = replace.length();
            for (int i2 = 0; i2 < length; i2++) {
                if (java.lang.Character.isLetterOrDigit(replace.charAt(i2)) || replace.charAt(i2) == '_') {
                    sb2.append(replace.charAt(i2));
                }
            }
            if (!absolutePath.endsWith("/")) {
                absolutePath = absolutePath.concat("/");
            }
            if (!str6.startsWith(".")) {
                str6 = ".".concat(str6);
            }
            // Append a number to the name until no file with that name exists
            int i3 = 0;
            while (i3 < 1000) {
                java.lang.String sb3 = i3 > 0 ? new java.lang.StringBuilder().append(absolutePath).append((java.lang.Object) sb2).append(i3).toString() : new java.lang.StringBuilder().append(absolutePath).append((java.lang.Object) sb2).toString();
                if (new java.io.File(new java.lang.StringBuilder().append(sb3).append(str6).toString()).exists()) {
                    i3++;
                    continue;
                }
                if (i3 > 0) {
                    sb2.append(i3);
                }
                break;
            }
            java.lang.String fileName = sb2.toString() + str6;
            java.io.File myNewFile = new java.io.File(file, fileName);
            if ((fileUriRef.element = app.ads.ImageFiles.saveBitmap(mainFragment.getMainActivity(), myNewFile, this.title, bitmapObj, true, 90)) == null) {
                fileUriRef.element = android.net.Uri.fromFile(myNewFile);
            }
            return unitValue;
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
