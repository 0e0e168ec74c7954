package app.ui.actions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ColorViewModel extends ViewModel {
   public int counter;
   public final SavedStateHandle savedState;
   public final MutableLiveData state;
   public final MutableLiveData stateLiveCopy;
   public int colorState;
   public int resetState;

   public ColorViewModel(SavedStateHandle savedState) {
      Intrinsics.checkNotNullParameter(savedState, "savedState");
      super();
      this.savedState = savedState;
      Integer initialState = 0;
      // Reuse the saved "state" live data, or create one backed by the saved state handle
      LinkedHashMap liveDatas = savedState.c;
      Object existing = liveDatas.get("state");
      MutableLiveData liveData;
      if (existing instanceof MutableLiveData) {
         liveData = (MutableLiveData)existing;
      } else {
         liveData = null;
      }

      if (liveData == null) {
         LinkedHashMap regular = savedState.a;
         if (regular.containsKey("state")) {
            liveData = new androidx.lifecycle.v0_2(savedState, regular.get("state"));
         } else {
            regular.put("state", initialState);
            liveData = new androidx.lifecycle.v0_2(savedState, initialState);
         }

         liveDatas.put("state", liveData);
      }

      this.state = liveData;
      this.stateLiveCopy = this.state;
      Integer savedColorState = (Integer)savedState.b("colorState");
      this.colorState = savedColorState != null ? savedColorState : 2;
      Integer savedResetState = (Integer)savedState.b("resetState");
      this.resetState = savedResetState != null ? savedResetState : 1;
   }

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
      this.state.g(state);
   }
}
