/*
 * Holds an integer UI state as LiveData backed by a SavedStateHandle, so observers see each change
 * and the value is restored after the process is recreated. Two more integers, colorState and
 * resetState, are read from saved state once, at construction.
 */
package app.ui.actions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ColorViewModel extends ViewModel {
   public int previousState;
   public final SavedStateHandle savedState;
   public final MutableLiveData<Integer> state;
   public final MutableLiveData<Integer> stateLiveCopy;
   public int colorState;
   public int resetState;

   public ColorViewModel(SavedStateHandle savedState) {
      super();
      Intrinsics.checkNotNullParameter(savedState, "savedState");
      this.savedState = savedState;
      // Backed by the "state" key, with 0 when nothing was saved; stateLiveCopy refers to this
      // same LiveData object.
      this.state = savedState.getLiveData("state", 0);
      this.stateLiveCopy = this.state;
      Integer savedColorState = (Integer)savedState.get("colorState");
      // Defaults apply when a key is absent: colorState 2 and resetState 1.
      this.colorState = savedColorState != null ? savedColorState : 2;
      Integer savedResetState = (Integer)savedState.get("resetState");
      this.resetState = savedResetState != null ? savedResetState : 1;
   }

   /**
    * True only for state 2 or 3; null, 0, 1 or any other value gives false. For example, 3 fails
    * the first test, passes the second and returns true.
    */
   public final boolean isActiveState() {
      LiveData liveData = this.stateLiveCopy;
      Integer value = (Integer)liveData.getValue();
      if (value == null || value != 2) {
         Integer value1 = (Integer)liveData.getValue();
         if (value1 == null || value1 != 3) {
            return false;
         }
      }

      return true;
   }

   public final void setState(int state) {
      // LiveData.setValue must be called on the main thread, and it notifies active observers
      // synchronously.
      this.state.setValue(state);
   }
}
