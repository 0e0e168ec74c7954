package app.ads;

import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeleteImagesTask extends o8.g_2 implements u8.p_2 {
    public final MainActivity activity;
    public final ArrayList images;
    public final v8.k_2 scope;


    public DeleteImagesTask(v8.k_2 countRef, MainActivity mainActivity, ArrayList imageList, m8.e_2 continuation) {
        super(continuation);
        this.scope = countRef;
        this.activity = mainActivity;
        this.images = imageList;
    }

    @Override

    public final m8.e_2 e(Object value, m8.e_2 continuation) {
        v8.k_2 countRef = this.scope;
        MainActivity mainActivity = this.activity;
        ArrayList imageList = this.images;
        return new DeleteImagesTask(countRef, mainActivity, imageList, continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        DeleteImagesTask deleteImagesTask = (DeleteImagesTask) e((d9.s_2) coroutineScope, (m8.e_2) continuation);
        j8.i_2 unit = j8.i_2.a;
        deleteImagesTask.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object result) {
        String str;
        is0.X(result);
        Context applicationContext = this.activity.getApplicationContext();
        ArrayList arrayList = this.images;

        ArrayList ids = new ArrayList(arrayList.size());

        // MediaStore images are collected for one delete query, plain files are deleted directly
        int deletedFiles = 0;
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

        String[] idArgs = (String[]) ids.toArray(new String[ids.size()]);
        int length = idArgs.length;
        List nCopies = Collections.nCopies(length, "?");
        str = TextUtils.join(",", nCopies);

        String format = String.format("_id in (%s)", Arrays.copyOf(new Object[]{str}, 1));
        int delete = applicationContext.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, format, idArgs) + deletedFiles;
        this.scope.a = delete;

        return j8.i_2.a;
    }
}
