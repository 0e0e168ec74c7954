package app.ui.actions;

import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

public final class SaveImageCoroutine extends coroutines.CoroutineBase implements functions.ScopeAction {

    public final MainFragment fragment;
    public final runtime.UriRef fileUri;
    public final String extension;
    public final String title;

    public SaveImageCoroutine(MainFragment mainFragment, runtime.UriRef fileUriRef, String str, String str2,
                              continuations.ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.fragment = mainFragment;
        this.fileUri = fileUriRef;
        this.extension = str;
        this.title = str2;
    }

    @Override
    public final continuations.ContinuationCallback create(Object obj, continuations.ContinuationCallback continuationCallback) {
        return new SaveImageCoroutine(this.fragment, this.fileUri, this.extension, this.title, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((scopes.ScopeValue) obj, (continuations.ContinuationCallback) obj2))
                .invokeSuspend(units.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            com.google.android.gms.internal.ads.is0.X(obj);
            MainFragment mainFragment = this.fragment;
            app.blur.BlurRenderer renderer = mainFragment.getMainActivity().getViewModel().renderer;
            android.graphics.Bitmap currentBitmap = renderer != null ? renderer.bitmap : null;
            units.UnitValue unitValue = units.UnitValue.INSTANCE;
            if (currentBitmap == null) {
                mainFragment.getMainActivity().onNoImageToSave();
                return unitValue;
            }
            app.blur.BlurRenderer renderer2 = mainFragment.getMainActivity().getViewModel().renderer;
            runtime.KotlinUtils.checkNotNull(renderer2);
            android.graphics.Bitmap bitmapObj = renderer2.bitmap;
            boolean isAboveQ = android.os.Build.VERSION.SDK_INT > 28;

            java.lang.String str = this.title;
            java.lang.String str2 = this.extension;
            runtime.UriRef fileUriRef = this.fileUri;

            if (isAboveQ) {
                com.pellania.changecolor.MainActivity context = mainFragment.getMainActivity();
                runtime.KotlinUtils.checkNotNullParameter(str2, "extension");
                runtime.KotlinUtils.checkNotNullParameter(bitmapObj, "bmp");
                java.lang.String str3 = "image/" + str2;
                java.lang.String str4 = android.os.Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/";
                runtime.KotlinUtils.checkNotNull(str);
                java.lang.String str5 = "." + str2;

                runtime.KotlinUtils.checkNotNullParameter(str4, "relativePath");
                runtime.KotlinUtils.checkNotNullParameter(str5, "extension");
                java.lang.String obj3 = "";
                int i = 0;
                int sdkInt;
                // Look for the first display name that is not taken yet in the target folder
                while (true) {
                    java.lang.String string = util.ToastHelper.buildFileName(str, obj3, str5);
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
                    obj3 = com.google.android.gms.internal.ads.qh0.l(" (", i, ")");
                }
                java.lang.String buildFileName = util.ToastHelper.buildFileName(str, obj3, str5);
                android.content.ContentValues contentValues = new android.content.ContentValues();
                contentValues.put("_display_name", buildFileName);
                contentValues.put("mime_type", str3);
                contentValues.put("owner_package_name", "com.example.changecolor");
                contentValues.put("relative_path", android.os.Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/");
                android.net.Uri insert = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert != null) {
                    java.io.OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                    if (openOutputStream != null) {
                        try {
                            if (runtime.KotlinUtils.areEqual(str2, "png")) {
                                bitmapObj.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, openOutputStream);
                            } else if (runtime.KotlinUtils.areEqual(str2, "webp")) {
                                bitmapObj.compress(sdkInt >= 30 ? android.graphics.Bitmap.CompressFormat.WEBP_LOSSY : android.graphics.Bitmap.CompressFormat.WEBP, 90, openOutputStream);
                            } else {
                                bitmapObj.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, openOutputStream);
                            }
                        } catch (java.lang.Throwable th) {
                            try {
                                throw th;
                            } finally {
                                streams.StreamUtils.closeFinally(openOutputStream, th);
                            }
                        }
                        streams.StreamUtils.closeFinally(openOutputStream, null);
                    }
                }
                fileUriRef.value = insert;
                return unitValue;
            }
            com.pellania.changecolor.MainActivity mainActivity3 = mainFragment.getMainActivity();
            java.lang.String string2 = mainActivity3.getResources().getString(R.string.app_name);
            runtime.KotlinUtils.checkNotNullExpressionValue(string2, "getString(...)");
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
            runtime.KotlinUtils.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            java.lang.String str6 = "." + str2;
            runtime.KotlinUtils.checkNotNullParameter(str, "title");
            runtime.KotlinUtils.checkNotNullParameter(str6, "extension");
            java.lang.String replace = text.StringUtils.replace(str, " ", "_");
            java.lang.StringBuilder sb2 = new java.lang.StringBuilder();
            int length = replace.length();
            for (int i2 = 0; i2 < length; i2++) {
                if (java.lang.Character.isLetterOrDigit(replace.charAt(i2)) || replace.charAt(i2) == '_') {
                    sb2.append(replace.charAt(i2));
                }
            }
            if (!text.StringUtils.endsWith(absolutePath, "/")) {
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
            java.lang.String fileName = com.google.android.gms.internal.ads.qh0.m(sb2.toString(), str6);
            java.io.File myNewFile = new java.io.File(file, fileName);
            if ((fileUriRef.value = app.ads.ImageFiles.saveBitmap(mainFragment.getMainActivity(), myNewFile, this.title, bitmapObj, true, 90)) == null) {
                fileUriRef.value = android.net.Uri.fromFile(myNewFile);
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
