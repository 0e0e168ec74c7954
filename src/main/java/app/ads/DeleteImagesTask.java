/*
 * Deletes a list of GalleryImage entries as a Kotlin coroutine body and reports how many were
 * removed through a shared Ref.IntRef. Entries with a MediaStore id are batched into one
 * ContentResolver delete with an "_id in (?,...)" selection. Entries with id -1 are removed as
 * plain files. create makes a new instance that carries the same counter, activity and list, and
 * invoke runs that instance's body at once.
 */
package app.ads;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import kotlin.ResultKt;
import com.pellania.changecolor.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final ArrayList images;
    /**
     * This is written once, at the end of invokeSuspend, and the caller reads element from it to
     * get the total.
     */
    public final Ref.IntRef deletedCount;


    public DeleteImagesTask(Ref.IntRef countRef, MainActivity mainActivity, ArrayList imageList, Continuation continuation) {
        super(2, continuation);
        this.deletedCount = countRef;
        this.activity = mainActivity;
        this.images = imageList;
    }

    @Override

    public final Continuation create(Object value, Continuation continuation) {
        Ref.IntRef countRef = this.deletedCount;
        MainActivity mainActivity = this.activity;
        ArrayList imageList = this.images;
        return new DeleteImagesTask(countRef, mainActivity, imageList, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke ignores the result of invokeSuspend and returns Unit, since the body has no
        // suspension points.
        DeleteImagesTask deleteImagesTask = (DeleteImagesTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteImagesTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String placeholders;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        Context applicationContext = this.activity.getApplicationContext();
        ArrayList arrayList = this.images;

        ArrayList ids = new ArrayList(arrayList.size());

        // MediaStore images are collected for one delete query, plain files are deleted directly
        int deletedFiles = 0;
        // The loop walks from the last index down to 0, and the check on next ends it after index
        // 0. An empty list skips the loop, since size starts at -1. Example: three images are
        // visited at indices 2, 1, 0.
        for (int size = arrayList.size() - 1; -1 < size; size--) {
            int next = size - 1;
            GalleryImage galleryImage = (GalleryImage) arrayList.get(size);
            if (galleryImage.id != -1) {
                ids.add(String.valueOf(galleryImage.id));
            } else if (new File(galleryImage.path).delete()) {
                deletedFiles++;
            }
            if (-1 >= next) {
                break;
            }
        }

        // Example: ids ["5","9"] give placeholders "?,?" and the selection "_id in (?,?)", with
        // the ids bound as arguments in the same order.
        String[] idArgs = (String[]) ids.toArray(new String[ids.size()]);
        int length = idArgs.length;
        List nCopies = Collections.nCopies(length, "?");
        placeholders = TextUtils.join(",", nCopies);

        String format = String.format("_id in (%s)", Arrays.copyOf(new Object[]{placeholders}, 1));
        // The total adds the rows MediaStore reports as deleted to the files removed directly. A
        // file whose delete returns false is not counted.
        int deleted = applicationContext.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, format, idArgs) + deletedFiles;
        this.deletedCount.element = deleted;

        return Unit.INSTANCE;
    }
}
