/*
 * Holds import state for the picker fragment. stepLive starts at 0; its observer treats 1 as busy,
 * 2 as an error that resets it to 0, and 3 as finished with currentPath ready, while progressLive
 * carries copy counts.
 */
package app.ui.actions;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ImportViewModel extends AndroidViewModel {
    public final MutableLiveData stepLive;
    public final MutableLiveData progressLive;
    public String currentPath;

    public ImportViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.stepLive = new MutableLiveData(0);
        this.progressLive = new MutableLiveData(0);
    }
}
