// Stand-in for androidx.customview's AbsSavedState under the name the files of app.bottomsheet give it.
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class CustomSavedState extends AbsSavedState {
    public CustomSavedState(Parcelable superState) {
        super(superState);
    }

    public CustomSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
