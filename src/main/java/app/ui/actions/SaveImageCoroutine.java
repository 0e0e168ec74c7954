/*
 * Writes the current renderer's source bitmap to shared storage and reports the result through the
 * fileUri ObjectRef that the caller also holds. On API 29 and later, it finds a free display name
 * in Pictures/<app name>/ by querying MediaStore, inserts a row and compresses into that row's
 * output stream. On older versions, it picks a folder and a free numbered file name on disk and
 * hands the file to ImageFiles.saveBitmap. The body has no suspension points, so a single
 * invokeSuspend call runs it to completion. With no renderer or no bitmap, it calls
 * onNoImageToSave and leaves fileUri untouched.
 */
package app.ui.actions;

import com.pellania.changecolor.R;
import com.pellania.changecolor.ui.fragments.MainFragment;

public final class SaveImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MainFragment fragment;
    /**
     * Shared with the caller, who reads element after the run; it can end up null when the
     * MediaStore insert returns null.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef fileUri;
    public final String extension;
    public final String title;

    public SaveImageCoroutine(MainFragment mainFragment, kotlin.jvm.internal.Ref.ObjectRef fileUriRef, String extension, String title,
                              kotlin.coroutines.Continuation continuationCallback) {
        super(2, continuationCallback);
        this.fragment = mainFragment;
        this.fileUri = fileUriRef;
        this.extension = extension;
        this.title = title;
    }

    /**
     * Builds a fresh instance with the same captured values bound to the given continuation, since
     * each coroutine start needs its own state object.
     */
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
            // Rethrows if this coroutine was resumed with a failure result, before any work is
            // done.
            kotlin.ResultKt.throwOnFailure(obj);
            MainFragment mainFragment = this.fragment;
            app.blur.BlurRenderer renderer = mainFragment.getMainActivity().getViewModel().renderer;
            android.graphics.Bitmap currentBitmap = renderer != null ? renderer.sourceBitmap : null;
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
            // No renderer or no source bitmap means there is nothing to save; the activity is
            // told, and fileUri keeps whatever the caller set.
            if (currentBitmap == null) {
                mainFragment.getMainActivity().onNoImageToSave();
                return unitValue;
            }
            app.blur.BlurRenderer renderer2 = mainFragment.getMainActivity().getViewModel().renderer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(renderer2);
            android.graphics.Bitmap bitmap = renderer2.sourceBitmap;
            // SDK_INT above 28 means API 29 or newer, where the file goes through MediaStore's
            // relative_path column rather than a direct file path.
            boolean isAboveQ = android.os.Build.VERSION.SDK_INT > 28;

            java.lang.String title = this.title;
            java.lang.String extension = this.extension;
            kotlin.jvm.internal.Ref.ObjectRef fileUriRef = this.fileUri;

            if (isAboveQ) {
                com.pellania.changecolor.MainActivity context = mainFragment.getMainActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extension, "extension");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bmp");
                // For extension png, the MIME type is image/png and the folder is Pictures/<app
                // name>/ with a trailing slash, the same form the query compares against.
                java.lang.String mimeType = "image/" + extension;
                java.lang.String relativePath = android.os.Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/";
                kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                java.lang.String dotExtension = "." + extension;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(relativePath, "relativePath");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dotExtension, "extension");
                java.lang.String suffix = "";
                int copies = 0;
                int sdkInt;
                // Look for the first display name that is not taken yet in the target folder
                while (true) {
                    // The first try uses an empty suffix. If that name is taken, copies becomes 1
                    // and the suffix is " (1)", then " (2)", and so on until a query finds no row.
                    java.lang.String displayName = app.util.ToastHelper.buildFileName(title, suffix, dotExtension);
                    sdkInt = android.os.Build.VERSION.SDK_INT;
                    if (sdkInt <= 28) {
                        break;
                    }
                    java.lang.String[] idColumn = {"_id"};
                    android.net.Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    java.util.ArrayList args = new java.util.ArrayList<>();
                    args.add(relativePath);
                    args.add(displayName);
                    java.lang.String[] selectionArgs = (java.lang.String[]) args.toArray(new java.lang.String[0]);
                    android.database.Cursor currentImages = context.getContentResolver().query(uri, idColumn, "((relative_path = ?) AND (_display_name = ?))", selectionArgs, null);
                    // A null cursor ends the search, and the current suffix is used without
                    // further checks.
                    if (currentImages == null) {
                        break;
                    }
                    boolean taken = currentImages.moveToFirst();
                    // The cursor is closed before the result is acted on, so no cursor stays open
                    // across iterations.
                    currentImages.close();
                    if (!taken) {
                        break;
                    }
                    copies++;
                    suffix = " (" + copies + ")";
                }
                // Rebuilt from the final suffix, giving the same name the loop checked last.
                java.lang.String fileName = app.util.ToastHelper.buildFileName(title, suffix, dotExtension);
                android.content.ContentValues contentValues = new android.content.ContentValues();
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", mimeType);
                contentValues.put("owner_package_name", context.getPackageName());
                contentValues.put("relative_path", android.os.Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(R.string.app_name) + "/");
                android.net.Uri imageUri = context.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // If insert returns null, nothing is written and fileUri receives null. If only
                // the stream is null, the row is inserted but no bytes are written to it.
                if (imageUri != null) {
                    java.io.OutputStream out = context.getContentResolver().openOutputStream(imageUri);
                    if (out != null) {
                        try {
                            // PNG is written at quality 100, and webp at 90 using WEBP_LOSSY on
                            // API 30 and above. Any other extension, such as jpg, is written as
                            // JPEG at 90.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(extension, "png")) {
                                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(extension, "webp")) {
                                bitmap.compress(sdkInt >= 30 ? android.graphics.Bitmap.CompressFormat.WEBP_LOSSY : android.graphics.Bitmap.CompressFormat.WEBP, 90, out);
                            } else {
                                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                            }
                        } catch (java.lang.Throwable th) {
                            try {
                                throw th;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(out, th);
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(out, null);
                    }
                }
                fileUriRef.element = imageUri;
                return unitValue;
            }
            com.pellania.changecolor.MainActivity activity = mainFragment.getMainActivity();
            java.lang.String appName = activity.getResources().getString(R.string.app_name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
            // Folder fallback order: public Pictures/<app name> first, then <app name> under the
            // app's external files directory, then a fixed folder name in public Pictures, created
            // if absent.
            java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), appName);
            boolean created = !file.exists() ? file.mkdir() : true;
            if (!created) {
                java.io.File externalFilesDir = activity.getExternalFilesDir(null);
                file = new java.io.File(externalFilesDir, appName);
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
            java.lang.String dotExtension = "." + extension;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dotExtension, "extension");
            // Title "My pic 2!" becomes "My_pic_2!" and then "My_pic_2": spaces turn into
            // underscores, and every character that is not a letter, digit or underscore is
            // dropped.
            java.lang.String underscored = title.replace(" ", "_");
            java.lang.StringBuilder safeName = new java.lang.StringBuilder();
            int length = underscored.length();
            for (int k = 0; k < length; k++) {
                if (java.lang.Character.isLetterOrDigit(underscored.charAt(k)) || underscored.charAt(k) == '_') {
                    safeName.append(underscored.charAt(k));
                }
            }
            // Makes sure the path ends in a slash and the extension starts with a dot, so
            // candidates join as folder/name.ext.
            if (!absolutePath.endsWith("/")) {
                absolutePath = absolutePath.concat("/");
            }
            if (!dotExtension.startsWith(".")) {
                dotExtension = ".".concat(dotExtension);
            }
            // Append a number to the name until no file with that name exists
            int number = 0;
            // If My_pic_2.jpg exists but My_pic_21.jpg does not, number stops at 1 and 1 is
            // appended to safeName. If all 1000 candidates exist, the loop ends with no number
            // appended.
            while (number < 1000) {
                java.lang.String candidate = number > 0 ? new java.lang.StringBuilder().append(absolutePath).append((java.lang.Object) safeName).append(number).toString() : new java.lang.StringBuilder().append(absolutePath).append((java.lang.Object) safeName).toString();
                if (new java.io.File(new java.lang.StringBuilder().append(candidate).append(dotExtension).toString()).exists()) {
                    number++;
                    continue;
                }
                if (number > 0) {
                    safeName.append(number);
                }
                break;
            }
            java.lang.String fileName = safeName.toString() + dotExtension;
            java.io.File newFile = new java.io.File(file, fileName);
            if ((fileUriRef.element = app.ads.ImageFiles.saveBitmap(mainFragment.getMainActivity(), newFile, this.title, bitmap, true, 90)) == null) {
                fileUriRef.element = android.net.Uri.fromFile(newFile);
            }
            return unitValue;
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it. The cast to T is
     * unchecked at run time, so the original object propagates unchanged; the return type only
     * lets callers write throw.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
