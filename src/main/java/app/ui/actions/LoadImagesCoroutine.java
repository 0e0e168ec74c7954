package app.ui.actions;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.h0_2;

import app.ads.GalleryImage;
import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.R;
import continuations.Resumable;
import core.UnitResult;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import media.CursorImageMapper;
import runtime.KotlinUtils;
import scopes.TaskScope;
import text.StringConcat;

import java.util.ArrayList;
import java.util.Locale;

public final class LoadImagesCoroutine extends SuspendBlock implements BinaryFunction {
    public final MediaViewModel viewModel;
    public LoadImagesCoroutine(MediaViewModel viewModel, Resumable completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new LoadImagesCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        is0.X(result);
        ArrayList images = new ArrayList<>();
        String[] initialProjection = MediaViewModel.PROJECTION;
        MediaViewModel vm = this.viewModel;

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = MediaViewModel.PROJECTION;
        ArrayList<String> selectionArgs = new ArrayList<>();

        String folderColumn;
        String folderPath;

        if (Build.VERSION.SDK_INT > 28) {
            folderColumn = "relative_path";
            folderPath = Environment.DIRECTORY_PICTURES + "/" + vm.getContext().getResources().getString(R.string.app_name) + "/";
        } else {
            folderColumn = "description";
            folderPath = "ChangeColor";
        }

        String selection;

        if (vm.lastQuery.length() > 0) {
            selection = StringConcat.concat("(", folderColumn, " = ?) AND ") + "(TITLE LIKE ?)";
            selectionArgs.add(folderPath);
            String queryLower = vm.lastQuery.toLowerCase(Locale.getDefault());
            selectionArgs.add("%" + queryLower + "%");
        } else {
            selection = "(" + folderColumn + " = ?)";
            selectionArgs.add(folderPath);
        }

        String[] selectionArgsArray = selectionArgs.toArray(new String[0]);

        Cursor cursor = vm.getContext().getContentResolver().query(
                contentUri,
                projection,
                selection,
                selectionArgsArray,
                MediaStore.Images.Media._ID + " DESC"
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String[] rowProjection = MediaViewModel.PROJECTION;
                GalleryImage image = CursorImageMapper.fromCursor(vm.getContext(), cursor);
                images.add(image);
            }
            cursor.close();
        }

        h0_2 imagesLive = vm.imagesLive;
        KotlinUtils.checkNotNull(imagesLive);
        imagesLive.h(images);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadImagesCoroutine coroutine = (LoadImagesCoroutine) create((TaskScope) scope, (Resumable) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
