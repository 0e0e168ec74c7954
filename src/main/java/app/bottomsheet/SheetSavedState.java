/*
 * Parcelable snapshot of five BottomSheetBehavior values (F, d, b, C and D), stored after the
 * superclass state. The parcel constructor must read the ints in exactly the order writeToParcel
 * writes them, and both handle the superclass data first.
 */
package app.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;


import app.parcel.SavedStateCreator;
import app.savedstate.CustomSavedState;

public final class SheetSavedState extends CustomSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(4);
    public final int state;
    public final int savedSize;
    public final boolean noHalfExpanded;
    public final boolean hideable;
    public final boolean extraOption;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.savedSize = parcel.readInt();
        // Booleans travel as ints, and only 1 reads back as true, so any other value restores
        // false.
        this.noHalfExpanded = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.extraOption = parcel.readInt() == 1;
    }

    @Override // app.savedstate.CustomSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
        parcel.writeInt(this.savedSize);
        parcel.writeInt(this.noHalfExpanded ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.extraOption ? 1 : 0);
    }

    /**
     * Copies the five values from the behaviour as they stand when this object is constructed.
     */
    public SheetSavedState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.state = bottomSheetBehavior.F;
        this.savedSize = bottomSheetBehavior.d;
        this.noHalfExpanded = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.C;
        this.extraOption = bottomSheetBehavior.D;
    }
}
