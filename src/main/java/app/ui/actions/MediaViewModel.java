/*
 * Provides the device image list and image delete requests for the media screen. getImages lazily
 * creates imagesLive and triggers the first load. loadImages registers a content observer on the
 * external images URI, including descendants, once; the observer's changes call loadImages again.
 * It then launches LoadImagesCoroutine on the IO dispatcher. requestDelete turns a collection of
 * URIs into a MediaStore delete request and posts its IntentSender for the UI to launch, and
 * onCleared unregisters the observer.
 */
package app.ui.actions;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.Coroutines;
import com.pellania.changecolor.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class MediaViewModel extends AndroidViewModel {
    public int pendingRequest;
    public ContentChangeObserver observer;

    /**
     * Columns read for each image: row id, size, the display name column named by MainActivity,
     * and the file path.
     */
    public static final String[] PROJECTION = {"_id", "_size", MainActivity.displayNameColumn, "_data"};
    public String filter = "";
    public final MutableLiveData deleteRequest = new MutableLiveData();
    public final MutableLiveData imagesState = new MutableLiveData();
    public MutableLiveData imagesLive;

    public MediaViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final void onCleared() {
        if (this.observer != null) {
            ContentResolver contentResolver = getApplication().getContentResolver();
            ContentChangeObserver contentChangeObserver = this.observer;
            Intrinsics.checkNotNull(contentChangeObserver);
            contentResolver.unregisterContentObserver(contentChangeObserver);
        }
    }

    public final void requestDelete(Collection uris) {
        // createDeleteRequest exists only from API 30; its PendingIntent asks the user to confirm
        // deleting the given URIs.
        PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(getApplication().getContentResolver(), uris);
        Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(...)");
        this.deleteRequest.postValue(createDeleteRequest.getIntentSender());
    }

    public final MutableLiveData getImages() {
        // A null imagesLive marks the first call; later calls return the same instance without
        // reloading, leaving reloads to the observer.
        if (this.imagesLive == null) {
            this.imagesLive = new MutableLiveData();
            loadImages();
        }
        MutableLiveData mutableLiveData = this.imagesLive;
        Intrinsics.checkNotNull(mutableLiveData);
        return mutableLiveData;
    }

    public final void loadImages() {
        // observer is assigned only here, so registration happens at most once per view model even
        // though every change calls loadImages again.
        if (this.observer == null) {
            ContentResolver contentResolver = getApplication().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            Uri localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Intrinsics.checkNotNullExpressionValue(localUri, "EXTERNAL_CONTENT_URI");
            // new Handler() binds to the calling thread's Looper, so the first loadImages call
            // must come from a thread that has one, such as the main thread.
            ContentChangeObserver contentChangeObserver = new ContentChangeObserver(new ViewModelHolder(this), new Handler());
            contentResolver.registerContentObserver(localUri, true, contentChangeObserver);
            this.observer = contentChangeObserver;
        }
        Coroutines.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), new LoadImagesCoroutine(this, null), 2);
    }
}
