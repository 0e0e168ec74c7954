/*
 * A coroutine body that loads the app's saved images from the media store. It keeps only rows in
 * the app's folder, optionally narrowed to titles containing the view model's filter, and orders
 * them newest ID first. Each row is mapped to a GalleryImage, and the list is posted to
 * imagesLive. invoke builds a fresh instance for each call and runs the body straight away on the
 * calling thread.
 */
package app.ui.actions;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.ads.GalleryImage;
import kotlin.ResultKt;
import com.pellania.changecolor.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.factory.CursorImageMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Locale;

public final class LoadImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaViewModel viewModel;
    public LoadImagesCoroutine(MediaViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadImagesCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the query never runs after an
        // error.
        ResultKt.throwOnFailure(result);
        ArrayList images = new ArrayList<>();
        String[] initialProjection = MediaViewModel.PROJECTION;
        MediaViewModel vm = this.viewModel;

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = MediaViewModel.PROJECTION;
        ArrayList<String> selectionArgs = new ArrayList<>();

        String folderColumn;
        String folderPath;

        // From API 29 on, rows are matched on relative_path against Pictures/<app name>/, with the
        // trailing slash that the media store keeps on stored paths. Older versions match the
        // description column against a fixed value instead.
        if (Build.VERSION.SDK_INT > 28) {
            folderColumn = "relative_path";
            folderPath = Environment.DIRECTORY_PICTURES + "/" + vm.getApplication().getResources().getString(R.string.app_name) + "/";
        } else {
            folderColumn = "description";
            folderPath = "ChangeColor";
        }

        String selection;

        // An empty filter matches the whole folder. With filter "Sky", the selection becomes
        // "(relative_path = ?) AND (TITLE LIKE ?)" and the arguments are [folderPath, "%sky%"].
        // The filter is lowercased with the default locale before the % wildcards are added.
        if (vm.filter.length() > 0) {
            selection = "(" + folderColumn + " = ?) AND " + "(TITLE LIKE ?)";
            selectionArgs.add(folderPath);
            String queryLower = vm.filter.toLowerCase(Locale.getDefault());
            selectionArgs.add("%" + queryLower + "%");
        } else {
            selection = "(" + folderColumn + " = ?)";
            selectionArgs.add(folderPath);
        }

        String[] selectionArgsArray = selectionArgs.toArray(new String[0]);

        // Values are bound as selection arguments rather than joined into the SQL, so quotes in
        // the filter cannot change the query.
        Cursor cursor = vm.getApplication().getContentResolver().query(
                contentUri,
                projection,
                selection,
                selectionArgsArray,
                MediaStore.Images.Media._ID + " DESC"
        );

        // When query returns null, no rows are read and an empty list is still posted, which
        // clears any earlier results.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String[] rowProjection = MediaViewModel.PROJECTION;
                GalleryImage image = CursorImageMapper.toMediaItem(vm.getApplication(), cursor);
                images.add(image);
            }
            cursor.close();
        }

        MutableLiveData imagesLive = vm.imagesLive;
        Intrinsics.checkNotNull(imagesLive);
        // postValue allows this to run off the main thread; observers receive the list later on
        // the main thread.
        imagesLive.postValue(images);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The coroutine is created bound to completion and its body runs synchronously. invoke
        // then returns Unit rather than a suspension marker.
        LoadImagesCoroutine coroutine = (LoadImagesCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
