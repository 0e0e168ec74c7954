package app.ui.actions;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.is0;
import com.pellania.changecolor.MainActivity;

import java.util.ArrayList;

import app.concurrent.IoScheduler;
import app.runtime.KotlinUtils;
import app.viewmodel.ViewModelScopes;

public final class MediaViewModel extends AndroidViewModel {
    public int count;
    public ContentChangeObserver observer;

    public static final String[] PROJECTION = {"_id", "_size", MainActivity.displayNameColumn, "_data"};
    public String lastQuery = "";
    public final MutableLiveData deleteRequest = new MutableLiveData();
    public final MutableLiveData imagesState = new MutableLiveData();
    public MutableLiveData imagesLive;

    public MediaViewModel(Application application) {
        super(application);
        KotlinUtils.requireNonNullParam(application, "application");
    }

    @Override
    public final void onCleared() {
        if (this.observer != null) {
            ContentResolver contentResolver = getApplication().getContentResolver();
            ContentChangeObserver contentChangeObserver = this.observer;
            KotlinUtils.requireNotNull(contentChangeObserver);
            contentResolver.unregisterContentObserver(contentChangeObserver);
        }
    }

    public final void requestDelete(ArrayList arrayList) {
        PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(getApplication().getContentResolver(), arrayList);
        KotlinUtils.requireNonNullExpression(createDeleteRequest, "createDeleteRequest(...)");
        this.deleteRequest.postValue(createDeleteRequest.getIntentSender());
    }

    public final MutableLiveData getImages() {
        if (this.imagesLive == null) {
            this.imagesLive = new MutableLiveData();
            loadImages();
        }
        MutableLiveData mutableLiveData = this.imagesLive;
        KotlinUtils.requireNotNull(mutableLiveData);
        return mutableLiveData;
    }

    public final void loadImages() {
        if (this.observer == null) {
            ContentResolver contentResolver = getApplication().getContentResolver();
            KotlinUtils.requireNonNullExpression(contentResolver, "getContentResolver(...)");
            Uri localUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            KotlinUtils.requireNonNullExpression(localUri, "EXTERNAL_CONTENT_URI");
            ContentChangeObserver contentChangeObserver = new ContentChangeObserver(new ViewModelHolder(this), new Handler());
            contentResolver.registerContentObserver(localUri, true, contentChangeObserver);
            this.observer = contentChangeObserver;
        }
        is0.B(ViewModelScopes.viewModelScope(this), IoScheduler.INSTANCE, new LoadImagesCoroutine(this, null), 2);
    }
}
