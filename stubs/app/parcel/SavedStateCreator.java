// Stand-in for the merged Parcelable.ClassLoaderCreator of saved view states that the build tool made; kind 4
// reads app.bottomsheet.SheetSavedState, the only kind this build has.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.bottomsheet.SheetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 4) {
            throw new IllegalStateException("Unknown saved state kind " + kind);
        }
        return new SheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SheetSavedState[size];
    }
}
